/*
 * Connects a code-login layout with an included toolbar to four click callbacks that forward to an
 * SsActionHandler presenter. mapBindings fills ten slots: the root, four tagged clickable views,
 * the toolbar binding and four views found by id. The constructor hands them to LoginSsBinding,
 * clears the tags, registers the toolbar as a contained binding and calls invalidateAll. That sets
 * dirty bit 4, which makes executeBindings attach the listeners. Each click then reaches onClick
 * with its callback id and is passed on using the presenter read at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import callback.CallbackListener;

import com.valneria.gogogo.goactivity.gologin.GoLoginSsActView.SsActionHandler;
import com.valneria.gogogo.goview.GoEditTextView;
import com.valneria.gogogo.goview.GoTextView;
import com.gotoloan.cash.R;

public class LoginSsBindingImpl extends LoginSsBinding implements CallbackListener.CallbackHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten entries, matching the slot count given to mapBindings; the toolbar include under
        // root slot 0 fills slot 5.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{R.layout.layout_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 6 becomes tvTitle, slot 7 etCode, slot 8 llCodeTips and slot 9 tvPrivacy.
        sparseIntArray.put(R.id.go_title_login, 6);
        sparseIntArray.put(R.id.go_login_code, 7);
        sparseIntArray.put(R.id.ll_code_tips, 8);
        sparseIntArray.put(R.id.go_tv_privacy, 9);
    }
    @NonNull
    public final LinearLayoutCompat mRootLayout;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    /**
     * Pending-work mask guarded by this object's lock: bit 2 comes from setPresenter and bit 4
     * from invalidateAll, and only bit 4 triggers listener wiring.
     */
    public long mDirtyFlags;

    public LoginSsBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    public LoginSsBindingImpl(
                               DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots 1 to 4 are the clickable views found by tag: slot 1 is btnResend, 2 is tvVoice, 3
        // is btnLogin and 4 is btnClose. Slot 5 is the toolbar binding.
        super(bindingComponent, view, 1,
                (GoTextView) objArr[3],
                (GoTextView) objArr[4],
                (GoEditTextView) objArr[7],
                (GoTextView) objArr[1],
                (GoTextView) objArr[2],
                (GoTextView) objArr[6],
                (LayoutToolbarBinding) objArr[5],
                (TextView) objArr[9],
                (LinearLayout) objArr[8]);
        this.mDirtyFlags = -1;
        // Only the four tag-located views and the root need their binding tags cleared.
        this.btnLogin.setTag(null);
        this.btnClose.setTag(null);
        this.btnResend.setTag(null);
        this.tvVoice.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.mRootLayout = (LinearLayoutCompat) objArr[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        // Field numbers do not match callback ids: mCallback4 carries id 4, while mCallback5, 6
        // and 7 carry ids 1, 2 and 3.
        this.mCallback4 = new CallbackListener(this, 4);
        this.mCallback5 = new CallbackListener(this, 1);
        this.mCallback6 = new CallbackListener(this, 2);
        this.mCallback7 = new CallbackListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so pending work in the toolbar alone still reports
        // true.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so a pending bit 2 is dropped; the toolbar is invalidated as
            // well, so both bindings rebind.
            this.mDirtyFlags = 4;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setPresenter(SsActionHandler loginSsListener) {
        // Stored before the dirty bit is set; onClick reads this field on every click, so no
        // listener needs rewiring.
        this.mPresenter = loginSsListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    // Routes a click to the presenter by callback id
    @Override
    public final void onClick(int sourceId, View view) {
        // Id 1 (btnResend) sends onAction(0), id 2 (tvVoice) onAction(1), id 3 (btnLogin)
        // onAction(2) and id 4 (btnClose) onAction(3). With no presenter set the click is
        // dropped, and unknown ids are ignored.
        int presenterNotNull = 0;
        int presenterPresent = 1;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        SsActionHandler loginSsListener = this.mPresenter;
                        if (loginSsListener != null) {
                            presenterNotNull = 1;
                        }
                        if (presenterNotNull != 0) {
                            loginSsListener.onAction(3);
                            return;
                        }
                        return;
                    }
                    return;
                }
                SsActionHandler loginSsListener2 = this.mPresenter;
                if (loginSsListener2 != null) {
                    presenterNotNull = 1;
                }
                if (presenterNotNull != 0) {
                    loginSsListener2.onAction(2);
                    return;
                }
                return;
            }
            SsActionHandler loginSsListener3 = this.mPresenter;
            if (loginSsListener3 != null) {
                presenterNotNull = 1;
            }
            if (presenterNotNull != 0) {
                loginSsListener3.onAction(1);
                return;
            }
            return;
        }
        SsActionHandler loginSsListener4 = this.mPresenter;
        if (loginSsListener4 == null) {
            presenterPresent = 0;
        }
        if (presenterPresent != 0) {
            loginSsListener4.onAction(0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, so the presenter can be set only through setPresenter.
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
            // Copy and clear happen together under the lock, so bits set during the pass survive
            // to the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 4) != 0) {
            // Each view gets the callback whose id onClick maps to it. For example, btnLogin gets
            // mCallback7 with id 3, which sends onAction(2).
            this.btnLogin.setOnClickListener(this.mCallback7);
            this.btnClose.setOnClickListener(this.mCallback4);
            this.btnResend.setOnClickListener(this.mCallback5);
            this.tvVoice.setOnClickListener(this.mCallback6);
        }
        // Runs on every pass, so the toolbar's own pending work is executed even when this binding
        // had none.
        executeBindingsOn(this.toolbarBinding);
    }
}
