/*
 * Binds the privacy-data layout, which includes no other layouts. mapBindings fills four slots:
 * the root at 0, two title views at 1 and 2, and the WebView found by id at 3. The constructor
 * casts those slots into fields and creates two CallbackListeners with ids 1 and 2.
 * executeBindings attaches both once invalidateAll has set bit 2, and each click reaches onClick,
 * which reads the current listener. dirtyFlags, guarded by this object's monitor, is the only
 * pending state, since there is no nested binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.CallbackListener;

import com.valneria.gogogo.goactivity.goprivacy.GoDataActView;
import com.valneria.gogogo.goview.GoTextView;
import com.gotoloan.cash.R;

public class PrivacyDataBindingImpl extends PrivacyDataBinding implements CallbackListener.CallbackHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only slot 3 is found by id. Slots 1 and 2 are the title views whose tags the constructor
    // clears.
    sViewsWithIds.put(R.id.webview_data, 3);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final GoTextView goTitleView;

  public long dirtyFlags = -1;

  public PrivacyDataBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds ));
  }

  public PrivacyDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which handles no fields.
    super(bindingComponent, root, 0
        , (GoTextView) bindings[1]
        , (WebView) bindings[3]
        );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.goTitleView = (GoTextView) bindings[2];
    this.goTitleView.setTag(null);
    this.goTitle.setTag(null);
    setRootTag(root);
    // Ids 1 and 2 are the sourceId values that onClick switches on. Changing one here needs the
    // matching case changed too.
    declineListener = new CallbackListener(this, 1);
    acceptListener = new CallbackListener(this, 2);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing discards a pending bit 1 from setListener. Bit 2 is the one
        // executeBindings() tests.
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setListener(GoDataActView.ConsentChoice listener) {
    this.listener = listener;
    synchronized(this) {
        // executeBindings() never tests bit 1. The callbacks read listener when clicked.
        dirtyFlags |= 1;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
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
  public final void onClick(int sourceId, View callbackArg_0) {
    GoDataActView.ConsentChoice _localizedListener;
    // Any other sourceId matches neither case and does nothing. For example, a click on
    // goTitleView fires acceptListener with id 2, so onChoice(1) is called.
    switch(sourceId) {
      case 1: {
        _localizedListener = listener;
        if ((_localizedListener!= null) != false) {
          _localizedListener.onChoice(0);
        }
        break;
      }
      case 2: {
        _localizedListener = listener;
        if ((_localizedListener!= null) != false) {
          _localizedListener.onChoice(1);
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Only after invalidateAll(), so the listeners are attached once rather than on every pass.
    if ((dirtyFlags & 2) != 0) {
      // goTitleView, slot 2, gets id 2, which calls onChoice(1). goTitle, slot 1, gets id 1, which
      // calls onChoice(0).
      this.goTitleView.setOnClickListener(this.acceptListener);
      this.goTitle.setOnClickListener(this.declineListener);
    }
  }

  ;
  public final android.view.View.OnClickListener declineListener;

  ;
  public final android.view.View.OnClickListener acceptListener;

  ;
}
