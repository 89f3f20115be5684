/*
 * Binds a layout of a SwipeRefreshLayout, a RecyclerView, a container and a text view, mapped by
 * id into slots 1 to 4 with the root in slot 0. With no variables or includes, the only state is
 * the dirty flag marking the first pass. executeBindings clears it and writes nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valneria.gogogo.goview.GoTextView;
import com.gotoloan.cash.R;

public class RefreshRecyclerEmptyBinding extends RefreshRecyclerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    public long dirtyFlags = -1L;

    public RefreshRecyclerEmptyBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public RefreshRecyclerEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // container comes from slot 3 (llEmpty), recyclerView from slot 2, refreshLayout from slot
        // 1 and emptyText from slot 4. These casts throw if a view in the layout changes type.
        super(bindingComponent, root, 0, (LinearLayoutCompat)bindings[3], (RecyclerView)bindings[2], (SwipeRefreshLayout)bindings[1], (GoTextView)bindings[4]);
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
            // Bit 1 is the only flag. hasPendingBindings() stays true until executeBindings() runs once.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so nothing can be bound through the generic setter.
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
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.refresh_layout, 1);
        viewsWithIds.put(R.id.recyclerview, 2);
        viewsWithIds.put(R.id.llEmpty, 3);
        viewsWithIds.put(R.id.tvEmpty, 4);
    }
}
