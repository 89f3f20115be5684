/*
 * Maps a layout holding a WebView, a progress bar, a state view and a notice strip into six slots
 * and hands five of them to WebBinding. With no variables or listeners, the dirty mask only tracks
 * whether invalidateAll has run since the last executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.valneria.gogogo.goview.GoStateView;
import com.valneria.gogogo.goview.GoTextView;
import com.gotoloan.cash.R;

public class WebBindingImpl extends WebBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Slots 1 to 5 come from these ids and slot 0 is the root, so mapBindings is given 6.
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_notice_tips, 1);
        sViewsWithIds.put(R.id.tv_notice_tips, 2);
        sViewsWithIds.put(R.id.loan_progress, 3);
        sViewsWithIds.put(R.id.webview, 4);
        sViewsWithIds.put(R.id.goStatusView, 5);
    }
    @NonNull
    public final LinearLayoutCompat mRootLayout;
    public long mDirtyFlags;

    public WebBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public WebBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow WebBinding's parameter order, not slot order: slot 5 (goStatusView)
        // becomes statusView and slot 4 (webview) becomes webView.
        super(bindingComponent, view, 0,
                (GoStateView) objArr[5],
                (LinearLayout) objArr[1],
                (ProgressBar) objArr[3],
                (GoTextView) objArr[2],
                (WebView) objArr[4]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (LinearLayoutCompat) objArr[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        // Replaces the -1 set just above with bit 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no view updates; clearing the mask ends the pending state.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
