/*
 * Shows account settings (mobile, app version, verification status, masked ID and bank-card state)
 * and routes taps to verification, profile, order center, bank-card screens or logout. Status
 * texts are refreshed in onResume so they reflect changes made on screens opened from here. It
 * registers with EventBus and finishes when AuthCallback posts the close string after a successful
 * verification.
 */
package com.valvavio.silverhouse.ui.activity.me;

import android.content.Intent;
import android.view.View;

import app.ui.binding.SettingBinding;

import com.blankj.utilcode.util.AppUtils;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.ui.activity.entry.LoginActivity;
import com.valvavio.silverhouse.ui.activity.order.OrderCenterActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends AppActivity<SettingBinding> {

    /**
     * Clears the user session, then finishAffinity closes this task's activities before the login
     * screen starts, so back does not lead to the earlier screens.
     */
    private void logout() {
        UserUtil.getInstance().logout();
        Intent intent = new Intent(this, LoginActivity.class);
        finishAffinity();
        startActivity(intent);
        finish();
    }

    @Override
    public void initData() {
        binding.mobileBar.setRightText(UserUtil.getInstance().getMobile());
        binding.versionBar.setRightText(AppUtils.getAppVersionName());
        setOnClickListener(R.id.setting_bar_name);

        // This code only ever makes the order-center row visible, and only when it is enabled for
        // the user.
        if (UserUtil.getInstance().isOrderCenterEnabled()) {
            binding.orderCenterBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        setOnClickListener(R.id.setting_order_center, R.id.setting_bank_card, R.id.tv_logout);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public SettingBinding createBinding() {
        return SettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        // Each case either sets intent for the single start at the end or starts a screen and
        // returns itself; null means nothing opens.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.setting_bar_name:
                //实名
                if (UserUtil.getInstance().getAuthStatus().equals("未实名")) {
                    intent = new Intent(this, RealNameAuthActivity.class);
                } else {
                    intent = new Intent(this, UserInfoActivity.class);
                }
                break;
            case R.id.setting_order_center:
                intent = new Intent(this, OrderCenterActivity.class);
                break;
            case R.id.setting_bank_card:
                //绑定银行卡
                if (UserUtil.getInstance().getAuthStatus().equals("未实名")) {
                    toast("请先进行实名认证");
                    startActivity(new Intent(this, RealNameAuthActivity.class));
                    return;
                }
                //未绑定
                if (!UserUtil.getInstance().isBankCardBound()) {
                    intent = new Intent(this, BindUnionCardActivity.class);
                } else {
                    //已绑定
                    intent = new Intent(this, BankCardListActivity.class);
                }
                break;
            case R.id.tv_logout: {
                logout();
                break;
            }
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Runs on the main thread because it finishes the activity; any other string event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (event.equals("FINISH_SETTINGS_PAGE")) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Recomputed on every resume so that returning from verification or bank-card binding
        // shows current values.
        binding.nameBar.setRightText(UserUtil.getInstance().getAuthStatus());
        binding.idCardBar.setRightText(UserUtil.formatIdCard(UserUtil.getInstance().getIdCard()));

        if (UserUtil.getInstance().isBankCardBound()) {
            binding.bankCardBar.setRightText("已绑定");
        } else {
            binding.bankCardBar.setRightText("未绑定");
        }
    }
}
