package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.CallbackListener;

import com.valneria.gogogo.goactivity.gologin.GoCheckOtpActView;
import com.valneria.gogogo.goview.GoNumberView;
import com.valneria.gogogo.goview.GoTextView;
import com.gotoloan.cash.R;

public class CheckOtpBindingImpl extends CheckOtpBinding implements CallbackListener.CallbackHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: 0 root, 1 btnSubmit (tagged, no id), 2 toolbar include, 3 to 6 the views
    // with ids. The constructor's casts depend on this order.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {2}, new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.go_title_login, 3);
    sViewsWithIds.put(R.id.tvOtpStart, 4);
    sViewsWithIds.put(R.id.otpVerificationCode, 5);
    sViewsWithIds.put(R.id.tvOtpEnd, 6);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  public final View.OnClickListener mCallback;

  public long dirtyFlags = -1;

  public CheckOtpBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds ));
  }

  public CheckOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (GoTextView) bindings[1]
        , (GoTextView) bindings[3]
        , (LayoutToolbarBinding) bindings[2]
        , (GoNumberView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
    this.btnSubmit.setTag(null);
    setContainedBinding(this.toolbar);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // A single click callback with id 1. onClick ignores sourceId because it is the only source.
    mCallback = new CallbackListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (this.toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns bit 4 alone, which also drops bit 2 left by setListener. Bit 4 is what makes executeBindings()
        // attach the click listener.
        dirtyFlags = 4;
    }
    this.toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setListener(GoCheckOtpActView.OtpInputHandler listener) {
    this.listener = listener;
    synchronized(this) {
        // Bit 2 records the change, but executeBindings() never tests it. The callback reads listener at click
        // time instead.
        dirtyFlags |= 2;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // The field is read once into a local so a concurrent setListener(null) cannot clear it
    // between the null check and the call.
    GoCheckOtpActView.OtpInputHandler _localizedListener = listener;
    if ((_localizedListener!= null) != false) {
      _localizedListener.onInputStateChanged(0);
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
    long dirtyFlags = 0;
    // Copy then clear under the lock, so flags set while executeBindings() runs are kept for the next pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // True only after invalidateAll(), so the click listener is attached once rather than on every pass.
    if ((dirtyFlags & 4) != 0) {
      this.btnSubmit.setOnClickListener(this.mCallback);
    }
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }
}
