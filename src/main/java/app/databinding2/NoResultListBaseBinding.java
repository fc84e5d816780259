/*
 * Gives typed access to a list screen's recycler view, its swipe-to-refresh container and its
 * empty-result text; a subclass finds the views and passes them in, and each is kept in a final
 * field.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class NoResultListBaseBinding extends ViewDataBinding {

    public final RecyclerView rvFileList;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView tvNoResult;


    public NoResultListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvFileList
        , SwipeRefreshLayout swipeRefresh
        , TextView tvNoResult
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFileList = rvFileList;

        this.swipeRefresh = swipeRefresh;

        this.tvNoResult = tvNoResult;

    }

}
