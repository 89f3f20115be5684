/*
 * Binds the layout and routes submit-button clicks to the stored action handler. The constructor
 * maps six slots, registers the included toolbar binding, creates one CallbackListener with source
 * id 1 and calls invalidateAll. That sets bit 0x4, so the next executeBindings attaches the
 * listener to btnSubmit and then runs the toolbar's pending bindings. Pending work is reported
 * while either this binding's flags or the toolbar's are non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.CallbackListener;

import com.valneria.gogogo.goactivity.gologin.GoLoginSucActView;
import com.valneria.gogogo.goview.GoEditTextView;
import com.valneria.gogogo.goview.GoTextView;
import com.gotoloan.cash.R;

public class LoginSucBinding extends LoginSucBaseBinding implements CallbackListener.CallbackHandler {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    /**
     * A single listener that forwards clicks to onClick with source id 1; each full rebind
     * reattaches this same instance.
     */
    public final View.OnClickListener submitListener;
    // 0x2L: listener changed, 0x4L: full rebind
    public long dirtyFlags = -1L;

    public LoginSucBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root 0, btnSubmit 1, toolbar include 2, and the three ids from the static block
        // in slots 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public LoginSucBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (GoTextView)bindings[1], (GoEditTextView)bindings[5], (GoTextView)bindings[3], (GoTextView)bindings[4], (LayoutToolbarBinding)bindings[2]);
        // btnSubmit has no entry in viewsWithIds, so it was located through its tag; the tag is
        // cleared once the view is mapped.
        this.btnSubmit.setTag(null);
        // Registered before invalidateAll() below, which also calls toolbar.invalidateAll().
        setContainedBinding(toolbar);
        rootLayout = (LinearLayoutCompat)bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        submitListener = new CallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) { return true; }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits. 0x4 makes executeBindings() attach the click listener.
            dirtyFlags = 4;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setListener(GoLoginSucActView.SucActionHandler listener) {
        this.listener = listener;
        // Mark the listener dirty and rebind
        synchronized (this) {
            // executeBindings() does not test 0x2. The listener is read when a click arrives, so the new value
            // applies without a rebind.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    // callback listeners
    @Override
    public final void onClick(int sourceId, View callbackView) {
        // Reads the field once into a local, so the null check and the call use the same
        // reference. sourceId is ignored because only one listener exists, and the handler always
        // receives 0.
        GoLoginSucActView.SucActionHandler listener = this.listener;
        boolean i = (listener != null);
        if (i) { listener.onAction(0); }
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
        // The flags are copied and reset under the lock, so bits set by a later setListener or
        // invalidateAll start another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnSubmit.setOnClickListener(this.submitListener);
        }
        // Runs after this binding's own work, so the toolbar's pending bindings are flushed in the
        // same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    static {
        final String[] layouts = {"layout_toolbar"};
        final int[] layoutIds = {R.layout.layout_toolbar};
        // 6 matches the slot count given to mapBindings; setIncludes places layout_toolbar,
        // included under the root (index 0), into slot 2.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, layouts, new int[] {2}, layoutIds);
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.go_title_login_pwd, 3);
        viewsWithIds.put(R.id.go_title_login_success, 4);
        viewsWithIds.put(R.id.go_password, 5);
    }
}
