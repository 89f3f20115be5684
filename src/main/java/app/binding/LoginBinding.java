/*
 * Declares the login screen's binding. It holds final references to the phone input, submit
 * button, title, privacy and safety texts and safety row, plus an included toolbar binding and a
 * mutable listener slot. The constructor only copies its arguments into fields after the
 * ViewDataBinding base is built.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goactivity.gologin.GoLoginActView;
import com.valneria.gogogo.goview.GoEditTextView;
import com.valneria.gogogo.goview.GoTextView;

public abstract class LoginBinding extends ViewDataBinding {
  /**
   * Not assigned by the constructor, so it is null until set.
   */
  public GoLoginActView.LoginInputHandler listener;

  @NonNull
  public final GoTextView btnSubmit;

  @NonNull
  public final GoEditTextView etPhone;

  @NonNull
  public final GoTextView tvTitle;

  /**
   * A nested binding object rather than a view, so it is reached through its own fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final LinearLayoutCompat llLoginSafe;

  @NonNull
  public final TextView tvLoginSafe;

  /**
   * Argument order must match the implementation's casts. btnSubmit and tvTitle share a type, as do
   * tvPrivacy and tvLoginSafe, so a swap still compiles.
   */
  public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoTextView btnSubmit, GoEditTextView etPhone, GoTextView tvTitle, LayoutToolbarBinding toolbar,
      TextView tvPrivacy, LinearLayoutCompat llLoginSafe, TextView tvLoginSafe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.tvTitle = tvTitle;
    this.toolbar = toolbar;
    this.tvPrivacy = tvPrivacy;
    this.llLoginSafe = llLoginSafe;
    this.tvLoginSafe = tvLoginSafe;
  }

  /**
   * Abstract here, so how the handler is stored and whether a rebind follows is left to the
   * subclass.
   */
  public abstract void setListener(GoLoginActView.LoginInputHandler listener);
}
