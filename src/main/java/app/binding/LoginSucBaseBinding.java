/*
 * Holds typed references to a screen with a submit button, a password input and two titles. It
 * also keeps the binding of an included toolbar layout and the action handler that clicks are sent
 * to. The subclass wires the click listener and implements setListener.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goactivity.gologin.GoLoginSucActView;
import com.valneria.gogogo.goview.GoEditTextView;
import com.valneria.gogogo.goview.GoTextView;

public abstract class LoginSucBaseBinding extends ViewDataBinding {
    /**
     * Read by the subclass when a click arrives; while null, clicks do nothing.
     */
    public GoLoginSucActView.SucActionHandler listener;
    @NonNull
    public final GoTextView btnSubmit;
    @NonNull
    public final GoEditTextView passwordInput;
    @NonNull
    public final GoTextView titleLoginPwd;
    @NonNull
    public final GoTextView titleLoginSuccess;
    @NonNull
    public final LayoutToolbarBinding toolbar;

    public LoginSucBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, GoTextView btnSubmit, GoEditTextView passwordInput, GoTextView titleLoginPwd, GoTextView titleLoginSuccess, LayoutToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.passwordInput = passwordInput;
        this.titleLoginPwd = titleLoginPwd;
        this.titleLoginSuccess = titleLoginSuccess;
        this.toolbar = toolbar;
    }

    public abstract void setListener(GoLoginSucActView.SucActionHandler listener);


}
