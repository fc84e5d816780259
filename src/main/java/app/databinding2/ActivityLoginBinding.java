/*
 * Binds the sign-in layout's root and web view once, with no bindable variables. The public
 * constructor maps the views into a two-slot array through viewIds, and the private constructor
 * fills the fields, stores the binding on the root, marks a first bind pending and schedules it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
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

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 counts slot 0 for the root plus the single id in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, viewIds));
    }

    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        this.webView = (WebView) bindings[1];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // executeBindings clears this bit, so hasPendingBindings stays true only until the
            // first bind runs.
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
