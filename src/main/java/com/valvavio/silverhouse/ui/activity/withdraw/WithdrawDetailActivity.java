/*
 * Shows one withdrawal record that the list screen passes in as a JSON string under the "content"
 * extra. initView parses that string back into a HealthRoleWithdrawalRecord. It then fills the
 * amount, balance, channel, account, time, order id and arrival time fields, or closes the screen
 * with a toast if parsing gives nothing. loadDetail builds a detail request from the same record's
 * id, so it depends on initView having set withdrawDetail first.
 */
package com.valvavio.silverhouse.ui.activity.withdraw;

import app.ui.binding.WithdrawDetailBinding;
import app.model2.HealthRoleWithdrawalRecord;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;

import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.http.api.withdraw.GetWithdrawDetailRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

public class WithdrawDetailActivity extends AppActivity<WithdrawDetailBinding> {

    /**
     * Parsed record set in initView; the screen finishes right away whenever it comes out null.
     */
    public HealthRoleWithdrawalRecord withdrawDetail;

    @Override
    public WithdrawDetailBinding createBinding() {
        return WithdrawDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        String withdrawContent = getIntent().getStringExtra("content");
        withdrawDetail = GsonUtils.fromJson(withdrawContent, HealthRoleWithdrawalRecord.class);
        // When parsing yields null, returning after finish keeps the binding code below from
        // reading a null record.
        if (withdrawDetail == null) {
            toast("数据异常，请重新进入");
            finish();
            return;
        }
        // Amounts above zero get a leading plus and any other amount gets a leading minus before
        // its two-decimal form, e.g. 12.5 shows as +12.50.
        binding.incomeText.setText(withdrawDetail.getAmount() > 0 ? String.format("+%s", NumberUtils.format(withdrawDetail.getAmount(), 2))
                : String.format("-%s", NumberUtils.format(withdrawDetail.getAmount(), 2)));

        binding.balanceText.setText(String.format("余额 %s", NumberUtils.format(withdrawDetail.getUserBalance(), 2)));
        binding.withdrawTypeText.setText(withdrawDetail.getUserWithdrawChannelsName());
        binding.withdrawAccountText.setText(withdrawDetail.getUserWithdrawChannelsNumber());
        // Times are epoch milliseconds shown with TimeUtils' default pattern.
        binding.withdrawTimeText.setText(TimeUtils.millis2String(withdrawDetail.getCreateTime()));
        binding.withdrawOrderText.setText(withdrawDetail.getId());
        // The arrival time is the time of the second (final) approval, twoTime.
        binding.withdrawWayText.setText(TimeUtils.millis2String(withdrawDetail.getTwoTime()));
    }

    private void loadDetail() {
        GetWithdrawDetailRequest detailRequest = new GetWithdrawDetailRequest(withdrawDetail.getId());
        EasyHttp.get(this).api(detailRequest).request(new HttpDataCallback<JsonObject>() {
            @Override
            public void onSucceed(JsonObject data) {

            }
        });
    }
}
