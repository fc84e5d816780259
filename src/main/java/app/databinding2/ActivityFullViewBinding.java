/*
 * Holds the views of the full-view layout, found once by mapBindings through viewIds. The layout
 * has no binding variables, so executeBindings only clears dirtyFlags; the constructor marks it
 * dirty and asks for a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.minezo.freeonlinevideodownloader.R;

/**
 * Binds activity_full_view: the pager of files and its four buttons.
 */
public class ActivityFullViewBinding extends ViewDataBinding {

    // Maps view ids to their indexes in the bindings array; index 0 is the root.
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The indexes 1 to 5 are the slots the constructor reads; changing one here needs the
        // matching cast changed.
        viewIds.put(R.id.viewPager, 1);
        viewIds.put(R.id.deleteButton, 2);
        viewIds.put(R.id.openButton, 3);
        viewIds.put(R.id.shareButton, 4);
        viewIds.put(R.id.backButton, 5);
    }

    public final View rootLayout;
    public final ViewPager viewPager;
    public final View deleteButton;
    public final View openButton;
    public final View shareButton;
    public final View backButton;

    public long dirtyFlags = -1;

    public ActivityFullViewBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is one past the highest index in viewIds, the root taking slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, viewIds));
    }

    private ActivityFullViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        // Each cast relies on the view's type in the layout; a different widget there throws
        // ClassCastException.
        this.viewPager = (ViewPager) bindings[1];
        this.deleteButton = (View) bindings[2];
        this.openButton = (View) bindings[3];
        this.shareButton = (View) bindings[4];
        this.backButton = (View) bindings[5];
        // Clears the plain tag. The keyed tag set below is stored separately by View.
        this.rootLayout.setTag(null);
        // With this keyed tag, DataBindingUtil.getBinding on the root finds this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Dirty until the rebind runs executeBindings, which clears it; until then
            // hasPendingBindings is true.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
