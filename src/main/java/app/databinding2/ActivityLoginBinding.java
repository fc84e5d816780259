package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.minezo.freeonlinevideodownloader.R;

/**
 * Binds activity_login: the sign-in page.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    // Maps view ids to their indexes in the bindings array; index 0 is the root.
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.webView, 1);
    }

    public final View rootLayout;
    public final WebView webView;

    public long dirtyFlags = -1;

    public ActivityLoginBinding(d.l.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.f(bindingComponent, root, 2, viewIds));
    }

    private ActivityLoginBinding(d.l.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        this.webView = (WebView) bindings[1];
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
