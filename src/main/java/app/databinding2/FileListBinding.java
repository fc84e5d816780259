/*
 * Builds the file list binding from an inflated root view. The static id table gives each view a
 * slot in a four-entry array filled by mapBindings, and the private constructor passes those slots
 * to the base class in its parameter order. It then tags the root with this binding, marks the
 * binding dirty under its own lock and requests a rebind. executeBindings answers that request by
 * setting the flag back to zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minezo.freeonlinevideodownloader.R;

public class FileListBinding extends FileListBaseBinding  {

    // Maps view ids to their indexes in the bindings array.
    public static final SparseIntArray viewIds= new SparseIntArray();
    static {
        // Slots 1 to 3 stay below the count 4 passed to mapBindings, and slot 0 is kept for the
        // root layout.
        viewIds.put(R.id.tv_NoResult, 1);
        viewIds.put(R.id.swiperefresh, 2);
        viewIds.put(R.id.rv_fileList, 3);
    }
    // views
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1;

    public FileListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIds));
    }
    private FileListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the list, then the refresh container, then the text, so the indexes run
        // downward: rvFileList reads bindings[3] and tvNoResult reads bindings[1].
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        final View view = root;
        // Storing this binding in the root's dataBinding tag lets the library find it again from
        // the view alone.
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
