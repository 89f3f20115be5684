/*
 * Holds final references to the nine views of a coupon item. The constructor assigns them once
 * from the views a subclass has found and passes the local field count on to ViewDataBinding.
 * Nothing is bound by expression, so these fields are the only way callers reach the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goview.GoTextView;
import com.valneria.gogogo.goview.GoImageView;

/**
 * Views of one coupon item. No bindable variable is declared, so callers fill these views
 * directly.
 */
public abstract class QuanItemBinding extends ViewDataBinding {
  @NonNull
  public final GoImageView ivQuanDo;

  @NonNull
  public final ImageView ivQuanImage;

  @NonNull
  public final GoTextView tvQuanCouponName;

  @NonNull
  public final GoTextView tvQuanDo;

  @NonNull
  public final TextView tvQuanLabel;

  @NonNull
  public final TextView tvQuanName;

  @NonNull
  public final GoTextView tvQuanProbability;

  @NonNull
  public final GoTextView tvQuanProbabilityExplain;

  @NonNull
  public final GoTextView tvQuanValidateTime;

  /**
   * Parameters are in alphabetical name order, which matches the field order. A subclass must pass
   * the views in this order.
   */
  public QuanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoImageView ivQuanDo, ImageView ivQuanImage, GoTextView tvQuanCouponName,
      GoTextView tvQuanDo, TextView tvQuanLabel, TextView tvQuanName, GoTextView tvQuanProbability,
      GoTextView tvQuanProbabilityExplain, GoTextView tvQuanValidateTime) {
    // _localFieldCount sizes the observable fields that ViewDataBinding tracks;
    // QuanItemBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned in parameter order. Swapping two arguments of the same type would still compile but
    // would point a field at the wrong view.
    this.ivQuanDo = ivQuanDo;
    this.ivQuanImage = ivQuanImage;
    this.tvQuanCouponName = tvQuanCouponName;
    this.tvQuanDo = tvQuanDo;
    this.tvQuanLabel = tvQuanLabel;
    this.tvQuanName = tvQuanName;
    this.tvQuanProbability = tvQuanProbability;
    this.tvQuanProbabilityExplain = tvQuanProbabilityExplain;
    this.tvQuanValidateTime = tvQuanValidateTime;
  }
}
