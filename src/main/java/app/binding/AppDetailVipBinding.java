/*
 * Binds one layout in three steps. The static block maps each view id to a slot in a bindings
 * array, the first constructor has mapBindings fill that array from the inflated root, and the
 * second casts slots 1 to 9 into the base fields and keeps slot 0 as rootLayout. The dirty flag
 * only records whether the first pass has run. executeBindings just clears it and writes nothing
 * to the views, so no variable drives this layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.gobean.GoAppDetailVipList;
import com.valneria.gogogo.goview.GoTextView;
import com.valneria.gogogo.goview.GoImageView;
import com.gotoloan.cash.R;

public class AppDetailVipBinding extends AppDetailVipBaseBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    public long dirtyFlags = -1L;

    public AppDetailVipBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: slot 0 for the root plus the nine ids registered in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    public AppDetailVipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in id-map order, not parameter order: for example, tvAppActual comes
        // from slot 8 and tvAppAmount from slot 5, so both lists must change together.
        super(bindingComponent, root, 0, (GoImageView)bindings[2], (GoImageView)bindings[3], (GoImageView)bindings[4], (GoTextView)bindings[8], (GoTextView)bindings[5], (GoTextView)bindings[6], (GoTextView)bindings[9], (TextView)bindings[1], (GoTextView)bindings[7]);
        rootLayout = (LinearLayoutCompat)bindings[0];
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
            // 0x2 is the only bit ever set. hasPendingBindings() reports pending work until
            // executeBindings() clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setVipList(GoAppDetailVipList vipList) {
        // Stores the reference only. No dirty bit is set, no rebind is requested, and executeBindings()
        // does not read it.
        this.vipList = vipList;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so nothing can be bound through the generic setter; setVipList
        // is the only way to pass data.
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
        viewsWithIds.put(R.id.tvAppLevel, 1);
        viewsWithIds.put(R.id.icAppLevel1, 2);
        viewsWithIds.put(R.id.icAppLevel2, 3);
        viewsWithIds.put(R.id.icAppLevel3, 4);
        viewsWithIds.put(R.id.tvAppAmount, 5);
        viewsWithIds.put(R.id.tvAppBtn, 6);
        viewsWithIds.put(R.id.tvAppTerm, 7);
        viewsWithIds.put(R.id.tvAppActual, 8);
        viewsWithIds.put(R.id.tvAppInterest, 9);
    }
}
