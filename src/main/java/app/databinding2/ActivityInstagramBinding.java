/*
 * Holds the twelve views of the Instagram screen, root included, each found once by mapBindings
 * from the view ids listed in viewIds. The layout declares no variables, so a rebind only resets
 * dirtyFlags. Construction tags the root with this binding, marks it dirty and requests a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minezo.freeonlinevideodownloader.R;

/**
 * Binds activity_instagram. etUrl is the et_text field that the paste fills.
 */
public class ActivityInstagramBinding extends ViewDataBinding {

    // Maps view ids to their indexes in the bindings array; index 0 is the root.
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each value is the slot the constructor reads for that view; ids and slots must stay one
        // to one.
        viewIds.put(R.id.switchLogin, 1);
        viewIds.put(R.id.btnBack, 2);
        viewIds.put(R.id.btnStepper, 3);
        viewIds.put(R.id.btnDownload, 4);
        viewIds.put(R.id.btnLogin, 5);
        viewIds.put(R.id.btnPrivate, 6);
        viewIds.put(R.id.et_text, 7);
        viewIds.put(R.id.recyclerStories, 8);
        viewIds.put(R.id.recyclerHighlights, 9);
        viewIds.put(R.id.progressLayout, 10);
        viewIds.put(R.id.tvStories, 11);
    }

    public final View rootLayout;
    public final CompoundButton switchLogin;
    public final View btnBack;
    public final View btnStepper;
    public final View btnDownload;
    public final View btnLogin;
    public final View btnPrivate;
    public final EditText etUrl;
    public final RecyclerView recyclerStories;
    public final RecyclerView recyclerHighlights;
    public final View progressLayout;
    public final TextView tvStories;

    public long dirtyFlags = -1;

    public ActivityInstagramBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is one past the highest slot in viewIds, 11 for tvStories, with slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, viewIds));
    }

    private ActivityInstagramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        // The view under switchLogin must be a CompoundButton, or this cast throws
        // ClassCastException.
        this.switchLogin = (CompoundButton) bindings[1];
        this.btnBack = (View) bindings[2];
        this.btnStepper = (View) bindings[3];
        this.btnDownload = (View) bindings[4];
        this.btnLogin = (View) bindings[5];
        this.btnPrivate = (View) bindings[6];
        // The field name differs from the layout id; slot 7 is what links them.
        this.etUrl = (EditText) bindings[7];
        this.recyclerStories = (RecyclerView) bindings[8];
        this.recyclerHighlights = (RecyclerView) bindings[9];
        this.progressLayout = (View) bindings[10];
        this.tvStories = (TextView) bindings[11];
        // Clears the plain tag. The keyed tag set below is stored separately by View.
        this.rootLayout.setTag(null);
        // This keyed tag is how DataBindingUtil.getBinding finds this object from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Starts dirty so the rebind has work to do; dirtyFlags held -1 until this line.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked like the writes, so a rebind clearing the flag on another thread is seen
            // here.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so clearing the flag is the whole rebind.
            this.dirtyFlags = 0L;
        }
    }
}
