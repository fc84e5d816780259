// Stand-in for androidx Fragment: the framework Fragment, plus the shrunk h() and m() the code calls.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

public class Fragment extends android.app.Fragment {

    // getActivity / requireActivity
    public Activity h() {
        return getActivity();
    }

    // getContext / requireContext
    public Context m() {
        return getContext();
    }
}
