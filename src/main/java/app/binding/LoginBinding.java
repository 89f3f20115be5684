package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goactivity.gologin.GoLoginActView;
import com.valneria.gogogo.goview.GoEditTextView;
import com.valneria.gogogo.goview.GoTextView;

/**
 * Base binding for the phone login layout with the included toolbar. etPhone is the input field.
 */
public abstract class LoginBinding extends ViewDataBinding {
  public GoLoginActView.LoginInputHandler listener;

  @NonNull
  public final GoTextView goTitle;

  @NonNull
  public final GoEditTextView etPhone;

  @NonNull
  public final GoTextView goHint;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final LinearLayoutCompat llLogin;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Argument order must match the implementation's casts. goTitle and goHint share a type, as do
   * tvHint and tvAgreement, so a swap still compiles.
   */
  public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoTextView goTitle, GoEditTextView etPhone, GoTextView goHint, LayoutToolbarBinding toolbar,
      TextView tvHint, LinearLayoutCompat llLogin, TextView tvAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goTitle = goTitle;
    this.etPhone = etPhone;
    this.goHint = goHint;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.llLogin = llLogin;
    this.tvAgreement = tvAgreement;
  }

  /**
   * Implementations keep the handler in listener.
   */
  public abstract void setListener(GoLoginActView.LoginInputHandler listener);
}
