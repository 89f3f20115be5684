/*
 * Binds the registration screen: the constructor maps eleven slots, wraps the included toolbar as
 * a child binding, and creates three click callbacks that report to onClick with ids 1 to 3. Those
 * callbacks are attached to their views only when the invalidate bit 0x4 is set, which happens at
 * construction and on invalidateAll. onClick reads mListener at click time and turns each source
 * id into an action number. hasPendingBindings, invalidateAll and executeBindings each forward to
 * the toolbar binding so parent and child stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gotoloan.cash.R;

import callback.CallbackListener;

public class RegistActBindingImpl extends RegistActBinding implements CallbackListener.CallbackHandler {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Sized to the 11 binding slots; only the root, slot 0, contains an include.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The include tagged layout_toolbar under the root is inflated as R.layout.layout_toolbar and
    // stored in slot 4, which the constructor casts to LayoutToolbarBinding.
    sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {4}, new int[] {R.layout.layout_toolbar});
    sViewsWithIds.put(R.id.go_regist_tip, 5);
    sViewsWithIds.put(R.id.go_regist_phone, 6);
    sViewsWithIds.put(R.id.go_regist_code, 7);
    sViewsWithIds.put(R.id.ll_code_tips, 8);
    sViewsWithIds.put(R.id.go_regist_password, 9);
    sViewsWithIds.put(R.id.go_tv_privacy, 10);
  }
  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
  // listeners
  public final View.OnClickListener mCallback2;
  public final View.OnClickListener mCallback3;
  public final View.OnClickListener mCallback1;

  public RegistActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots, indices 0 to 10; slots 1 to 3 are the clickable views found without an id
    // entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public RegistActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The field names do not follow the ids: goRegistCode is slot 3, while the view with id
    // go_regist_code is slot 7 and becomes goRegistCodeEdit.
    super(bindingComponent, root, 1
        , (com.valneria.gogogo.goview.GoTextView) bindings[3]
        , (com.valneria.gogogo.goview.GoEditTextView) bindings[7]
        , (com.valneria.gogogo.goview.GoTextView) bindings[1]
        , (com.valneria.gogogo.goview.GoEditTextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (com.valneria.gogogo.goview.GoTextView) bindings[5]
        , (com.valneria.gogogo.goview.GoTextView) bindings[2]
        , (LayoutToolbarBinding) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[8]
        );
    this.goRegistCode.setTag(null);
    this.goRegistIvBack.setTag(null);
    this.goRegistTv.setTag(null);
    // Registers the toolbar binding as a child of this one, so it is tied to this binding's
    // lifecycle.
    setContainedBinding(goToolbar);
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new CallbackListener(this, 2);
    mCallback3 = new CallbackListener(this, 3);
    mCallback1 = new CallbackListener(this, 1);
    // Runs last, after the callbacks exist, because it schedules the pass that attaches them.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // Even with no own work pending, a pending toolbar rebind makes this binding report pending
    // work too.
    if (goToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Only bit 0x4 is set, which is the one executeBindings checks before attaching the
          // click listeners.
          mDirtyFlags = 4L;
    }
    // Keeps the included toolbar in step so a full refresh of this screen also refreshes the
    // toolbar.
    goToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setListener(com.valneria.gogogo.goactivity.gologin.GoRegistActView.RegistActionHandler Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x2 marks the listener as changed, but executeBindings never tests it; the callbacks
      // read mListener when clicked, so no view needs updating.
      mDirtyFlags |= 0x2L;
    }
    // Informs property-change observers of the variable before the rebind is scheduled.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Ids map to actions as 1 (goRegistIvBack) to 0, 2 (goRegistTv) to 1 and 3 (goRegistCode) to
    // 2; any other id does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // listener
        com.valneria.gogogo.goactivity.gologin.GoRegistActView.RegistActionHandler listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Reading mListener once into a local means the null check and the call use the same
        // handler even if setListener runs meanwhile; with no handler the click is ignored.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




          // Action 0 is reported for slot 1, goRegistIvBack.
          listener.onAction(((int) 0));
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // listener
        com.valneria.gogogo.goactivity.gologin.GoRegistActView.RegistActionHandler listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




          // Action 1 is reported for slot 2, goRegistTv.
          listener.onAction(((int) 1));
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // listener
        com.valneria.gogogo.goactivity.gologin.GoRegistActView.RegistActionHandler listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




          // Action 2 is reported for slot 3, goRegistCode.
          listener.onAction(((int) 2));
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts no variable id and stores nothing, so the handler can only be supplied through
    // setListener.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so field change notifications never trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only on a full invalidate, for example flags 0x2 from setListener
    // alone give 0x2 & 0x4 = 0, so they are not reattached.
    if ((dirtyFlags & 0x4L) != 0) {

      this.goRegistCode.setOnClickListener(mCallback3);
      this.goRegistIvBack.setOnClickListener(mCallback1);
      this.goRegistTv.setOnClickListener(mCallback2);
    }
    // Runs the child toolbar's pending bindings as part of this pass.
    executeBindingsOn(goToolbar);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): listener
      flag 2 (0x4L): null
    flag mapping end*/
}
