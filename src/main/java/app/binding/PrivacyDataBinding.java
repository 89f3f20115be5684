/*
 * Declares the privacy-data screen's binding: a title view and a WebView fixed at construction. It
 * also keeps the ConsentChoice listener that PrivacyDataBindingImpl.onClick reads to report a
 * choice of 0 or 1.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goactivity.goprivacy.GoDataActView;
import com.valneria.gogogo.goview.GoTextView;

public abstract class PrivacyDataBinding extends ViewDataBinding {
  /**
   * Null until setListener runs; clicks before then are dropped.
   */
  public GoDataActView.ConsentChoice listener;

  @NonNull
  public final GoTextView goTitle;

  @NonNull
  public final WebView webviewData;

  public PrivacyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoTextView goTitle, WebView webviewData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goTitle = goTitle;
    this.webviewData = webviewData;
  }

  public abstract void setListener(GoDataActView.ConsentChoice listener);
}
