// Stand-in for androidx LinearLayoutManager: the list's direction.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    // setOrientation (0 horizontal, 1 vertical, as LinearLayout)
    public void F1(int orientation) {
        this.orientation = orientation;
        if (recyclerView != null) {
            recyclerView.bindItems();
        }
    }
}
