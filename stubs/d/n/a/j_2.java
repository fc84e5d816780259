// Stand-in for androidx FragmentManager under its shrunk name: wraps the activity's framework FragmentManager.
package d.n.a;

import android.app.FragmentManager;

public class j_2 {
    public final FragmentManager fragmentManager;

    public j_2(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
