/*
 * Declares the view fields and the bean variable for one loan list item. LoanItemBindingImpl
 * locates the views, passes them up through this constructor, and implements setBean, whose bean
 * later fills the name and score texts on a rebind. The views are fixed once constructed, while
 * mBean can change afterwards and is read again on each rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.gobean.GoIBean;
import com.valneria.gogogo.goview.GoTextView;
import com.valneria.gogogo.goview.GoImageView;

public abstract class LoanItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView goAmount;

  @NonNull
  public final TextView goHour;

  @NonNull
  public final ImageView goImage;

  @NonNull
  public final TextView goInterest;

  @NonNull
  public final TextView goMinute;

  @NonNull
  public final TextView goName;

  @NonNull
  public final TextView goOpen;

  @NonNull
  public final TextView goReloan;

  @NonNull
  public final TextView goScore;

  @NonNull
  public final TextView goSecond;

  @NonNull
  public final GoImageView goStar;

  @NonNull
  public final AppCompatImageView goTagIcon;

  @NonNull
  public final TextView goTagTxt;

  @NonNull
  public final LinearLayout lineInterest;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayoutCompat llGoTag;

  @NonNull
  public final LinearLayout llGoTime;

  @NonNull
  public final LinearLayout llItemMain;

  @NonNull
  public final GoTextView tvDetail;

  @NonNull
  public final TextView tvReloan;

  @NonNull
  public final GoTextView tvSafeTips;

  /**
   * Current item bean, read by the subclass in executeBindings; assigning it directly marks
   * nothing dirty, so the views only pick a new value up on a rebind triggered some other way,
   * whereas setBean sets the flag itself.
   */
  public GoIBean mBean;

  /**
   * Views arrive as one long positional list; a subclass must follow this parameter order, not the
   * field order, and swapping two same-typed TextViews here would still compile but bind the wrong
   * views.
   */
  public LoanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goAmount, TextView goHour, ImageView goImage, TextView goInterest,
      TextView goMinute, TextView goName, TextView goOpen, TextView goReloan, TextView goScore,
      TextView goSecond, GoImageView goStar, AppCompatImageView goTagIcon, TextView goTagTxt,
      LinearLayout lineInterest, LinearLayout llDetail, LinearLayoutCompat llGoTag,
      LinearLayout llGoTime, LinearLayout llItemMain, GoTextView tvDetail, TextView tvReloan,
      GoTextView tvSafeTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goAmount = goAmount;
    this.goHour = goHour;
    this.goImage = goImage;
    this.goInterest = goInterest;
    this.goMinute = goMinute;
    this.goName = goName;
    this.goOpen = goOpen;
    this.goReloan = goReloan;
    this.goScore = goScore;
    this.goSecond = goSecond;
    this.goStar = goStar;
    this.goTagIcon = goTagIcon;
    this.goTagTxt = goTagTxt;
    this.lineInterest = lineInterest;
    this.llDetail = llDetail;
    this.llGoTag = llGoTag;
    this.llGoTime = llGoTime;
    this.llItemMain = llItemMain;
    this.tvDetail = tvDetail;
    this.tvReloan = tvReloan;
    this.tvSafeTips = tvSafeTips;
  }

  /**
   * Implemented by LoanItemBindingImpl to store the bean, set its dirty bit and request a rebind.
   */
  public abstract void setBean(GoIBean bean);
}
