/*
 * Builds the view references from the mapped bindings array and creates three CallbackListeners
 * that report back to onClick with their source ids. It then requests a full rebind. The first
 * executeBindings pass attaches those listeners, and every pass forwards to the toolbar binding,
 * which keeps its own dirty state. setPresenter only stores the presenter; onClick turns the
 * source id into an onAction index.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.CallbackListener;

import com.valneria.gogogo.goactivity.gologin.GoLoginPwdActView;
import com.valneria.gogogo.goview.GoEditTextView;
import com.valneria.gogogo.goview.GoTextView;
import com.gotoloan.cash.R;

/**
 * Binds the password login layout: one included toolbar, three clickable views and a presenter
 * whose actions are read only when a click arrives.
 */
public class LoginPwdBindingImpl extends LoginPwdBinding implements CallbackListener.CallbackHandler {

    /**
     * Filled in the static block; mapBindings reads both to place the include and the views found
     * by id.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final GoTextView tvForgot;
    /**
     * Each one forwards its click to onClick with a fixed source id.
     */
    public final View.OnClickListener submitListener;
    public final View.OnClickListener codeLoginListener;
    public final View.OnClickListener forgotListener;
    // 0x2L: presenter changed, 0x4L: full rebind
    public long dirtyFlags = -1L;

    public LoginPwdBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 3 are tagged views, 4 is the included toolbar, and 5 to
        // 7 are views found by id through viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public LoginPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (GoTextView)bindings[3], (GoTextView)bindings[2], (GoEditTextView)bindings[6], (GoTextView)bindings[5], (LayoutToolbarBinding)bindings[4], (TextView)bindings[7]);
        // Clearing the tags removes the binding tags that mapBindings used to locate these views.
        tvCodeLogin.setTag(null);
        btnSubmit.setTag(null);
        // The toolbar is registered as a child binding before invalidateAll() below calls toolbar.invalidateAll().
        setContainedBinding(toolbarBinding);
        rootLayout = (LinearLayoutCompat)bindings[0];
        rootLayout.setTag(null);
        this.tvForgot = (GoTextView)bindings[1];
        tvForgot.setTag(null);
        // Tags the root with this binding so that it can be found again from the view.
        setRootTag(root);
        // Source ids pick the onClick branch: 1 sends onAction(0), 2 sends onAction(1), 3 sends
        // onAction(2).
        submitListener = new CallbackListener(this, 2);
        // So a tap on btnSubmit reaches onClick with id 2 and calls onAction(1), and a tap on
        // tvCodeLogin gives id 3 and onAction(2).
        codeLoginListener = new CallbackListener(this, 3);
        forgotListener = new CallbackListener(this, 1);
        // Runs last because it reaches toolbar, which must already be assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means work is pending. A pending toolbar also
            // counts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, since the toolbar guards its own flags.
        if (toolbarBinding.hasPendingBindings()) { return true; }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so an earlier presenter bit is dropped. 0x4 alone is
            // enough because executeBindings() reads no presenter state.
            dirtyFlags = 4;
        }
        toolbarBinding.invalidateAll();
        // requestRebind schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public void setPresenter(GoLoginPwdActView.PwdActionHandler presenter) {
        this.mPresenter = presenter;
        // Mark the presenter dirty and rebind
        synchronized (this) {
            // executeBindings() never tests 0x2. The new presenter takes effect because onClick reads mPresenter
            // at click time.
            dirtyFlags |= 0x2L;
        }
        // Tells the property-change callbacks registered on this binding that the presenter
        // changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    // callback listeners
    @Override
    public final void onClick(int sourceId, View callbackView) {
        // i only records whether a presenter was present; it is never returned.
        boolean i = false;
        switch(sourceId) {
            case 1:
            {
                // Read into a local once, so the null check and the call see the same presenter
                // even if setPresenter runs between them.
                GoLoginPwdActView.PwdActionHandler presenter = mPresenter;
                // A click that arrives before setPresenter, or after a null presenter is set, is
                // dropped silently.
                i = (presenter != null);
                if (i) { presenter.onAction(0); }
                break;
            }
            case 2:
            {
                GoLoginPwdActView.PwdActionHandler presenter = mPresenter;
                i = (presenter != null);
                if (i) { presenter.onAction(1); }
                break;
            }
            case 3:
            {
                GoLoginPwdActView.PwdActionHandler presenter = mPresenter;
                i = (presenter != null);
                if (i) { presenter.onAction(2); }
                break;
            }
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is bound by id, so the presenter can be set only through setPresenter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a bit set while views are being updated
            // survives for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners are final, so attaching them only on a full rebind is enough.
            this.tvCodeLogin.setOnClickListener(this.codeLoginListener);
            this.btnSubmit.setOnClickListener(this.submitListener);
            this.tvForgot.setOnClickListener(this.forgotListener);
        }
        // Runs on every pass because the toolbar keeps its own flags.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The table size 8 matches the mapBindings count. layout_toolbar goes inside slot 0 and is
        // stored as slot 4.
        includes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {4}, new int[] {R.layout.layout_toolbar});
        viewsWithIds = new SparseIntArray();
        // These views have ids but no binding expression; mapBindings stores them in these slots,
        // and the constructor casts them from there.
        viewsWithIds.put(R.id.go_title_login, 5);
        viewsWithIds.put(R.id.go_password, 6);
        viewsWithIds.put(R.id.go_tv_privacy, 7);
    }
}
