/*
 * Maps an order list layout into sixteen slots and passes fifteen of them to OrderListBinding as
 * typed view fields. It declares no variables, callbacks or included layouts. Its dirty mask
 * therefore only records that invalidateAll ran, and executeBindings has no view updates to make
 * beyond clearing that mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valneria.gogogo.goview.GoStateView;
import com.valneria.gogogo.goview.GoTextView;
import com.valneria.gogogo.goview.GoImageView;
import com.gotoloan.cash.R;

public class OrderListBindingImpl extends OrderListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Every non-root view is found by id here, in slots 1 to 15; slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_notice_tips, 1);
        sViewsWithIds.put(R.id.tv_notice_tips, 2);
        sViewsWithIds.put(R.id.flListView, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.flStatusView, 6);
        sViewsWithIds.put(R.id.flDetailView, 7);
        sViewsWithIds.put(R.id.llCreditOrder, 8);
        sViewsWithIds.put(R.id.tvAppStatus, 9);
        sViewsWithIds.put(R.id.tvAppAmount, 10);
        sViewsWithIds.put(R.id.btAppBtn, 11);
        sViewsWithIds.put(R.id.rlAppNotice, 12);
        sViewsWithIds.put(R.id.iv_app_tips, 13);
        sViewsWithIds.put(R.id.tvAppNotice, 14);
        sViewsWithIds.put(R.id.revAppDetail, 15);
    }
    @NonNull
    public final LinearLayoutCompat mRootLayout;
    public long mDirtyFlags;

    public OrderListBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // 16 is one more than the highest slot, 15.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    public OrderListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are passed in the base constructor's parameter order. For example, slot 11
        // (R.id.btAppBtn) becomes btAppBtn, slot 2 (R.id.tv_notice_tips) becomes tvNoticeTips, and
        // slot 15 (R.id.revAppDetail) becomes revAppDetail.
        super(bindingComponent, view, 0, (GoTextView) objArr[11], (FrameLayout) objArr[7], (FrameLayout) objArr[3], (GoStateView) objArr[6], (GoImageView) objArr[13], (LinearLayoutCompat) objArr[8], (LinearLayout) objArr[1], (RecyclerView) objArr[5], (SwipeRefreshLayout) objArr[4], (RecyclerView) objArr[15], (RelativeLayout) objArr[12], (GoTextView) objArr[10], (GoTextView) objArr[14], (GoTextView) objArr[9], (GoTextView) objArr[2]);
        this.mDirtyFlags = -1;
        // The root is the only view whose binding tag is cleared, since no other view is located
        // by tag.
        this.mRootLayout = (LinearLayoutCompat) objArr[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        // Narrows the all-ones mask set just above down to bit 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this binding, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the whole pass; afterwards hasPendingBindings returns false
            // until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
