/*
 * Declares the home screen's binding: final view references fixed at construction, plus a mutable
 * viewModel slot. The abstract constructor first builds the ViewDataBinding base, then copies each
 * argument into its same-named field. A subclass supplies the views and decides what setViewModel
 * stores or rebinds.
 */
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

public abstract class HomeBinding extends ViewDataBinding {
  /**
   * Not final and not set by the constructor, so it stays null until something assigns it; nothing
   * in this class writes it.
   */
  public HomeFragment.ActionHandler viewModel;

  @NonNull
  public final FrameLayout flLeftInfo;

  @NonNull
  public final FrameLayout flRightInfo;

  @NonNull
  public final GoTextView btnApply;

  @NonNull
  public final GoHomeView homeView;

  @NonNull
  public final GoImageView goHomeTip1;

  @NonNull
  public final GoImageView goHomeTip2;

  @NonNull
  public final GoImageView goHomeTip3;

  @NonNull
  public final GoImageView ivUser;

  /**
   * goPoint and dividerBottom are typed as plain View, so the constructor accepts any view class
   * for them.
   */
  @NonNull
  public final View goPoint;

  @NonNull
  public final GoImageView ivHomeTips;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayoutCompat llHomeStatus;

  @NonNull
  public final LinearLayoutCompat llHomeStatusAmount;

  @NonNull
  public final LinearLayoutCompat llLeftInfo;

  /**
   * Typed as the framework LinearLayout, unlike the LinearLayoutCompat fields around it. Those two
   * classes are distinct, so code that handles the ll fields together cannot assume one type.
   */
  @NonNull
  public final LinearLayout llNoticeTips;

  @NonNull
  public final LinearLayoutCompat llRightInfo;

  @NonNull
  public final LinearLayoutCompat llSafe;

  /**
   * These four amount and status views are GoTextView, while tvLeftStatus, tvRightStatus and
   * tvSafe are plain TextView, so only the former accept GoTextView-specific calls.
   */
  @NonNull
  public final GoTextView tvHomeAmount;

  @NonNull
  public final GoTextView tvHomeStatus;

  @NonNull
  public final GoTextView tvHomeTotalAmount;

  @NonNull
  public final GoTextView tvHomeUserAmount;

  @NonNull
  public final GoTextView tvLeft;

  @NonNull
  public final TextView tvLeftStatus;

  @NonNull
  public final GoTextView tvNoticeTips;

  @NonNull
  public final GoTextView tvRight;

  @NonNull
  public final TextView tvRightStatus;

  @NonNull
  public final TextView tvSafe;

  /**
   * Twenty-seven views in fixed order. Several types repeat (FrameLayout, GoImageView,
   * GoTextView, TextView, View), so a swapped pair still compiles but binds the wrong view.
   */
  public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLeftInfo, FrameLayout flRightInfo, GoTextView btnApply, GoHomeView homeView,
      GoImageView goHomeTip1, GoImageView goHomeTip2, GoImageView goHomeTip3, GoImageView ivUser,
      View goPoint, GoImageView ivHomeTips, View dividerBottom, LinearLayoutCompat llHomeStatus,
      LinearLayoutCompat llHomeStatusAmount, LinearLayoutCompat llLeftInfo, LinearLayout llNoticeTips,
      LinearLayoutCompat llRightInfo, LinearLayoutCompat llSafe, GoTextView tvHomeAmount,
      GoTextView tvHomeStatus, GoTextView tvHomeTotalAmount, GoTextView tvHomeUserAmount, GoTextView tvLeft,
      TextView tvLeftStatus, GoTextView tvNoticeTips, GoTextView tvRight, TextView tvRightStatus,
      TextView tvSafe) {
    // Java requires the super call first; _localFieldCount is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.flLeftInfo = flLeftInfo;
    this.flRightInfo = flRightInfo;
    this.btnApply = btnApply;
    this.homeView = homeView;
    this.goHomeTip1 = goHomeTip1;
    this.goHomeTip2 = goHomeTip2;
    this.goHomeTip3 = goHomeTip3;
    this.ivUser = ivUser;
    this.goPoint = goPoint;
    this.ivHomeTips = ivHomeTips;
    this.dividerBottom = dividerBottom;
    this.llHomeStatus = llHomeStatus;
    this.llHomeStatusAmount = llHomeStatusAmount;
    this.llLeftInfo = llLeftInfo;
    this.llNoticeTips = llNoticeTips;
    this.llRightInfo = llRightInfo;
    this.llSafe = llSafe;
    this.tvHomeAmount = tvHomeAmount;
    this.tvHomeStatus = tvHomeStatus;
    this.tvHomeTotalAmount = tvHomeTotalAmount;
    this.tvHomeUserAmount = tvHomeUserAmount;
    this.tvLeft = tvLeft;
    this.tvLeftStatus = tvLeftStatus;
    this.tvNoticeTips = tvNoticeTips;
    this.tvRight = tvRight;
    this.tvRightStatus = tvRightStatus;
    this.tvSafe = tvSafe;
  }

  /**
   * Abstract, so whether the handler lands in viewModel and whether a rebind is requested depends
   * entirely on the subclass.
   */
  public abstract void setViewModel(HomeFragment.ActionHandler viewModel);
}
