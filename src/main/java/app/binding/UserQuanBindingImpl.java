/*
 * Binds a layout with the root at slot 0, an included layout_toolbar at slot 1, and the TabLayout
 * and ViewPager found by id at slots 2 and 3. The toolbar binding is registered through
 * setContainedBinding. invalidateAll, hasPendingBindings and executeBindings each forward to it,
 * so this binding counts as pending while either level has work. No view here takes a binding
 * expression, so executeBindings only clears the flag and then runs the toolbar's bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valneria.gogogo.goactivity.gouser.GoUserQuanActView;
import com.google.android.material.tabs.TabLayout;
import com.gotoloan.cash.R;

public class UserQuanBindingImpl extends UserQuanBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Group 0 is the root's include list. The {1} is the slot that receives the toolbar binding,
    // matching the cast of bindings[1] in the constructor.
    sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tablayout_quan, 2);
    sViewsWithIds.put(R.id.viewpager, 3);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * Starts at -1, all bits set, so hasPendingBindings() reports pending work even before the constructor calls invalidateAll().
   */
  public long dirtyFlags = -1;

  public UserQuanBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds ));
  }

  public UserQuanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (LayoutToolbarBinding) bindings[1]
        , (TabLayout) bindings[2]
        , (ViewPager) bindings[3]
        );
    setContainedBinding(this.toolbar);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
        // Any nonzero value works, since executeBindings clears it without testing. Invalidating
        // the toolbar as well makes the next pass rebind both levels.
        dirtyFlags = 4;
    }
    this.toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setListener(GoUserQuanActView.TabFragmentHolder listener) {
    // Only stored. No dirty bit is set, and executeBindings() never reads it.
    this.listener = listener;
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
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings as part of this pass, after the local flag is cleared.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }
}
