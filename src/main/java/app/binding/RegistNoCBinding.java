/*
 * Declares the views and listener variable of the screen with two password fields and a
 * confirm-style button, goRegistNew, plus an included toolbar held as a LayoutToolbarBinding.
 * RegistNoCBindingImpl supplies the views and sends clicks on goRegistNew to the handler in
 * mListener.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goactivity.gologin.GoRegistNoCView;
import com.valneria.gogogo.goview.GoEditTextView;
import com.valneria.gogogo.goview.GoTextView;

public abstract class RegistNoCBinding extends ViewDataBinding {
  @NonNull
  public final GoTextView goRegistNew;

  @NonNull
  public final GoTextView goRegistNoCTips;

  @NonNull
  public final GoEditTextView goRegistPassword;

  @NonNull
  public final GoEditTextView goRegistPassword2;

  @NonNull
  public final LayoutToolbarBinding goToolbar;

  @NonNull
  public final TextView goTvPrivacy;

  /**
   * Handler read at click time by the implementing class, so changing it needs no rebind.
   */
  public GoRegistNoCView.RegistNoCActionHandler mListener;

  /**
   * Subclasses must follow this parameter order; the two GoEditTextView parameters share a type,
   * so swapping them would compile but exchange the password fields.
   */
  public RegistNoCBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoTextView goRegistNew, GoTextView goRegistNoCTips, GoEditTextView goRegistPassword,
      GoEditTextView goRegistPassword2, LayoutToolbarBinding goToolbar, TextView goTvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goRegistNew = goRegistNew;
    this.goRegistNoCTips = goRegistNoCTips;
    this.goRegistPassword = goRegistPassword;
    this.goRegistPassword2 = goRegistPassword2;
    this.goToolbar = goToolbar;
    this.goTvPrivacy = goTvPrivacy;
  }

  /**
   * Implemented by RegistNoCBindingImpl to store the handler and set its dirty bit.
   */
  public abstract void setListener(GoRegistNoCView.RegistNoCActionHandler listener);
}
