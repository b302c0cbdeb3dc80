package com.valvavio.silverhouse.ui.activity.withdraw;

import app.ui.binding.WithdrawDetailBinding;
import app.model2.HealthRoleWithdrawalRecord;

import c.e.a.d.f0;
import c.e.a.d.n1;
import c.e.a.d.q0;
import c.k.b.m;
import c.m.d.b_2;
import c.m.d.n.g_2;

import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.http.api.withdraw.GetWithdrawDetailRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

public class WithdrawDetailActivity extends AppActivity<WithdrawDetailBinding> {

    public HealthRoleWithdrawalRecord withdrawDetail;

    @Override
    public WithdrawDetailBinding inflateBinding() {
        return WithdrawDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The record arrives as serialized text under the "content" extra; the list screen sends
        // it only for status 2 rows.
        String withdrawContent = getIntent().getStringExtra("content");
        withdrawDetail = f0.h(withdrawContent, HealthRoleWithdrawalRecord.class);
        // A missing or unparsable extra leaves nothing to show, so the screen closes instead of
        // binding nulls.
        if (withdrawDetail == null) {
            showToast("数据异常，请重新进入");
            finish();
            return;
        }
        // Positive amounts get a "+" prefix and all others "-"; a zero amount therefore shows as
        // "-" followed by the formatted value.
        binding.incomeText.setText(withdrawDetail.getAmount() > 0 ? String.format("+%s", q0.b(withdrawDetail.getAmount(), 2))
                : String.format("-%s", q0.b(withdrawDetail.getAmount(), 2)));

        binding.balanceText.setText(String.format("余额 %s", q0.b(withdrawDetail.getUserBalance(), 2)));
        binding.withdrawTypeText.setText(withdrawDetail.getUserWithdrawChannelsName());
        binding.withdrawAccountText.setText(withdrawDetail.getUserWithdrawChannelsNumber());
        binding.withdrawTimeText.setText(n1.P0(withdrawDetail.getCreateTime()));
        binding.orderNumberText.setText(withdrawDetail.getId());
        // Approve time is shown as the raw string, unlike create time, which goes through the date
        // formatter.
        binding.arrivalTimeText.setText(withdrawDetail.getApproveTime());
    }

    /**
     * Depends on withdrawDetail being set by initView; the success handler does nothing with the
     * reply.
     */
    private void loadDetail() {
        GetWithdrawDetailRequest detailRequest = new GetWithdrawDetailRequest(withdrawDetail.getId());
        g_2 httpCall = (g_2) b_2.f(this).a(detailRequest);
        httpCall.s(new HttpDataCallback<m>() {
            @Override
            public void onSuccess(m data) {

            }
        });
    }
}
