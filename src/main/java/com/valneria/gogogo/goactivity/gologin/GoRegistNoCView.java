/*
 * Sets a password for the mobile from the intent by asking for it twice and submitting through
 * registerUser with an empty code and type regist_noc. Two watchers record whether each field has
 * text and refresh goRegistNew through applyPasswordAndConfirmEnabled. On submit, the handler
 * checks both fields again: it stops on an empty one, and when the two differ it shows a toast and
 * stops. Errors are shown on the first password field, and the screen finishes on resume once a
 * login is stored.
 */
package com.valneria.gogogo.goactivity.gologin;

import android.text.TextUtils;

import app.binding.RegistNoCBinding;
import app.core.Logger;
import app.core.SharedPrefs;
import app.core.StringResources;
import app.core.ToastUtils;

import com.gotoloan.cash.R;

/**
 * 注册设置密码界面
 */
public class GoRegistNoCView extends GoBaseLoginActView<RegistNoCBinding> {

    /**
     * Both password flags feed applyPasswordAndConfirmEnabled, which decides whether goRegistNew is
     * enabled.
     */
    private void onPasswordTextChanged(boolean hasText) {
        passwordFilled = hasText;
        applyPasswordAndConfirmEnabled(binding.goRegistNew);
    }

    private void onConfirmTextChanged(boolean hasText) {
        confirmFilled = hasText;
        applyPasswordAndConfirmEnabled(binding.goRegistNew);
    }

    @Override
    public void onRequestError(String message) {
        super.onRequestError(message);
        Logger.log("----->" + message);
        if (binding != null) {
            // Only the first password field shows the error; the confirm field is left unchanged.
            binding.goRegistPassword.showErrorState(message);
        }
    }

    @Override
    public void initData() {
        // Only the watchers are set here; mobile comes from the intent in initViews.
        binding.goRegistPassword.setPwdTextWatch(this::onPasswordTextChanged);
        binding.goRegistPassword2.setPwdTextWatch(this::onConfirmTextChanged);
    }

    @Override
    public void initViews() {
        setupToolbar(binding.goToolbar.toolbar);
        if (getIntent() != null) {
            mobile = getIntent().getStringExtra("mobile");
        }
        setTitle(getString(R.string.toughen));
        String lookText = StringResources.lookup(getString(R.string.tolanes));
        binding.goRegistNoCTips.setText(String.format(lookText, getString(R.string.app_name)));
        binding.setListener(new RegistNoCActionHandler());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist_noc;
    }

    public class RegistNoCActionHandler {
        public void onAction(int actId) {
            if (actId == 0) {
                if (binding.goRegistNew.isEnabled()) {
                    String password = binding.goRegistPassword.getText();
                    String confirmPassword = binding.goRegistPassword2.getText();
                    // The emptiness check is repeated at tap time rather than relying only on the
                    // button's enabled state.
                    if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
                        return;
                    }
                    // The comparison is an exact, case-sensitive String.equals, so abc1 and ABC1
                    // do not match.
                    if (!password.equals(confirmPassword)) {
                        ToastUtils.show("");
                        return;
                    }
                    registerUser(mobile, password, "", "regist_noc");
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a login stored elsewhere closes this screen on return.
        if (SharedPrefs.isLoggedIn()) {
            finish();
        }
    }
}
