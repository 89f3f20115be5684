package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goactivity.gologin.GoLoginSsActView.SsActionHandler;
import com.valneria.gogogo.goview.GoEditTextView;
import com.valneria.gogogo.goview.GoTextView;

/**
 * Abstract base for the code-login layout. It holds the views by position plus the presenter, and
 * subclasses supply setPresenter.
 */
public abstract class LoginSsBinding extends ViewDataBinding {

    @NonNull
    public final GoTextView btnLogin;

    @NonNull
    public final GoTextView btnGetCode;

    @NonNull
    public final GoEditTextView etPhone;

    @NonNull
    public final GoTextView tvTitle;

    @NonNull
    public final GoTextView tvPrivacy;

    @NonNull
    public final GoTextView tvCodeTips;

    @NonNull
    public final LayoutToolbarBinding toolbarBinding;

    @NonNull
    public final TextView tvLoginSafe;

    @NonNull
    public final LinearLayout llCodeTips;

    /**
     * Read when a click arrives, so replacing it changes which presenter receives later clicks.
     */
    public SsActionHandler mPresenter;

    public LoginSsBinding(Object obj, View view, int i,
                             GoTextView btnLogin,
                             GoTextView btnGetCode,
                             GoEditTextView etPhone,
                             GoTextView tvTitle,
                             GoTextView tvPrivacy,
                             GoTextView tvCodeTips,
                             LayoutToolbarBinding toolbarBinding,
                             TextView tvLoginSafe,
                             LinearLayout llCodeTips) {
        // Each view is stored exactly as passed. Which view ends up in which field is decided by
        // the subclass's slot order.
        super(obj, view, i);
        this.btnLogin = btnLogin;
        this.btnGetCode = btnGetCode;
        this.etPhone = etPhone;
        this.tvTitle = tvTitle;
        this.tvPrivacy = tvPrivacy;
        this.tvCodeTips = tvCodeTips;
        this.toolbarBinding = toolbarBinding;
        this.tvLoginSafe = tvLoginSafe;
        this.llCodeTips = llCodeTips;
    }

    public abstract void setPresenter(SsActionHandler loginSsListener);
}
