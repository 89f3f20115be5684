/*
 * Declares the typed view references of a password-login layout plus its included toolbar binding,
 * all filled once by the constructor from positional arguments. It also holds a PwdActionHandler
 * presenter slot that a subclass sets through setPresenter.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goactivity.gologin.GoLoginPwdActView.PwdActionHandler;
import com.valneria.gogogo.goview.GoEditTextView;
import com.valneria.gogogo.goview.GoTextView;

public abstract class LoginPwdBinding extends ViewDataBinding {

    @NonNull
    public final GoTextView tvCodeLogin;

    @NonNull
    public final GoTextView btnSubmit;

    @NonNull
    public final GoEditTextView etPassword;

    @NonNull
    public final GoTextView tvTitle;

    @NonNull
    public final LayoutToolbarBinding toolbarBinding;

    @NonNull
    public final TextView tvPrivacy;

    /**
     * Not final: it is set after construction through setPresenter rather than passed to the
     * constructor.
     */
    public PwdActionHandler mPresenter;

    public LoginPwdBinding(Object obj, View view, int i,
                              GoTextView tvCodeLogin,
                              GoTextView btnSubmit,
                              GoEditTextView etPassword,
                              GoTextView tvTitle,
                              LayoutToolbarBinding toolbarBinding, TextView tvPrivacy) {
        // i is forwarded to ViewDataBinding as its local field count.
        super(obj, view, i);
        this.tvCodeLogin = tvCodeLogin;
        this.btnSubmit = btnSubmit;
        this.etPassword = etPassword;
        this.tvTitle = tvTitle;
        this.toolbarBinding = toolbarBinding;
        this.tvPrivacy = tvPrivacy;
    }

    public abstract void setPresenter(PwdActionHandler loginPwdListener);
}
