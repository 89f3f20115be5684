package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import callback.CallbackListener;

import com.valneria.gogogo.goactivity.gologin.GoLoginActView.LoginActListener;
import com.valneria.gogogo.goview.GoEditTextView;
import com.valneria.gogogo.goview.GoTextView;
import com.gotoloan.cash.R;

/**
 * Binds the login layout with an included toolbar. Only goTitle is clickable.
 */
public class LoginActBindingImpl extends LoginBinding implements CallbackListener.CallbackHandler {

    public static final ViewDataBinding.i sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        ViewDataBinding.i includes = new ViewDataBinding.i(8);
        sIncludes = includes;
        // The toolbar include sits under root slot 0 and fills slot 2, which is read back as the
        // ToolbarBinding. Slot 1 is goTitle.
        includes.a(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.go_title_login, 3);
        sparseIntArray.put(R.id.go_phone, 4);
        sparseIntArray.put(R.id.go_tv_privacy, 5);
        sparseIntArray.put(R.id.llLoginSafe, 6);
        sparseIntArray.put(R.id.tvLoginSafe, 7);
    }
    @NonNull
    public final LinearLayoutCompat mRootLayout;
    public final View.OnClickListener mCallback2;
    /**
     * Bit 2 marks a new listener and bit 4 a full rebind.
     */
    public long mDirtyFlags;

    public LoginActBindingImpl(f_2 bindingComponent, @NonNull View view) {
        // 8 is one more than the highest slot, 7 for R.id.tvLoginSafe.
        this(bindingComponent, view, F(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public LoginActBindingImpl(f_2 bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 1, (GoTextView) objArr[1], (GoEditTextView) objArr[4], (GoTextView) objArr[3], (ToolbarBinding) objArr[2], (TextView) objArr[5], (LinearLayoutCompat) objArr[6], (TextView) objArr[7]);
        this.mDirtyFlags = -1;
        this.goTitle.setTag(null);
        J(this.toolbar);
        this.mRootLayout = (LinearLayoutCompat) objArr[0];
        this.mRootLayout.setTag(null);
        K(view);
        this.mCallback2 = new CallbackListener(this, 1);
        C();
    }

    @Override
    public boolean B() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs after the lock is released, so pending toolbar changes also count as
        // pending here.
        if (this.toolbar.B()) {
            return true;
        }
        return false;
    }

    @Override
    public void C() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // A full rebind also resets the included toolbar binding.
        this.toolbar.C();
        I();
    }

    @Override
    public void setListener(LoginActListener loginActListener) {
        this.listener = loginActListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        d(6);
        super.I();
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        // Only one callback exists, so sourceId is not checked. Every click sends onSubmit(0), or
        // nothing if no listener is set.
        LoginActListener loginActListener = this.listener;
        if (loginActListener != null) {
            loginActListener.onSubmit(0);
        }
    }

    @Override
    public void o() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 4) != 0) {
            this.goTitle.setOnClickListener(this.mCallback2);
        }
        // Runs on every pass, whatever bits were set.
        t(this.toolbar);
    }
}
