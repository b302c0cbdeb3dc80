/*
 * Shows the outcome of one withdrawal, fetched by the order id passed in the "ID" extra. initView
 * reads the id and initData sends the detail request with it. The request therefore carries the id
 * only if initView runs before initData. A successful reply fills the time texts, the amount
 * image, and the channel name followed by the account's tail.
 */
package com.valvavio.silverhouse.ui.activity.withdraw;

import app.shared.core.binding.WithdrawResultBinding;
import app.model2.WithdrawRecord;

import com.blankj.utilcode.util.TimeUtils;
import com.hjq.http.EasyHttp;

import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.withdraw.GetWithdrawDetailRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

public class WithdrawResultActivity extends AppActivity<WithdrawResultBinding> {
    /**
     * Order id taken from the intent; it stays null when the extra is absent.
     */
    private String orderId;

    @Override
    public WithdrawResultBinding createBinding() {
        return WithdrawResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        loadResult();
    }

    @Override
    public void initView() {
        orderId = getIntent().getStringExtra("ID");
    }

    private void loadResult() {
        GetWithdrawDetailRequest request = new GetWithdrawDetailRequest(orderId);
        EasyHttp.get(this).api(request).request(new HttpDataCallback<HttpData<WithdrawRecord>>() {

            @Override
            public void onSucceed(HttpData<WithdrawRecord> data) {
                // A reply without a record leaves every view unchanged.
                WithdrawRecord record = data.getData();
                if (record == null) {
                    return;
                }
                String account = record.getUserWithdrawChannelsNumber();
                binding.createTimeText.setText(TimeUtils.millis2String(record.getCreateTime()));
                binding.updateTimeText.setText(TimeUtils.millis2String(record.getCreateTime()));
                binding.imageView.setAmount(record.getAmount());
                // Shows the last four characters of the account, all of a shorter one, none of a
                // missing one.
                binding.bankText.setText(String.format("%s (尾号%s)", record.getUserWithdrawChannelsName(),
                        account == null ? "" : account.substring(Math.max(account.length() - 4, 0))));
            }

        });
    }
}
