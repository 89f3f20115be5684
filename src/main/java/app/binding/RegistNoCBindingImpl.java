/*
 * Binds the second registration screen: the constructor maps seven slots, registers the included
 * toolbar as a child binding and creates one click callback. executeBindings attaches that
 * callback to goRegistNew only on a full invalidate, and forwards the pass to the toolbar. A click
 * reads mListener at that moment and reports action 0 when a handler is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gotoloan.cash.R;

import callback.CallbackListener;

public class RegistNoCBindingImpl extends RegistNoCBinding implements CallbackListener.CallbackHandler {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The include tagged layout_toolbar under the root is inflated as R.layout.layout_toolbar into
    // slot 2, which the constructor casts to LayoutToolbarBinding.
    sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {2}, new int[] {R.layout.layout_toolbar});
    sViewsWithIds.put(R.id.go_regist_noc_tips, 3);
    sViewsWithIds.put(R.id.go_regist_password, 4);
    sViewsWithIds.put(R.id.go_regist_password2, 5);
    sViewsWithIds.put(R.id.go_tv_privacy, 6);
  }
  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
  // listeners
  public final View.OnClickListener mCallback1;

  public RegistNoCBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots, indices 0 to 6; slot 1, goRegistNew, is the only view found without an id entry
    // apart from the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public RegistNoCBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.valneria.gogogo.goview.GoTextView) bindings[1]
        , (com.valneria.gogogo.goview.GoTextView) bindings[3]
        , (com.valneria.gogogo.goview.GoEditTextView) bindings[4]
        , (com.valneria.gogogo.goview.GoEditTextView) bindings[5]
        , (LayoutToolbarBinding) bindings[2]
        , (android.widget.TextView) bindings[6]
        );
    this.goRegistNew.setTag(null);
    // Makes the toolbar a child binding so it is tied to this binding's lifecycle.
    setContainedBinding(goToolbar);
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new CallbackListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // A pending toolbar rebind also counts as pending work for this binding.
    if (goToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Sets only bit 0x4, which is what lets executeBindings attach the click listener.
          mDirtyFlags = 4L;
    }
    goToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setListener(com.valneria.gogogo.goactivity.gologin.GoRegistNoCView.RegistNoCActionHandler Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Informs property-change observers of the variable before the rebind is scheduled.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // listener
    com.valneria.gogogo.goactivity.gologin.GoRegistNoCView.RegistNoCActionHandler listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;



    // The handler is read once so the check and the call see the same value; a null handler makes
    // the click a no-op.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {




      // Every click reports action 0, whatever sourceId carries.
      listener.onAction(((int) 0));
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts no variable id, so the handler reaches this binding only through setListener.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so this never requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A setListener alone sets only 0x2, so the listener is not reattached; it does not need to
    // be, because the callback reads mListener on each click.
    if ((dirtyFlags & 0x4L) != 0) {

      this.goRegistNew.setOnClickListener(mCallback1);
    }
    // Runs the included toolbar's pending bindings in the same pass.
    executeBindingsOn(goToolbar);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): listener
      flag 2 (0x4L): null
    flag mapping end*/
}
