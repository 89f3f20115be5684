/*
 * Binds a login layout whose toolbar comes from an included layout_toolbar and sends submit clicks
 * to a LoginInputHandler. hasPendingBindings, invalidateAll and executeBindings each also call
 * into the toolbar binding, so the pair behaves as one unit. setListener only stores the handler,
 * which onClick reads at click time. mDirtyFlags is guarded by this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import callback.CallbackListener;

import com.valneria.gogogo.goactivity.gologin.GoLoginActView.LoginInputHandler;
import com.valneria.gogogo.goview.GoEditTextView;
import com.valneria.gogogo.goview.GoTextView;
import com.gotoloan.cash.R;

/**
 * Binds the login layout with an included toolbar. Only btnSubmit is clickable.
 */
public class LoginActBindingImpl extends LoginBinding implements CallbackListener.CallbackHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized 8 to match the slot count passed to mapBindings.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includes;
        // The toolbar include sits under root slot 0 and fills slot 2, which is read back as the
        // ToolbarBinding. Slot 1 is btnSubmit.
        includes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.go_title_login, 3);
        sparseIntArray.put(R.id.go_phone, 4);
        sparseIntArray.put(R.id.go_tv_privacy, 5);
        sparseIntArray.put(R.id.llLoginSafe, 6);
        sparseIntArray.put(R.id.tvLoginSafe, 7);
    }
    @NonNull
    public final LinearLayoutCompat mRootLayout;
    public final View.OnClickListener mCallback2;
    public long mDirtyFlags;

    public LoginActBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public LoginActBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 2 holds the included toolbar's binding object rather than a view, and slots 3 to 7
        // come from sViewsWithIds.
        super(bindingComponent, view, 1, (GoTextView) objArr[1], (GoEditTextView) objArr[4], (GoTextView) objArr[3], (LayoutToolbarBinding) objArr[2], (TextView) objArr[5], (LinearLayoutCompat) objArr[6], (TextView) objArr[7]);
        this.mDirtyFlags = -1;
        this.btnSubmit.setTag(null);
        // Marks the toolbar binding as contained in this one before invalidateAll below reaches
        // it.
        setContainedBinding(this.toolbar);
        this.mRootLayout = (LinearLayoutCompat) objArr[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        this.mCallback2 = new CallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked after the lock is released, so the result is true if either
        // binding has work pending.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // The toolbar is invalidated too, so one invalidateAll call refreshes both bindings.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setListener(LoginInputHandler loginActListener) {
        this.listener = loginActListener;
        synchronized (this) {
            // Bit 2 records the new listener, but executeBindings acts only on bit 4; the handler
            // is read when the button is clicked.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is not checked because only callback id 1 exists; a click with no listener set
        // does nothing.
        LoginInputHandler loginActListener = this.listener;
        if (loginActListener != null) {
            loginActListener.onSubmit(0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock keeps any bits set during this pass for the next one.
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 4) != 0) {
            this.btnSubmit.setOnClickListener(this.mCallback2);
        }
        // Runs on every pass, so the toolbar's own pending bindings are executed even when this
        // binding's flags are clear.
        executeBindingsOn(this.toolbar);
    }
}
