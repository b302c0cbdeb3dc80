/*
 * Second step of a withdrawal. It reads the card id and amount text from the intent and requests
 * an SMS code for the stored mobile as soon as the view is set up. A 60-second countdown starts
 * and closes the screen when it ends. When the code input reports a complete code, the withdrawal
 * is posted. A JSON code of 200 refreshes the user info and opens WithdrawResultActivity with the
 * returned data string; any other code toasts the message.
 */
package com.valvavio.silverhouse.ui.activity.me;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.valvavio.silverhouse.aop.SingleClick;
import app.shared.base.binding.SecretCodeBinding;

import com.hjq.widget.view.CountdownView;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.api.SendSMSRequest;
import com.valvavio.silverhouse.http.api.withdraw.WithdrawRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;
import com.valvavio.silverhouse.ui.activity.withdraw.WithdrawResultActivity;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

public class WithdrawSecretCodeActivity extends AppActivity<SecretCodeBinding> {
    public String cardId;
    public String amountText;
    @Override
    public SecretCodeBinding createBinding() {
        return SecretCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The "BANK" extra holds the card id, and "NUM" holds the amount text.
        cardId = getIntent().getStringExtra("BANK");
        amountText = getIntent().getStringExtra("NUM");
        // The SMS request goes out during initView, before the countdown starts in initData;
        // SendSmsCallback handles its response.
        postSendSMSCode();
    }

    @SingleClick
    private void postSendSMSCode(){
        EasyHttp.post(this)
                .api(SendSMSRequest.Builder.create()
                        .withMobile(UserUtil.getInstance().getUserInfo().getMobile())
                        .withType(3)
                        .build())
                .request(new SendSmsCallback(this));
    }

    @Override
    public void initData() {
        // The countdown runs for 60 seconds and its finish listener calls finish, so the user must
        // enter the code within that time or the screen closes.
        binding.countdownView.setTotalTime(60);
        binding.countdownView.setFormat("%ds后重新获取");
        binding.countdownView.setOnFinishListener(new CountdownView.OnFinishListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });
        binding.countdownView.start();

        binding.verifyCodeInput.setOnInputListener(new VerifyCodeEditText.OnInputListener() {
            @Override
            public void onClear() {

            }

            @Override
            public void onChange(String content) {

            }

            @Override
            public void onComplete(String content) {
                // Completing the last digit submits at once; there is no separate confirm button.
                submitWithdraw(content);
            }
        });
    }

    /**
     * amountText is the text passed from the previous screen, parsed here into the amount sent
     * with the code, user id and card id.
     */
    private void submitWithdraw(String verifyCode){
        EasyHttp
                .post(this)
                .api(new WithdrawRequest(
                        Double.parseDouble(amountText),
                        verifyCode,
                        UserUtil.getInstance().getUserId(),
                        cardId))
                .request(new HttpDataCallback<JsonObject>(){
                    @Override
                    public void onSucceed(JsonObject data) {
                        // Success is judged by the "code" member of the JSON body, not only by the
                        // callback being reached.
                        if (data.get("code").getAsInt() == 200){
                            // Stored user info is refreshed before leaving, so the balance held by
                            // UserUtil can change after the withdrawal.
                            UserUtil.getInstance().refreshUserInfo();
                            Intent intent = new Intent(WithdrawSecretCodeActivity.this, WithdrawResultActivity.class);
                            intent.putExtra("ID", data.get("data").getAsString());
                            startActivity(intent);
                            // This screen is closed, so going back from the result screen skips
                            // the code entry.
                            finish();
                        }else{
                            toast(data.get("msg").getAsString());
                        }
                    }
                });
    }
}
