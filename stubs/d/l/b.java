// Stand-in for DataBinderMapper under its shrunk name: makes the binding for a layout's root view.
package d.l;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class b {

    // collectDependencies
    public abstract List<b> a();

    // getDataBinder
    public abstract ViewDataBinding b(d_2 bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding c(d_2 bindingComponent, View[] views, int layoutId);
}
