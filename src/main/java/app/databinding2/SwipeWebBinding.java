/*
 * Builds the swipe web binding from an inflated root view. The static id table assigns six views
 * to slots 1 to 6 of a seven-entry array filled by mapBindings, and the private constructor passes
 * those slots to the base class and keeps slot 0 as the root layout. After the root is tagged with
 * this binding, the dirty flag is set under the instance lock and a rebind is requested.
 * executeBindings only sets the flag back to zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minezo.freeonlinevideodownloader.R;

public class SwipeWebBinding extends SwipeWebBaseBinding  {

    // Maps view ids to their indexes in the bindings array.
    public static final SparseIntArray viewIds= new SparseIntArray();
    static {
        // Ids take slots 1 to 6, so mapBindings is given 7; a new id needs the next slot and a
        // larger count.
        viewIds.put(R.id.RLTopLayout, 1);
        viewIds.put(R.id.RLTop, 2);
        viewIds.put(R.id.imBack, 3);
        viewIds.put(R.id.TVTitle, 4);
        viewIds.put(R.id.swipeRefreshLayout, 5);
        viewIds.put(R.id.webView1, 6);
    }
    // views
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1;

    public SwipeWebBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, viewIds));
    }
    private SwipeWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // RLTop reads bindings[2] and RLTopLayout reads bindings[1], the reverse of the table
        // order, and webView reads slot 6, the view with id webView1.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (SwipeRefreshLayout) bindings[5]
            , (WebView) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        final View view = root;
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Uses the same lock as hasPendingBindings() and executeBindings(), so they see this write.
        synchronized (this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // stores 0.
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
