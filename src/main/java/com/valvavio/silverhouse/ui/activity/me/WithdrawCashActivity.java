/*
 * Withdrawal form. The user enters an amount up to the cash balance, and the first bound bank card
 * is used. After the checks pass, it starts WithdrawSecretCodeActivity with the card id and the
 * amount text. balance is re-read from UserUtil's stored user info in every onResume. The amount
 * field's watcher caps typed values at balance, and onClick checks the amount again before moving
 * on. The card list comes from GetBankCardsRequest, sent once in initData.
 */
package com.valvavio.silverhouse.ui.activity.me;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.NumberUtils;
import com.hjq.http.EasyHttp;
import app.ui.binding.WithdrawCashBinding;
import app.model2.BankAccount;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.user.GetBankCardsRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class WithdrawCashActivity extends AppActivity<WithdrawCashBinding> {
    /**
     * Null until the card list loads with at least one card; onClick refuses to continue while it
     * is null.
     */
    private BankAccount selectedCard;
    /**
     * Cash balance in yuan, set in onResume from the stored user info and compared against the
     * typed amount.
     */
    public double balance;

    @Override
    public WithdrawCashBinding createBinding() {
        return WithdrawCashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Both views are routed to onClick, which tells them apart by the ids stv_withdraw and
        // tv_withdraw_all.
        setOnClickListener(binding.withdrawButton, binding.withdrawAllText);

        binding.maxAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only logs each change; the capping happens in afterTextChanged.
                Timber.d(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any typed amount above balance is replaced with balance shown to two decimals,
                // e.g. 150 with a balance of 99.5 becomes "99.50". The "0" in front reads a lone
                // "." as 0.
                if (!TextUtils.isEmpty(s) && Double.parseDouble("0" + s) > balance){
                    s.replace(0, s.length(), NumberUtils.format(balance , 2));
                }
            }
        });
    }

    @Override
    public void initData() {
        loadBankCards();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.stv_withdraw:{
                String amountText = binding.maxAmountInput.getText().toString();
                // An empty field counts as 0. The "0" prefix lets a leading decimal point parse,
                // so ".5" becomes "0.5", and "12" becomes "012", which is still 12.0.
                double withdrawAmount = TextUtils.isEmpty(amountText) ? 0 : Double.parseDouble("0" + amountText);
                // The checks run in this order, and only the first failing one is toasted: zero
                // balance, zero amount, amount above balance, no card.
                if (balance == 0){
                    toast("当前可提现金额为0");
                }else if (withdrawAmount == 0){
                    toast("提现金额不能为0");
                }else if (withdrawAmount > balance){
                    toast("提现金额不能大于可提现金额");
                }else if (selectedCard == null){
                    // the card list has not loaded, failed, or holds no card
                    toast("请先绑定银行卡");
                }else{
                    //处理提现请求
                    //需要验证码
                    Intent intent = new Intent(this, WithdrawSecretCodeActivity.class);
                    // The card id and the raw amount text are passed on, not the parsed double;
                    // the next screen parses the text itself.
                    intent.putExtra("BANK", selectedCard.getId());
                    intent.putExtra("NUM", binding.maxAmountInput.getText().toString());
                    startActivity(intent);
                }
                break;
            }
            case R.id.tv_withdraw_all:
                if (balance != 0){
                    // Fills the field with the balance to two decimals, for example 99.5 becomes
                    // "99.50". The text watcher sees this value too.
                    binding.maxAmountInput.setText(NumberUtils.format(balance, 2));
                }else{
                    toast("当前可提现月为0.00");
                }
                break;
        }
    }

    private void loadBankCards(){
        EasyHttp
                .get(this)
                .api(new GetBankCardsRequest())
                .request(new HttpDataCallback<HttpData<List<BankAccount>>>(){
                    @Override
                    public void onSucceed(HttpData<List<BankAccount>> data) {
                        // A null or empty card list leaves selectedCard null and the card label
                        // unchanged.
                        if (data != null && data.getData() != null && !data.getData().isEmpty()) {
                            // The first card in the list is always used; only its last 4 digits
                            // are shown (all of a shorter account number).
                            selectedCard = data.getData().get(0);
                            String bankNumber = selectedCard.getAccountNumber();
                            // Shows the bank name and only the last four digits of the account, so
                            // "123456789" shows as "6789". A number with fewer digits is shown
                            // whole, because the start index is clamped to 0.
                            binding.bankCardText.setText(String.format("%s 储蓄卡 (%s)",
                                    selectedCard.getAccountBank(),
                                    bankNumber == null ? "" : bankNumber.substring(Math.max(bankNumber.length() - 4, 0))));

                            //账号余额
                            binding.maxWithdrawText.setText(String.format(Locale.CHINA,
                                    "可提现现金%s元",
                                    NumberUtils.format(UserUtil.getInstance().getUserInfo().getCash(), 2)));
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so returning from the code screen shows whatever cash value
        // UserUtil holds at that moment.
        balance = UserUtil.getInstance().getUserInfo().getCash();
        binding.maxWithdrawText.setText(String.format(Locale.CHINA,
                "可提现现金%s元",
                NumberUtils.format(balance, 2)));
    }
}
