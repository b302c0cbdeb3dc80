/*
 * Screen that inflates its WithdrawBinding layout as the content binding and leaves both data and
 * view setup hooks empty.
 */
package com.valvavio.silverhouse.ui.activity.withdraw;

import app.ui.binding.WithdrawBinding;

import com.valvavio.silverhouse.app.AppActivity;

public class WithdrawActivity extends AppActivity<WithdrawBinding> {

    @Override
    public WithdrawBinding createBinding() {
        return WithdrawBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
