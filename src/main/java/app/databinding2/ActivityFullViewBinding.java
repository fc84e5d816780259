package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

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

    public ActivityFullViewBinding(d.l.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.f(bindingComponent, root, 6, viewIds));
    }

    private ActivityFullViewBinding(d.l.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        this.viewPager = (ViewPager) bindings[1];
        this.deleteButton = (View) bindings[2];
        this.openButton = (View) bindings[3];
        this.shareButton = (View) bindings[4];
        this.backButton = (View) bindings[5];
        // Clears the plain tag. The keyed tag set below is stored separately by View.
        this.rootLayout.setTag(null);
        root.setTag(d.l.g.a.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        h();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void a() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
