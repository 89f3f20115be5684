package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.home.ui.HomeFragment;

import com.valneria.gogogo.goview.GoHomeView;
import com.valneria.gogogo.goview.GoTextView;
import com.valneria.gogogo.goview.GoImageView;

/**
 * Base binding for the home layout. Every view field is final and NonNull, assigned once from the
 * inflated views. Implementations must pass them in the constructor's exact parameter order.
 */
public abstract class HomeBinding extends ViewDataBinding {
  /**
   * Despite the name, this holds an action handler, set through setViewModel.
   */
  public HomeFragment.ActionHandler viewModel;

  @NonNull
  public final FrameLayout flHomeBanner;

  @NonNull
  public final FrameLayout flHomeCard;

  @NonNull
  public final GoTextView goTitleHome;

  @NonNull
  public final GoHomeView homeView;

  @NonNull
  public final GoImageView ivBanner;

  @NonNull
  public final GoImageView ivLogo;

  @NonNull
  public final GoImageView ivIcon1;

  @NonNull
  public final GoImageView ivIcon2;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final GoImageView ivIcon3;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayoutCompat llMenuOne;

  @NonNull
  public final LinearLayoutCompat llMenuTwo;

  @NonNull
  public final LinearLayoutCompat llMenuThree;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayoutCompat llMenuFour;

  @NonNull
  public final LinearLayoutCompat llMenuFive;

  @NonNull
  public final GoTextView goLabel1;

  @NonNull
  public final GoTextView goLabel2;

  @NonNull
  public final GoTextView goLabel3;

  @NonNull
  public final GoTextView goLabel4;

  @NonNull
  public final GoTextView goLabel5;

  @NonNull
  public final TextView tvLabel6;

  @NonNull
  public final GoTextView goLabel7;

  @NonNull
  public final GoTextView goLabel8;

  @NonNull
  public final TextView tvLabel9;

  @NonNull
  public final TextView tvLabel10;

  /**
   * Twenty-seven views in fixed order. Several types repeat (FrameLayout, GoImageView,
   * GoTextView, TextView, View), so a swapped pair still compiles but binds the wrong view.
   */
  public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flHomeBanner, FrameLayout flHomeCard, GoTextView goTitleHome, GoHomeView homeView,
      GoImageView ivBanner, GoImageView ivLogo, GoImageView ivIcon1, GoImageView ivIcon2,
      View dividerTop, GoImageView ivIcon3, View dividerBottom, LinearLayoutCompat llMenuOne,
      LinearLayoutCompat llMenuTwo, LinearLayoutCompat llMenuThree, LinearLayout llContainer,
      LinearLayoutCompat llMenuFour, LinearLayoutCompat llMenuFive, GoTextView goLabel1,
      GoTextView goLabel2, GoTextView goLabel3, GoTextView goLabel4, GoTextView goLabel5,
      TextView tvLabel6, GoTextView goLabel7, GoTextView goLabel8, TextView tvLabel9,
      TextView tvLabel10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHomeBanner = flHomeBanner;
    this.flHomeCard = flHomeCard;
    this.goTitleHome = goTitleHome;
    this.homeView = homeView;
    this.ivBanner = ivBanner;
    this.ivLogo = ivLogo;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.dividerTop = dividerTop;
    this.ivIcon3 = ivIcon3;
    this.dividerBottom = dividerBottom;
    this.llMenuOne = llMenuOne;
    this.llMenuTwo = llMenuTwo;
    this.llMenuThree = llMenuThree;
    this.llContainer = llContainer;
    this.llMenuFour = llMenuFour;
    this.llMenuFive = llMenuFive;
    this.goLabel1 = goLabel1;
    this.goLabel2 = goLabel2;
    this.goLabel3 = goLabel3;
    this.goLabel4 = goLabel4;
    this.goLabel5 = goLabel5;
    this.tvLabel6 = tvLabel6;
    this.goLabel7 = goLabel7;
    this.goLabel8 = goLabel8;
    this.tvLabel9 = tvLabel9;
    this.tvLabel10 = tvLabel10;
  }

  /**
   * Implementations keep the handler in viewModel.
   */
  public abstract void setViewModel(HomeFragment.ActionHandler viewModel);
}
