/*
 * Declares the views and menu listener variable of the user screen, including an included toolbar
 * held as a LayoutToolbarBinding and a GoUserTwoItemView. A subclass supplies the views through
 * the constructor and implements setListener to store the handler.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goactivity.gouser.GoUuActView;
import com.valneria.gogogo.goview.GoTextView;
import com.valneria.gogogo.goview.GoUserTwoItemView;
import com.valneria.gogogo.goview.GoImageView;

public abstract class UserActBinding extends ViewDataBinding {
  @NonNull
  public final GoImageView goUiAvatar;

  @NonNull
  public final LinearLayout goUiContent;

  @NonNull
  public final LinearLayoutCompat goUiInfo;

  @NonNull
  public final GoTextView goUiStatus;

  @NonNull
  public final GoTextView goUiText;

  @NonNull
  public final GoTextView goUipageAction;

  @NonNull
  public final TextView goUipageHint;

  @NonNull
  public final LinearLayoutCompat goUuActButton;

  @NonNull
  public final LayoutToolbarBinding goUuToolbar;

  @NonNull
  public final GoUserTwoItemView twoItemView;

  /**
   * Handler variable for menu actions; setting it directly bypasses whatever dirty marking
   * setListener performs.
   */
  public GoUuActView.MenuItemListener mListener;

  /**
   * Parameters come in a different order from the field declarations, starting with the toolbar; a
   * subclass must follow this order, and the several GoTextView and LinearLayoutCompat parameters
   * would compile even if swapped.
   */
  public UserActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding goUuToolbar, GoTextView goUiText, GoImageView goUiAvatar,
      GoTextView goUiStatus, LinearLayoutCompat goUiInfo, GoUserTwoItemView twoItemView,
      LinearLayout goUiContent, LinearLayoutCompat goUuActButton, GoTextView goUipageAction,
      TextView goUipageHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goUiAvatar = goUiAvatar;
    this.goUiContent = goUiContent;
    this.goUiInfo = goUiInfo;
    this.goUiStatus = goUiStatus;
    this.goUiText = goUiText;
    this.goUipageAction = goUipageAction;
    this.goUipageHint = goUipageHint;
    this.goUuActButton = goUuActButton;
    this.goUuToolbar = goUuToolbar;
    this.twoItemView = twoItemView;
  }

  /**
   * Subclasses implement this to store the handler in mListener.
   */
  public abstract void setListener(GoUuActView.MenuItemListener listener);
}
