/*
 * Declares the typed view references of a code-login layout, its included toolbar binding and an
 * SsActionHandler presenter. The constructor stores each argument in order into final fields. The
 * presenter stays null until a subclass's setPresenter fills it, so the views are usable as soon
 * as the binding exists, but clicks reach a presenter only after that setter runs.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goactivity.gologin.GoLoginSsActView.SsActionHandler;
import com.valneria.gogogo.goview.GoEditTextView;
import com.valneria.gogogo.goview.GoTextView;

public abstract class LoginSsBinding extends ViewDataBinding {

    @NonNull
    public final GoTextView btnLogin;

    @NonNull
    public final GoTextView btnClose;

    @NonNull
    public final GoEditTextView etCode;

    @NonNull
    public final GoTextView btnResend;

    @NonNull
    public final GoTextView tvVoice;

    @NonNull
    public final GoTextView tvTitle;

    @NonNull
    public final LayoutToolbarBinding toolbarBinding;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final LinearLayout llCodeTips;

    /**
     * Mutable and null until setPresenter runs; LoginSsBindingImpl reads it on each click.
     */
    public SsActionHandler mPresenter;

    public LoginSsBinding(Object obj, View view, int i,
                             GoTextView btnLogin,
                             GoTextView btnClose,
                             GoEditTextView etCode,
                             GoTextView btnResend,
                             GoTextView tvVoice,
                             GoTextView tvTitle,
                             LayoutToolbarBinding toolbarBinding,
                             TextView tvPrivacy,
                             LinearLayout llCodeTips) {
        // i becomes ViewDataBinding's local field count.
        super(obj, view, i);
        this.btnLogin = btnLogin;
        this.btnClose = btnClose;
        this.etCode = etCode;
        this.btnResend = btnResend;
        this.tvVoice = tvVoice;
        this.tvTitle = tvTitle;
        this.toolbarBinding = toolbarBinding;
        this.tvPrivacy = tvPrivacy;
        this.llCodeTips = llCodeTips;
    }

    public abstract void setPresenter(SsActionHandler loginSsListener);
}
