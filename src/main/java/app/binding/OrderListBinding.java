package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valneria.gogogo.goview.GoStateView;
import com.valneria.gogogo.goview.GoTextView;
import com.valneria.gogogo.goview.GoImageView;

/**
 * Abstract base for the order list layout. It holds views only, with no variables or click
 * handlers.
 */
public abstract class OrderListBinding extends ViewDataBinding {

    @NonNull
    public final GoTextView tvTitle;

    @NonNull
    public final FrameLayout flListContainer;

    @NonNull
    public final FrameLayout flStatusContainer;

    @NonNull
    public final GoStateView statusView;

    @NonNull
    public final GoImageView ivTips;

    @NonNull
    public final LinearLayoutCompat llCreditOrder;

    @NonNull
    public final LinearLayout llNoticeTips;

    @NonNull
    public final RecyclerView rvDetail;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlNotice;

    @NonNull
    public final GoTextView btAppBtn;

    @NonNull
    public final GoTextView tvAppNotice;

    @NonNull
    public final GoTextView tvAppStatus;

    @NonNull
    public final GoTextView tvAppAmount;

    /**
     * Fields are filled purely by argument position, not by view id, so the subclass's slot order
     * decides which view each name gets. For example, OrderListBindingImpl passes the slot
     * registered for R.id.btAppBtn as tvTitle and the slot for R.id.tvAppAmount as btAppBtn.
     * Subclasses shown pass i as 0 without an included layout and 1 with a toolbar.
     */
    public OrderListBinding(Object obj,
                               View view,
                               int i,
                               GoTextView tvTitle,
                               FrameLayout flListContainer,
                               FrameLayout flStatusContainer,
                               GoStateView statusView,
                               GoImageView ivTips,
                               LinearLayoutCompat llCreditOrder,
                               LinearLayout llNoticeTips,
                               RecyclerView rvDetail,
                               SwipeRefreshLayout refreshLayout,
                               RecyclerView recyclerView,
                               RelativeLayout rlNotice,
                               GoTextView btAppBtn,
                               GoTextView tvAppNotice,
                               GoTextView tvAppStatus,
                               GoTextView tvAppAmount) {
        // The base is constructed before any field here is assigned, so code it runs cannot see
        // these views yet.
        super(obj, view, i);
        this.tvTitle = tvTitle;
        this.flListContainer = flListContainer;
        this.flStatusContainer = flStatusContainer;
        this.statusView = statusView;
        this.ivTips = ivTips;
        this.llCreditOrder = llCreditOrder;
        this.llNoticeTips = llNoticeTips;
        this.rvDetail = rvDetail;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.rlNotice = rlNotice;
        this.btAppBtn = btAppBtn;
        this.tvAppNotice = tvAppNotice;
        this.tvAppStatus = tvAppStatus;
        this.tvAppAmount = tvAppAmount;
    }
}
