package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.tabs.TabLayout;
import com.minezo.freeonlinevideodownloader.R;

public class MainTabsBinding extends MainTabsBaseBinding  {

    // Maps view ids to their indexes in the bindings array.
    public static final SparseIntArray viewIds= new SparseIntArray();
    static {
        // Index 0 is not listed because it is read as the root layout. lyt_parent feeds lytParent,
        // and native_banner_ad_container feeds nativeBannerAdContainer.
        viewIds.put(R.id.RLTopLayout, 1);
        viewIds.put(R.id.lyt_parent, 2);
        viewIds.put(R.id.imBack, 3);
        viewIds.put(R.id.imInfo, 4);
        viewIds.put(R.id.discover, 5);
        viewIds.put(R.id.RLTab, 6);
        viewIds.put(R.id.tabs, 7);
        viewIds.put(R.id.viewpager, 8);
        viewIds.put(R.id.native_banner_ad_container, 9);
    }
    // views
    public final RelativeLayout rootLayout;

    /**
     * Starts with all bits set. The constructor replaces it with 0x1.
     */
    public long dirtyFlags = -1;

    public MainTabsBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is one more than the highest index here (9), so bindings[0] through bindings[9] all
        // exist.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, viewIds));
    }
    private MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are not in index order. They follow the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageButton) bindings[4]
            , (MaterialRippleLayout) bindings[2]
            , (NativeAdLayout) bindings[9]
            , (TabLayout) bindings[7]
            , (ViewPager) bindings[8]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag. The keyed tag set below is stored separately by View.
        this.rootLayout.setTag(null);
        final View view = root;
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Uses the same lock as hasPendingBindings() and executeBindings(), so they see this write.
        synchronized (this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
        public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
        public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
    }


}
