/*
 * Binds the item layout by mapping nine view ids to slots 1 to 9 of a bindings array, with slot 0
 * as the root RelativeLayout. The constructor casts those slots into the base fields, tags the
 * root and schedules one pass. executeBindings only clears the flag, because there are no
 * variables or observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goview.GoImageView;
import com.gotoloan.cash.R;

public class CouponItemBinding extends CouponItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public CouponItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers root slot 0 plus the nine ids in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    public CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order: for example, couponButton is slot 8 (tvCouponBtn) and
        // couponLabel is slot 9 (tvCouponLabel).
        super(bindingComponent, root, 0, (GoImageView)bindings[1], (ImageView)bindings[2], (TextView)bindings[8], (TextView)bindings[7], (TextView)bindings[9], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[6]);
        rootLayout = (RelativeLayout)bindings[0];
        // Clears the tag the inflated root carried for mapping; setRootTag then tags the root with
        // this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. hasPendingBindings() stays true until executeBindings() clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_bg, 1);
        viewsWithIds.put(R.id.ivCouponLogo, 2);
        viewsWithIds.put(R.id.tvCouponName, 3);
        viewsWithIds.put(R.id.tvCouponProbability, 4);
        viewsWithIds.put(R.id.tvCouponProbabilityExplain, 5);
        viewsWithIds.put(R.id.tvCouponValidateTime, 6);
        viewsWithIds.put(R.id.tvCouponCouponName, 7);
        viewsWithIds.put(R.id.tvCouponBtn, 8);
        viewsWithIds.put(R.id.tvCouponLabel, 9);
    }
}
