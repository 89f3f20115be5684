/*
 * Holds typed references to the OTP screen's views, including the nested toolbar binding, plus the
 * handler that submit clicks reach. The constructor only copies its view arguments into final
 * fields once the ViewDataBinding base is built. CheckOtpBindingImpl supplies those views from its
 * mapped array and implements setListener.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goactivity.gologin.GoCheckOtpActView;
import com.valneria.gogogo.goview.GoNumberView;
import com.valneria.gogogo.goview.GoTextView;

public abstract class CheckOtpBinding extends ViewDataBinding {
  /**
   * CheckOtpBindingImpl.onClick reads this field at click time. Assigning a new handler therefore
   * takes effect on the next click without waiting for a rebind, and while it is null, clicks are
   * dropped.
   */
  public GoCheckOtpActView.OtpInputHandler listener;

  @NonNull
  public final GoTextView btnSubmit;

  @NonNull
  public final GoTextView goTitleLogin;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final GoNumberView otpVerificationCode;

  @NonNull
  public final TextView tvOtpEnd;

  @NonNull
  public final TextView tvOtpStart;

  public CheckOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoTextView btnSubmit, GoTextView goTitleLogin, LayoutToolbarBinding toolbar,
      GoNumberView otpVerificationCode, TextView tvOtpEnd, TextView tvOtpStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.goTitleLogin = goTitleLogin;
    this.toolbar = toolbar;
    this.otpVerificationCode = otpVerificationCode;
    this.tvOtpEnd = tvOtpEnd;
    this.tvOtpStart = tvOtpStart;
  }

  /**
   * The Impl routes clicks on btnSubmit to this handler. A null handler makes those clicks do
   * nothing.
   */
  public abstract void setListener(GoCheckOtpActView.OtpInputHandler listener);
}
