/*
 * Declares typed references to a GoStateView, a notice strip with its text, a ProgressBar and a
 * WebView. All are copied from positional constructor arguments into final fields, and there are
 * no variables or setters.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goview.GoStateView;
import com.valneria.gogogo.goview.GoTextView;

public abstract class WebBinding extends ViewDataBinding {

    @NonNull
    public final GoStateView statusView;

    @NonNull
    public final LinearLayout llNoticeTips;

    @NonNull
    public final ProgressBar loanProgress;

    @NonNull
    public final GoTextView tvNoticeTips;

    @NonNull
    public final WebView webView;

    public WebBinding(Object obj, View view, int i,
                         GoStateView statusView,
                         LinearLayout llNoticeTips,
                         ProgressBar loanProgress,
                         GoTextView tvNoticeTips,
                         WebView webView) {
        // i is forwarded to ViewDataBinding as the local field count; WebBindingImpl passes 0.
        super(obj, view, i);
        this.statusView = statusView;
        this.llNoticeTips = llNoticeTips;
        this.loanProgress = loanProgress;
        this.tvNoticeTips = tvNoticeTips;
        this.webView = webView;
    }
}
