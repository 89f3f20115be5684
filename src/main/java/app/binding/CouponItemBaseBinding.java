/*
 * Holds typed references to an item layout with one custom icon view, one image view and seven
 * text views. It has no data variable and no setter, so the subclass only wires the views and
 * callers fill them directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goview.GoImageView;

public abstract class CouponItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final GoImageView couponIcon;
    @NonNull
    public final ImageView couponLogo;
    @NonNull
    public final TextView couponButton;
    @NonNull
    public final TextView couponCouponName;
    @NonNull
    public final TextView couponLabel;
    @NonNull
    public final TextView couponName;
    @NonNull
    public final TextView couponProbability;
    @NonNull
    public final TextView couponProbabilityExplain;
    @NonNull
    public final TextView couponValidateTime;

    /**
     * Only copies the views into final fields. The argument order must match the casts the
     * subclass makes from its bindings array.
     */
    public CouponItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, GoImageView couponIcon, ImageView couponLogo, TextView couponButton, TextView couponCouponName, TextView couponLabel, TextView couponName, TextView couponProbability, TextView couponProbabilityExplain, TextView couponValidateTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponIcon = couponIcon;
        this.couponLogo = couponLogo;
        this.couponButton = couponButton;
        this.couponCouponName = couponCouponName;
        this.couponLabel = couponLabel;
        this.couponName = couponName;
        this.couponProbability = couponProbability;
        this.couponProbabilityExplain = couponProbabilityExplain;
        this.couponValidateTime = couponValidateTime;
    }


}
