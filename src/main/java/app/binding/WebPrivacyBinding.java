/*
 * Binds a layout with an included toolbar and one WebView. Slot 1 holds the toolbar's binding and
 * slot 2 the WebView. Invalidating this binding also invalidates the toolbar, and both pending
 * state and executeBindings pass through to it. There are no variables, so this binding's own pass
 * only clears its flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gotoloan.cash.R;

public class WebPrivacyBinding extends WebPrivacyBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    public long dirtyFlags = -1L;

    public WebPrivacyBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root 0, toolbar include 1 and WebView 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public WebPrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LayoutToolbarBinding)bindings[1], (WebView)bindings[2]);
        // Must come before invalidateAll() in this constructor, because invalidateAll() calls toolbar.invalidateAll().
        setContainedBinding(toolbar);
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
        // Reports work still pending in the toolbar even after this binding's own flag has been
        // cleared.
        if (toolbar.hasPendingBindings()) { return true; }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is only a marker, because executeBindings() never reads the flags.
            dirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Flushes the toolbar's pending bindings in the same pass, so executing this binding also
        // updates the toolbar.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    static {
        final String[] layouts = {"layout_toolbar"};
        final int[] layoutIds = {R.layout.layout_toolbar};
        // 3 matches the slot count; setIncludes places layout_toolbar, included under the root
        // (index 0), into slot 1.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, layouts, new int[] {1}, layoutIds);
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.go_web_privacy, 2);
    }
}
