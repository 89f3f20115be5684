/*
 * Collects a new password for the mobile from the intent and submits it through registerUser with
 * an empty code and type forgot_ps. The password watcher keeps btnSubmit's enabled state current,
 * and the single presenter action reads the field only when it submits.
 */
package com.valneria.gogogo.goactivity.gologin;

import app.binding.LoginSucBaseBinding;

import com.gotoloan.cash.R;

/**
 * 登录成功界面，输入密码界面
 */
public class GoLoginSucActView extends GoBaseLoginActView<LoginSucBaseBinding> {

    /**
     * passwordFilled decides, through applyPasswordEnabled, whether btnSubmit is enabled to submit.
     */
    private void onPwdTextChanged(boolean hasText) {
        passwordFilled = hasText;
        applyPasswordEnabled(binding.btnSubmit);
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            mobile = getIntent().getStringExtra("mobile");
        }
        binding.passwordInput.setPwdTextWatch(this::onPwdTextChanged);
    }

    @Override
    public void initViews() {
        super.initViews();
        setupToolbar(binding.toolbar.toolbar);
        setTitle(getString(R.string.app_name));
        // The handler is attached through setListener, not setPresenter as on the login screens.
        binding.setListener(new SucActionHandler());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_suc;
    }

    public class SucActionHandler {
        public void onAction(int actId) {
            // Only action 0 exists. It submits only while btnSubmit is enabled.
            if (actId == 0) {
                if (binding.btnSubmit.isEnabled()) {
                    String psw = binding.passwordInput.getText();
                    // The code is empty because no OTP is entered on this screen.
                    registerUser(mobile, psw, "", "forgot_ps");
                }
            }
        }
    }

}
