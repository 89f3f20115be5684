/*
 * Declares the views and listener variable of the registration screen, including an included
 * toolbar held as its own LayoutToolbarBinding. RegistActBindingImpl supplies the views and routes
 * clicks on three of them to whatever handler setListener last stored in mListener.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goactivity.gologin.GoRegistActView;
import com.valneria.gogogo.goview.GoEditTextView;
import com.valneria.gogogo.goview.GoTextView;

public abstract class RegistActBinding extends ViewDataBinding {
  @NonNull
  public final GoTextView goRegistCode;

  @NonNull
  public final GoEditTextView goRegistCodeEdit;

  @NonNull
  public final GoTextView goRegistIvBack;

  @NonNull
  public final GoEditTextView goRegistPassword;

  @NonNull
  public final TextView goRegistPhone;

  @NonNull
  public final GoTextView goRegistTip;

  @NonNull
  public final GoTextView goRegistTv;

  @NonNull
  public final LayoutToolbarBinding goToolbar;

  @NonNull
  public final TextView goTvPrivacy;

  @NonNull
  public final LinearLayout llCodeTips;

  /**
   * Handler that receives click actions; the implementing class reads it at click time, so
   * replacing it takes effect on the next click.
   */
  public GoRegistActView.RegistActionHandler mListener;

  /**
   * Note the parameter order differs from nothing in the fields but must be followed exactly by
   * subclasses, since several parameters share the GoTextView and GoEditTextView types.
   */
  public RegistActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoTextView goRegistCode, GoEditTextView goRegistCodeEdit, GoTextView goRegistIvBack,
      GoEditTextView goRegistPassword, TextView goRegistPhone, GoTextView goRegistTip,
      GoTextView goRegistTv, LayoutToolbarBinding goToolbar, TextView goTvPrivacy,
      LinearLayout llCodeTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goRegistCode = goRegistCode;
    this.goRegistCodeEdit = goRegistCodeEdit;
    this.goRegistIvBack = goRegistIvBack;
    this.goRegistPassword = goRegistPassword;
    this.goRegistPhone = goRegistPhone;
    this.goRegistTip = goRegistTip;
    this.goRegistTv = goRegistTv;
    this.goToolbar = goToolbar;
    this.goTvPrivacy = goTvPrivacy;
    this.llCodeTips = llCodeTips;
  }

  /**
   * Implemented by RegistActBindingImpl to store the handler and set its dirty bit.
   */
  public abstract void setListener(GoRegistActView.RegistActionHandler listener);
}
