/*
 * Binds a layout whose four child views are all found by id and carry no binding expressions, so
 * executeBindings only clears the dirty flag. The constructor takes the root from slot 0 and
 * passes slots 1 to 4 to the base class in id order. setVariable rejects every variable and
 * onFieldChange ignores every change, since none exist.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goview.GoImageView;
import com.gotoloan.cash.R;

public class ToolbarWebBindingImpl extends ToolbarWebBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the constructor's casts: 1 Toolbar, 2 GoImageView, 3
    // ProgressBar, 4 WebView. mapBindings is sized 5 so that slot 0 holds the root.
    sViewsWithIds.put(R.id.goToolbar, 1);
    sViewsWithIds.put(R.id.ivContactUs, 2);
    sViewsWithIds.put(R.id.loan_progress, 3);
    sViewsWithIds.put(R.id.webview, 4);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  public long dirtyFlags = -1;

  public ToolbarWebBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds ));
  }

  public ToolbarWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0, as nothing observable is bound.
    super(bindingComponent, root, 0
        , (Toolbar) bindings[1]
        , (GoImageView) bindings[2]
        , (ProgressBar) bindings[3]
        , (WebView) bindings[4]
        );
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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only a marker for hasPendingBindings(); executeBindings() clears it and binds no views.
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
            dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false reports that this layout has no variable with that id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
