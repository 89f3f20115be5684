/*
 * Binds a seven-slot settings layout: root at 0, a RelativeLayout container at 1, goCleanItem at
 * 2, the toolbar include at 3 and three views found by id at 4 to 6. The constructor casts these
 * out of slot order, registers the toolbar as a contained binding and creates two
 * CallbackListeners. executeBindings attaches them whenever bit 4 from invalidateAll is pending,
 * and onClick forwards each click to whatever listener is current then. Pending state is this
 * binding's flags combined with the toolbar's.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.CallbackListener;

import com.valneria.gogogo.goactivity.gouser.GoUserSetActView;
import com.valneria.gogogo.goview.GoTextView;
import com.gotoloan.cash.R;

public class UserSetBindingImpl extends UserSetBinding implements CallbackListener.CallbackHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // {3} is the slot that receives the toolbar binding. Slots 1 and 2 appear neither here nor in
    // the id map below.
    sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {3}, new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.go_clean_title, 4);
    sViewsWithIds.put(R.id.go_clean_content, 5);
    sViewsWithIds.put(R.id.go_clean_data, 6);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final RelativeLayout goCleanDataContainer;

  public long dirtyFlags = -1;

  public UserSetBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds ));
  }

  public UserSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go content 5, data 6, title 4, item 2, toolbar 3, which is not slot order. A swap
    // among the three GoTextView slots would still compile.
    super(bindingComponent, root, 1
        , (GoTextView) bindings[5]
        , (TextView) bindings[6]
        , (GoTextView) bindings[4]
        , (GoTextView) bindings[2]
        , (LayoutToolbarBinding) bindings[3]
        );
    this.goCleanItem.setTag(null);
    setContainedBinding(this.toolbar);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.goCleanDataContainer = (RelativeLayout) bindings[1];
    this.goCleanDataContainer.setTag(null);
    setRootTag(root);
    // Per executeBindings(), callback 1 sits on the data container and callback 2 on goCleanItem. onClick maps
    // them to onItemSelected(0) and onItemSelected(1).
    cleanClickListener = new CallbackListener(this, 1);
    cleanDataClickListener = new CallbackListener(this, 2);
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
        // Assigning 4 rather than OR-ing drops bit 2 left by setListener. Bit 4 alone drives
        // listener attachment.
        dirtyFlags = 4;
    }
    this.toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setListener(GoUserSetActView.SetItemListener listener) {
    this.listener = listener;
    synchronized(this) {
        // executeBindings never tests bit 2, so the rebind requested below changes no view here.
        // Clicks pick up the new listener by reading the field directly.
        dirtyFlags |= 2;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    GoUserSetActView.SetItemListener _localizedListener;
    // For example, a click on goCleanItem delivers sourceId 2, which calls onItemSelected(1). A
    // null listener or any other id does nothing.
    switch(sourceId) {
      case 1: {
        _localizedListener = listener;
        if ((_localizedListener!= null) != false) {
          _localizedListener.onItemSelected(0);
        }
        break;
      }
      case 2: {
        _localizedListener = listener;
        if ((_localizedListener!= null) != false) {
          _localizedListener.onItemSelected(1);
        }
        break;
      }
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
    // Copy then clear under the lock, so flags raised during the rest of executeBindings() survive to the next
    // pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Bit 4 is only set by invalidateAll(), so both listeners are attached at construction and again after
    // each invalidateAll().
    if ((dirtyFlags & 4) != 0) {
      this.goCleanItem.setOnClickListener(this.cleanDataClickListener);
      this.goCleanDataContainer.setOnClickListener(this.cleanClickListener);
    }
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }

  ;
  /**
   * Created in the constructor with id 1 and attached to goCleanDataContainer. Java allows final
   * instance fields to be declared after the constructor that assigns them.
   */
  public final android.view.View.OnClickListener cleanClickListener;

  ;
  /**
   * Created with id 2 and attached to goCleanItem.
   */
  public final android.view.View.OnClickListener cleanDataClickListener;

  ;
}
