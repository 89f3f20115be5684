/*
 * Maps fifteen slots into the parent's view fields and four extra row layouts, builds six
 * CallbackListeners with source ids 1 to 6, and requests a full rebind. The first executeBindings
 * attaches those listeners to the rows, and every pass forwards to the toolbar binding.
 * setListener only stores the listener and asks for a rebind. onClick reads it at click time,
 * returns early when none is set, and turns the source id into a menu index.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gotoloan.cash.R;

import callback.CallbackListener;

/**
 * Sends clicks on the user screen's six rows to the listener: source ids 1 to 6 are menu items
 * 0 (goUiInfo), 2, 4, 5 (twoItemView), 6 and 7.
 */
public class UserActBindingImpl extends UserActBinding implements CallbackListener.CallbackHandler {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // 15 slots. Slots 1 to 6 hold the clickable rows, found by tag; the toolbar include is slot 7;
    // slots 8 to 14 are found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // The toolbar include sits inside slot 0, the root, and its binding is stored in slot 7.
    sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {7}, new int[] {R.layout.layout_toolbar});
    sViewsWithIds.put(R.id.go_ui_avatar, 8);
    sViewsWithIds.put(R.id.go_ui_text, 9);
    sViewsWithIds.put(R.id.go_ui_status, 10);
    sViewsWithIds.put(R.id.go_ui_content, 11);
    sViewsWithIds.put(R.id.go_uipage_action, 12);
    sViewsWithIds.put(R.id.go_uu_act_button, 13);
    sViewsWithIds.put(R.id.go_uipage_hint, 14);
  }
  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
  /**
   * Row layouts that have no field in the parent, kept here so that listeners can be attached to
   * them.
   */
  @NonNull
  public final android.widget.LinearLayout mboundView2;
  @NonNull
  public final android.widget.LinearLayout mboundView3;
  @NonNull
  public final android.widget.LinearLayout mboundView5;
  @NonNull
  public final android.widget.LinearLayout mboundView6;
  // listeners
  public final View.OnClickListener mCallback1;
  public final View.OnClickListener mCallback2;
  public final View.OnClickListener mCallback3;
  public final View.OnClickListener mCallback4;
  public final View.OnClickListener mCallback5;
  public final View.OnClickListener mCallback6;

  public UserActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 1 is goUiInfo and slot 4 is twoItemView, both tagged and clickable; the other parent
   * views come from the id slots and the toolbar slot.
   */
  public UserActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (LayoutToolbarBinding) bindings[7]
        , (com.valneria.gogogo.goview.GoTextView) bindings[9]
        , (com.valneria.gogogo.goview.GoImageView) bindings[8]
        , (com.valneria.gogogo.goview.GoTextView) bindings[10]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (com.valneria.gogogo.goview.GoUserTwoItemView) bindings[4]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
        , (com.valneria.gogogo.goview.GoTextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        );
    // Clearing the tags removes the binding tags used to find these views.
    this.goUiInfo.setTag(null);
    this.twoItemView.setTag(null);
    // Registers the toolbar as a child binding; this must happen before invalidateAll below
    // reaches goUuToolbar.
    setContainedBinding(goUuToolbar);
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new CallbackListener(this, 1);
    mCallback2 = new CallbackListener(this, 2);
    mCallback3 = new CallbackListener(this, 3);
    mCallback4 = new CallbackListener(this, 4);
    mCallback5 = new CallbackListener(this, 5);
    mCallback6 = new CallbackListener(this, 6);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // Checked outside the lock because the toolbar keeps its own flags.
    if (goUuToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Assigned, not ORed, so a pending listener bit is dropped; executeBindings never tests
          // that bit.
          mDirtyFlags = 4L;
    }
    goUuToolbar.invalidateAll();
    requestRebind();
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
  public void setListener(com.valneria.gogogo.goactivity.gouser.GoUuActView.MenuItemListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // executeBindings never reads 0x2. The new listener takes effect because onClick reads
      // mListener when a click arrives.
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Read into a local once, so the null check and the calls use the same listener.
    com.valneria.gogogo.goactivity.gouser.GoUuActView.MenuItemListener listener = mListener;
    if (listener == null) {
      return;
    }
    // Example: a tap on mboundView3, wired to mCallback3, arrives as source id 3 and selects menu
    // 4; menus 1 and 3 are never sent from here.
    switch(sourceId) {
      case 1:
        listener.onMenuSelected(0);
        break;
      case 2:
        listener.onMenuSelected(2);
        break;
      case 3:
        listener.onMenuSelected(4);
        break;
      case 4:
        listener.onMenuSelected(5);
        break;
      case 5:
        listener.onMenuSelected(6);
        break;
      case 6:
        listener.onMenuSelected(7);
        break;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a bit set during the view updates survives to the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Click listeners are attached on a full rebind, which the constructor requests.
    if ((dirtyFlags & 0x4L) != 0) {
      this.goUiInfo.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
      this.mboundView3.setOnClickListener(mCallback3);
      this.twoItemView.setOnClickListener(mCallback4);
      this.mboundView5.setOnClickListener(mCallback5);
      this.mboundView6.setOnClickListener(mCallback6);
    }
    // Runs on every pass because the toolbar's dirty state is separate.
    executeBindingsOn(goUuToolbar);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): listener
      flag 2 (0x4L): null
    flag mapping end*/
}
