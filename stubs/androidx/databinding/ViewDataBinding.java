// Stand-in for androidx ViewDataBinding: holds a layout's root and finds its bound views by id.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View mRoot;

    public ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    // Index 0 is the root, each view whose id is in ids goes at its index.
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, SparseIntArray ids) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(root, bindings, ids);
        return bindings;
    }

    private static void mapChildren(View view, Object[] bindings, SparseIntArray ids) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int index = ids.indexOfKey(child.getId());
            if (index >= 0 && bindings[ids.valueAt(index)] == null) {
                bindings[ids.valueAt(index)] = child;
            }
            mapChildren(child, bindings, ids);
        }
    }

    // There is nothing to wait for, so the bindings run at once.
    public void requestRebind() {
        executeBindings();
    }

    public abstract boolean hasPendingBindings();

    public abstract void executeBindings();
}
