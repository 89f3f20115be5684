/*
 * Binds a three-slot layout: root at 0, layout_toolbar included at 1 and the WebView found by id
 * at 2. The toolbar binding is registered as contained, and invalidateAll, hasPendingBindings and
 * executeBindings forward to it. This binding therefore reports pending work while either level
 * has some. With no variables or expressions of its own, executeBindings only clears the local
 * flag before running the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gotoloan.cash.R;

public class WebViewBindingImpl extends WebViewBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webview, 2);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  public long dirtyFlags = -1;

  public WebViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 matches the IncludedLayouts size and covers the highest slot index, 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds ));
  }

  public WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (LayoutToolbarBinding) bindings[1]
        , (WebView) bindings[2]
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
    // Checked after the lock is released, so the toolbar's state is read without holding this
    // object's monitor.
    if (this.toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // executeBindings() clears this value without reading it, so any nonzero bit would serve. It only makes
        // hasPendingBindings() true.
        dirtyFlags = 2;
    }
    this.toolbar.invalidateAll();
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
    synchronized(this) {
            dirtyFlags = 0;
    }
    // Runs the toolbar's own pending bindings within this pass.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }
}
