// Stand-in for DataBindingUtil under its shrunk name: hands on to androidx DataBindingUtil.
package d.l;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class e_2 {

    // inflate
    public static <T extends ViewDataBinding> T c(LayoutInflater inflater, int layoutId,
                                                  ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    // setContentView
    public static <T extends ViewDataBinding> T d(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
