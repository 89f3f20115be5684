/*
 * Connects an inflated home layout to typed view fields and wires two click listeners to an
 * ActionHandler view model. Construction maps the view tree into 28 slots and hands most of them
 * to the HomeBinding base constructor. It then clears binding tags and calls invalidateAll, which
 * sets dirty bit 2 and requests a rebind. The next executeBindings pass attaches the two
 * CallbackListener objects to btnApply and ivUser, and each click then comes back through onClick.
 * mDirtyFlags is shared state that is read and written only inside synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import callback.CallbackListener;
import app.home.ui.HomeFragment.ActionHandler;

import com.valneria.gogogo.goview.GoHomeView;
import com.valneria.gogogo.goview.GoTextView;
import com.valneria.gogogo.goview.GoImageView;
import com.gotoloan.cash.R;

public class HomeBindingImpl extends HomeBinding implements CallbackListener.CallbackHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slot indexes 3 to 27 in the array mapBindings returns. Slots 0, 1
     * and 2 are not listed here and are found through their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goPoint, 3);
        sViewsWithIds.put(R.id.ll_notice_tips, 4);
        sViewsWithIds.put(R.id.tv_notice_tips, 5);
        sViewsWithIds.put(R.id.tvHomeAmount, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.llHomeStatusAmount, 8);
        sViewsWithIds.put(R.id.tvHomeTotalAmount, 9);
        sViewsWithIds.put(R.id.tvHomeUserAmount, 10);
        sViewsWithIds.put(R.id.llHomeStatus, 11);
        sViewsWithIds.put(R.id.tvHomeStatus, 12);
        sViewsWithIds.put(R.id.goHomeOrder, 13);
        sViewsWithIds.put(R.id.go_home_tip1, 14);
        sViewsWithIds.put(R.id.go_home_tip2, 15);
        sViewsWithIds.put(R.id.go_home_tip3, 16);
        sViewsWithIds.put(R.id.ivHomeTips, 17);
        sViewsWithIds.put(R.id.flLeftInfo, 18);
        sViewsWithIds.put(R.id.llLeftInfo, 19);
        sViewsWithIds.put(R.id.tvLeft, 20);
        sViewsWithIds.put(R.id.tvLeftStatus, 21);
        sViewsWithIds.put(R.id.flRightInfo, 22);
        sViewsWithIds.put(R.id.llRightInfo, 23);
        sViewsWithIds.put(R.id.tvRight, 24);
        sViewsWithIds.put(R.id.tvRightStatus, 25);
        sViewsWithIds.put(R.id.llSafe, 26);
        sViewsWithIds.put(R.id.tvSafe, 27);
    }
    @NonNull
    public final LinearLayoutCompat mRootLayout;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    /**
     * Bit mask of pending work, guarded by this object's lock: bit 1 is set by setViewModel and
     * bit 2 by invalidateAll, and only bit 2 drives executeBindings.
     */
    public long mDirtyFlags;

    public HomeBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // 28 is the slot count, one more than the highest index 27 in sViewsWithIds, so every
        // mapped view fits in the array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 28, sIncludes, sViewsWithIds));
    }

    public HomeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (FrameLayout) objArr[18], (FrameLayout) objArr[22], (GoTextView) objArr[2], (GoHomeView) objArr[13], (GoImageView) objArr[14], (GoImageView) objArr[15], (GoImageView) objArr[16], (GoImageView) objArr[1], (View) objArr[3], (GoImageView) objArr[17], (View) objArr[7], (LinearLayoutCompat) objArr[11], (LinearLayoutCompat) objArr[8], (LinearLayoutCompat) objArr[19], (LinearLayout) objArr[4], (LinearLayoutCompat) objArr[23], (LinearLayoutCompat) objArr[26], (GoTextView) objArr[6], (GoTextView) objArr[12], (GoTextView) objArr[9], (GoTextView) objArr[10], (GoTextView) objArr[20], (TextView) objArr[21], (GoTextView) objArr[5], (GoTextView) objArr[24], (TextView) objArr[25], (TextView) objArr[27]);
        // All bits are set first, and invalidateAll() at the end narrows this to bit 2.
        this.mDirtyFlags = -1;
        // btnApply, ivUser and the root are the views located by tag, so their tags are cleared
        // once they are mapped.
        this.btnApply.setTag(null);
        this.ivUser.setTag(null);
        this.mRootLayout = (LinearLayoutCompat) objArr[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        // Callback ids 1 and 2 are the sourceId values onClick switches on; executeBindings gives
        // mCallback3 to ivUser and mCallback4 to btnApply.
        this.mCallback3 = new CallbackListener(this, 1);
        this.mCallback4 = new CallbackListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The mask is replaced, not ORed, so a pending bit 1 is dropped; requestRebind schedules
        // executeBindings.
        requestRebind();
    }

    @Override
    public void setViewModel(ActionHandler actionHandler) {
        // The field is written before the dirty bit is set. onClick reads it on each click, so a
        // new handler takes effect without any listener being reattached.
        this.viewModel = actionHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // Routes a click to the handler by callback id
    @Override
    public final void onClick(int sourceId, View view) {
        // ivUser (id 1) sends onAction(0) and btnApply (id 2) sends onAction(1). With no view
        // model set, the click is dropped.
        int handlerNotNull = 0;
        int handlerPresent = 1;
        if (sourceId != 1) {
            if (sourceId == 2) {
                ActionHandler actionHandler = this.viewModel;
                if (actionHandler != null) {
                    handlerNotNull = 1;
                }
                if (handlerNotNull != 0) {
                    actionHandler.onAction(1);
                    return;
                }
                return;
            }
            return;
        }
        ActionHandler actionHandler2 = this.viewModel;
        if (actionHandler2 == null) {
            handlerPresent = 0;
        }
        if (handlerPresent != 0) {
            actionHandler2.onAction(0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so the view model can be set only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so bits set while the views
            // are updated are kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are set only after invalidateAll; a pass caused only by setViewModel sets
        // nothing.
        if ((dirtyFlags & 2) != 0) {
            this.btnApply.setOnClickListener(this.mCallback4);
            this.ivUser.setOnClickListener(this.mCallback3);
        }
    }
}
