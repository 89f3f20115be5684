/*
 * Declares typed references to the views of an order screen: two RecyclerViews, a
 * SwipeRefreshLayout, a GoStateView, two FrameLayouts, a notice strip and a credit-order row with
 * amount, status and button. The constructor copies its fifteen view arguments into final fields.
 * With no variables and no abstract setter, everything here is fixed at construction.
 */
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

public abstract class OrderListBinding extends ViewDataBinding {

    @NonNull
    public final GoTextView btAppBtn;

    /**
     * In OrderListBindingImpl this comes from slot 7 and flListView from slot 3, both found by id.
     */
    @NonNull
    public final FrameLayout flDetailView;

    @NonNull
    public final FrameLayout flListView;

    /**
     * Filled from the view whose id is flStatusView in OrderListBindingImpl, so the field name
     * differs from the layout id.
     */
    @NonNull
    public final GoStateView statusView;

    /**
     * Filled from the view with id iv_app_tips in OrderListBindingImpl.
     */
    @NonNull
    public final GoImageView ivTips;

    @NonNull
    public final LinearLayoutCompat llCreditOrder;

    @NonNull
    public final LinearLayout llNoticeTips;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView revAppDetail;

    /**
     * Filled from the view with id rlAppNotice.
     */
    @NonNull
    public final RelativeLayout rlNotice;

    @NonNull
    public final GoTextView tvAppAmount;

    @NonNull
    public final GoTextView tvAppNotice;

    @NonNull
    public final GoTextView tvAppStatus;

    @NonNull
    public final GoTextView tvNoticeTips;

    /**
     * Fields are filled purely by argument position, not by view id, so the subclass passes each
     * slot in the order of these fields, which is the alphabetical order of their view ids.
     * Subclasses shown pass i as 0 without an included layout and 1 with a toolbar.
     */
    public OrderListBinding(Object obj,
                               View view,
                               int i,
                               GoTextView btAppBtn,
                               FrameLayout flDetailView,
                               FrameLayout flListView,
                               GoStateView statusView,
                               GoImageView ivTips,
                               LinearLayoutCompat llCreditOrder,
                               LinearLayout llNoticeTips,
                               RecyclerView recyclerview,
                               SwipeRefreshLayout refreshLayout,
                               RecyclerView revAppDetail,
                               RelativeLayout rlNotice,
                               GoTextView tvAppAmount,
                               GoTextView tvAppNotice,
                               GoTextView tvAppStatus,
                               GoTextView tvNoticeTips) {
        // i is passed to ViewDataBinding as its local field count before any field is set.
        super(obj, view, i);
        // The @NonNull annotations are not enforced here; each argument is stored exactly as
        // given.
        this.btAppBtn = btAppBtn;
        this.flDetailView = flDetailView;
        this.flListView = flListView;
        this.statusView = statusView;
        this.ivTips = ivTips;
        this.llCreditOrder = llCreditOrder;
        this.llNoticeTips = llNoticeTips;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
        this.revAppDetail = revAppDetail;
        this.rlNotice = rlNotice;
        this.tvAppAmount = tvAppAmount;
        this.tvAppNotice = tvAppNotice;
        this.tvAppStatus = tvAppStatus;
        this.tvNoticeTips = tvNoticeTips;
    }
}
