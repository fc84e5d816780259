/*
 * Binds the gallery layout's root, view pager and tab strip once, in the constructor, and has no
 * bindable variables, so a rebind only clears the dirty flag. The public constructor has
 * mapBindings walk the root into an array indexed by viewIds; the private one casts each slot to
 * its field, stores the binding on the root and schedules the first bind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.minezo.freeonlinevideodownloader.R;

/**
 * Binds activity_gallery: the tabs and the pager of history lists.
 */
public class ActivityGalleryBinding extends ViewDataBinding {

    // Maps view ids to their indexes in the bindings array; index 0 is the root.
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.viewPager, 1);
        viewIds.put(R.id.tabLayout, 2);
    }

    public final View rootLayout;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    public long dirtyFlags = -1;

    public ActivityGalleryBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the array size: slot 0 for the root plus the two ids in viewIds, so a new view
        // needs both an id entry and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, viewIds));
    }

    private ActivityGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        this.viewPager = (ViewPager) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x1 marks the first bind as pending, so hasPendingBindings is true until
            // executeBindings clears the flags.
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
