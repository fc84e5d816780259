/*
 * Creates the story item binding from an inflated root view: mapBindings fills a four-entry array
 * using the static id table, and the private constructor hands every slot, including the root, to
 * the base class. It then clears the root's own tag, records this binding on the root view, marks
 * the binding dirty and requests a rebind, which executeBindings answers by zeroing the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minezo.freeonlinevideodownloader.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StoryItemBinding extends StoryItemBaseBinding  {

    // Maps view ids to their indexes in the bindings array.
    public static final SparseIntArray viewIds= new SparseIntArray();
    static {
        // Slot 0 is not listed because it holds the root layout; the count 4 given to mapBindings
        // covers slots 0 to 3.
        viewIds.put(R.id.story_icon, 1);
        viewIds.put(R.id.real_name, 2);
        viewIds.put(R.id.user_name, 3);
    }

    public long dirtyFlags = -1;

    public StoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIds));
    }
    private StoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] goes straight to the base's rootLayout, so this class keeps no root field of
        // its own; storyIcon reads slot 1 and realName reads slot 2.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[3]
            );
        // This works only because the base constructor has already stored rootLayout before this
        // line runs.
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
