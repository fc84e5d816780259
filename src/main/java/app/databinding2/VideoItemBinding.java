/*
 * Builds the video item binding from an inflated root view. mapBindings fills a five-entry array
 * using the static id table, and the private constructor passes slots 1 to 4 to the base class and
 * keeps slot 0 as the root card. It then records this binding on the root view, sets the dirty
 * flag under the instance lock and requests a rebind. executeBindings answers that request only by
 * resetting the flag to zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minezo.freeonlinevideodownloader.R;

public class VideoItemBinding extends VideoItemBaseBinding  {

    // Maps view ids to their indexes in the bindings array.
    public static final SparseIntArray viewIds= new SparseIntArray();
    static {
        // Four ids take slots 1 to 4, and the count 5 given to mapBindings leaves slot 0 for the
        // root card.
        viewIds.put(R.id.rl_main, 1);
        viewIds.put(R.id.pc, 2);
        viewIds.put(R.id.iv_play, 3);
        viewIds.put(R.id.tv_fileName, 4);
    }
    // views
    public final CardView rootCard;

    public long dirtyFlags = -1;

    public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, viewIds));
    }
    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // playButton reads slot 3 (iv_play) and thumbnail reads slot 2 (pc), so the two ImageView
        // casts depend on those ids holding image views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootCard = (CardView) bindings[0];
        // The root card's own tag is cleared here, while the root view's dataBinding tag is set to
        // this binding on the next lines.
        this.rootCard.setTag(null);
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
