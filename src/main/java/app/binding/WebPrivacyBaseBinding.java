/*
 * Holds the binding of an included toolbar layout and a WebView; the constructor only stores them
 * for the subclass.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebPrivacyBaseBinding extends ViewDataBinding {
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final WebView webView;

    public WebPrivacyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBinding toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }


}
