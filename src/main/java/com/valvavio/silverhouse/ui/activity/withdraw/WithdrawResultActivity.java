package com.valvavio.silverhouse.ui.activity.withdraw;

import app.shared.core.binding.WithdrawResultBinding;
import app.model2.WithdrawRecord;

import c.e.a.d.n1;
import c.m.d.b_2;
import c.m.d.n.g_2;

import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.withdraw.GetWithdrawDetailRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

public class WithdrawResultActivity extends AppActivity<WithdrawResultBinding> {
    private String orderId;

    @Override
    public WithdrawResultBinding inflateBinding() {
        return WithdrawResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // loadResult reads orderId, so initView must have run first to set it from the "ID" extra.
        loadResult();
    }

    @Override
    public void initView() {
        orderId = getIntent().getStringExtra("ID");
    }

    private void loadResult() {
        GetWithdrawDetailRequest request = new GetWithdrawDetailRequest(orderId);
        g_2 call = (g_2) b_2.f(this).a(request);
        call.s(new HttpDataCallback<HttpData<WithdrawRecord>>() {

            @Override
            public void onSuccess(HttpData<WithdrawRecord> data) {
                WithdrawRecord record = data.getData();
                if (record == null) {
                    return;
                }
                String account = record.getUserWithdrawChannelsNumber();
                binding.createTimeText.setText(n1.P0(record.getCreateTime()));
                // The update time is also filled from the create time.
                binding.updateTimeText.setText(n1.P0(record.getCreateTime()));
                binding.imageView.l(record.getAmount());
                // Shows the last four characters of the account; an account shorter than four
                // characters makes substring throw.
                binding.bankText.setText(String.format("%s (尾号%s)", record.getUserWithdrawChannelsName(),
                        account.substring(account.length() - 4, account.length())));
            }

        });
    }
}
