/*
 * Holds typed references to a layout with a SwipeRefreshLayout, a RecyclerView, a container layout
 * and a text view. There are no variables, so callers drive these views directly.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valneria.gogogo.goview.GoTextView;

public abstract class RefreshRecyclerBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final GoTextView emptyText;

    /**
     * Only assigns the four views; subclasses supply them from their mapped slots.
     */
    public RefreshRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat container, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, GoTextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }


}
