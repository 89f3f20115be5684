/*
 * Binds a tab bar in which three tab containers each get their own CallbackListener with source
 * ids 1, 2 and 3. onClick turns those ids into tab indexes 0, 1 and 2 for the tab listener held in
 * the base class. invalidateAll sets bit 0x2, which makes executeBindings attach all three
 * listeners. After that only tabListener changes, and it is read on each click. The static block
 * maps seven views to slots 4 to 10; the tabs in slots 1 to 3 are not in it and have their tags
 * cleared in the constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.CallbackListener;

import com.valneria.gogogo.goactivity.gomain.GoMainActView;
import com.valneria.gogogo.goview.GoViewPage;
import com.gotoloan.cash.R;

public class MainActBinding extends MainTabBaseBinding implements CallbackListener.CallbackHandler {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    /**
     * Created once and reused on every full rebind; each carries its own source id so onClick can
     * tell the tabs apart.
     */
    public final View.OnClickListener bonusListener;
    public final View.OnClickListener imageListener;
    public final View.OnClickListener orderListener;
    // 0x1L: tab listener changed, 0x2L: full rebind
    public long dirtyFlags = -1L;

    public MainActBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: root 0, tabs 1 to 3, and the seven mapped ids in slots 4 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    public MainActBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the base constructor: bottomBar is slot 7 (bottom), goBonus slot 5,
        // imageTab slot 1, orderTab slot 2, bonusTab slot 3 and viewPage slot 4.
        super(bindingComponent, root, 0, (LinearLayoutCompat)bindings[7], (FrameLayout)bindings[5], (LinearLayout)bindings[1], (ImageView)bindings[8], (ImageView)bindings[9], (LinearLayout)bindings[2], (TextView)bindings[10], (LinearLayout)bindings[3], (GoViewPage)bindings[4], (View)bindings[6]);
        imageTab.setTag(null);
        orderTab.setTag(null);
        bonusTab.setTag(null);
        rootLayout = (LinearLayoutCompat)bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Source ids are imageTab 1, orderTab 2 and bonusTab 3; onClick relies on exactly these
        // values.
        bonusListener = new CallbackListener(this, 3);
        imageListener = new CallbackListener(this, 1);
        orderListener = new CallbackListener(this, 2);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setTabListener(GoMainActView.TabSelectListener tabListener) {
        this.tabListener = tabListener;
        // Mark the tab listener dirty and rebind
        synchronized (this) {
            // executeBindings() never tests 0x1. onClick reads tabListener at click time, so the new value is
            // used without a rebind.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    // callback listeners
    @Override
    public final void onClick(int sourceId, View callbackView) {
        // Example: a tap on bonusTab arrives with sourceId 3 and calls onTabSelected(2). Any other
        // id matches no case and makes no call.
        boolean i = false;
        switch(sourceId) {
            case 1:
            {
                // Each case reads the field into a local once, so the null check and the call use
                // the same reference.
                GoMainActView.TabSelectListener tabListener = this.tabListener;
                i = (tabListener != null);
                if (i) { tabListener.onTabSelected(0); }
                break;
            }
            case 2:
            {
                GoMainActView.TabSelectListener tabListener = this.tabListener;
                i = (tabListener != null);
                if (i) { tabListener.onTabSelected(1); }
                break;
            }
            case 3:
            {
                GoMainActView.TabSelectListener tabListener = this.tabListener;
                i = (tabListener != null);
                if (i) { tabListener.onTabSelected(2); }
                break;
            }
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind (bit 0x2) reattaches the listeners. A pass with only 0x1 set clears
        // the flags and changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageTab.setOnClickListener(this.imageListener);
            this.orderTab.setOnClickListener(this.orderListener);
            this.bonusTab.setOnClickListener(this.bonusListener);
        }
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.goviewpage, 4);
        viewsWithIds.put(R.id.go_Bonus, 5);
        viewsWithIds.put(R.id.view, 6);
        viewsWithIds.put(R.id.bottom, 7);
        viewsWithIds.put(R.id.go_image_list, 8);
        viewsWithIds.put(R.id.go_image_order, 9);
        viewsWithIds.put(R.id.go_notice, 10);
    }
}
