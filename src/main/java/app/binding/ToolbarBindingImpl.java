/*
 * Concrete toolbar binding whose layout root is itself the Toolbar, so it maps a single slot and
 * has no variables. Its dirty flag only records whether a pass is pending, and executeBindings
 * just clears it; parent screens drive it through invalidateAll, hasPendingBindings and their own
 * binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class ToolbarBindingImpl extends LayoutToolbarBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view other than the root needs an id-to-slot entry.
   */
  public static final SparseIntArray sViewsWithIds = null;

  public ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot, holding the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root and is cast straight to Toolbar, so the layout root must be a Toolbar.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.Toolbar) bindings[0]
        );
    // Clears the root's tag once it has been mapped.
    this.toolbar.setTag(null);
    setRootTag(root);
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
          // A single invalidate bit is all this binding tracks.
          mDirtyFlags = 1L;
    }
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
  public void executeBindings() {
    // No view is updated here; clearing the flags is what ends the pending state a parent checks.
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
