// Stand-in for the data binding library's own mapper: it has no layouts of its own.
package d.l.g.b;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import d.l.d_2;

import java.util.Collections;
import java.util.List;

public class a extends d.l.b {

    @Override
    public List<d.l.b> a() {
        return Collections.emptyList();
    }

    @Override
    public ViewDataBinding b(d_2 bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding c(d_2 bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
