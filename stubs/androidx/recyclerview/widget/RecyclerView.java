// Stand-in for androidx RecyclerView: a scrolling list that makes and binds a view for every adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Unlike the real RecyclerView, nothing is recycled or limited to what is on screen: bindItems
 * drops all views and creates a new holder, view type 0, for each position whenever the adapter,
 * layout manager, orientation or data changes. Grids become nested LinearLayouts, where positions
 * 0, span, 2*span and so on open a new line across the scroll direction, and each item gets weight
 * 1 across it while keeping its asked size along it.
 */
public class RecyclerView extends ScrollView {
    private final LinearLayout list;
    private LayoutManager layoutManager;
    private Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        bindItems();
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.unregisterObserver(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.mObservable.registerObserver(this);
        }
        bindItems();
    }

    // Every item gets a fresh view; with a grid, items go span to a line.
    void bindItems() {
        list.removeAllViews();
        if (adapter == null) {
            return;
        }
        boolean vertical = layoutManager == null || layoutManager.orientation == LinearLayout.VERTICAL;
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        list.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        LinearLayout line = null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            View itemView = bindItem(position);
            if (span == 1) {
                list.addView(itemView);
                continue;
            }
            if (position % span == 0) {
                line = new LinearLayout(getContext());
                line.setOrientation(vertical ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                list.addView(line);
            }
            // Items share the line; across it they keep the size their layout asks for.
            ViewGroup.LayoutParams asked = itemView.getLayoutParams();
            line.addView(itemView, vertical
                    ? new LinearLayout.LayoutParams(0, asked != null ? asked.height : LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(asked != null ? asked.width : LayoutParams.WRAP_CONTENT, 0, 1));
        }
    }

    @SuppressWarnings("unchecked")
    private View bindItem(int position) {
        Adapter<ViewHolder> items = (Adapter<ViewHolder>) adapter;
        ViewHolder holder = items.onCreateViewHolder(this, 0);
        items.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        // The lists showing this adapter
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    public static class AdapterDataObservable extends android.database.Observable<RecyclerView> {
        // Every list binds its items again.
        public void notifyChanged() {
            synchronized (mObservers) {
                for (int i = mObservers.size() - 1; i >= 0; i--) {
                    mObservers.get(i).bindItems();
                }
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        int orientation = LinearLayout.VERTICAL;
        RecyclerView recyclerView;
    }
}
