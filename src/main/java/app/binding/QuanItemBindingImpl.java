/*
 * Finds every view of a coupon item by id through mapBindings into a ten-slot array and casts each
 * slot into the parent's fields. It then marks one binding pass as pending. With no expressions or
 * variables, hasPendingBindings stays true only until the first executeBindings clears the single
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gotoloan.cash.R;

/**
 * No view here has a binding expression, so a binding pass only clears the dirty flags.
 */
public class QuanItemBindingImpl extends QuanItemBinding {

  /**
   * null because the layout includes no other layouts.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Every child is found by id in slots 1 to 9. Slot 0 is the root, which gives the 10 slots
    // below.
    sViewsWithIds.put(R.id.tvQuanLabel, 1);
    sViewsWithIds.put(R.id.ivQuanImage, 2);
    sViewsWithIds.put(R.id.tvQuanName, 3);
    sViewsWithIds.put(R.id.tvQuanProbability, 4);
    sViewsWithIds.put(R.id.tvQuanProbabilityExplain, 5);
    sViewsWithIds.put(R.id.tvQuanCouponName, 6);
    sViewsWithIds.put(R.id.tvQuanDo, 7);
    sViewsWithIds.put(R.id.ivQuanDo, 8);
    sViewsWithIds.put(R.id.tvQuanValidateTime, 9);
  }
  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  public QuanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  /**
   * Slot order differs from parameter order. bindings[8] is ivQuanDo because its id was registered
   * at 8, and bindings[1] is tvQuanLabel, which is passed fifth.
   */
  public QuanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view type in the layout; a mismatch throws ClassCastException
    // during construction.
    super(bindingComponent, root, 0
        , (com.valneria.gogogo.goview.GoImageView) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (com.valneria.gogogo.goview.GoTextView) bindings[6]
        , (com.valneria.gogogo.goview.GoTextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (com.valneria.gogogo.goview.GoTextView) bindings[4]
        , (com.valneria.gogogo.goview.GoTextView) bindings[5]
        , (com.valneria.gogogo.goview.GoTextView) bindings[9]
        );
    // Slot 0 holds the layout's root view.
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clearing the root's tag removes the binding tag used to find it.
    this.rootLayout.setTag(null);
    // Links the root view back to this binding for later lookups.
    setRootTag(root);
    // Field initializers run before this body, so the all-ones value is replaced here by 1, which
    // keeps the first pass pending.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x1 is the only flag. It just keeps hasPendingBindings true until the next pass.
          mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable is declared, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is watched, so no field change causes a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to bind; clearing the flags ends the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
