/*
 * Declares a binding for a layout holding a toolbar, a contact icon, a progress bar and a WebView,
 * all final and fixed at construction. It has no variables and no listener. ToolbarWebBindingImpl
 * supplies the four views from slots 1 to 4 of its mapped array.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goview.GoImageView;

public abstract class ToolbarWebBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final GoImageView ivContactUs;

  @NonNull
  public final ProgressBar loanProgress;

  @NonNull
  public final WebView webView;

  public ToolbarWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, GoImageView ivContactUs, ProgressBar loanProgress, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.ivContactUs = ivContactUs;
    this.loanProgress = loanProgress;
    this.webView = webView;
  }
}
