package com.valvavio.silverhouse.ui.activity.me;

import android.content.Intent;

import c.k.b.m;
import c.m.d.b_2;
import c.m.d.n.k_2;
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
    public String bankName;
    public String cardNumber;
    @Override
    public SecretCodeBinding inflateBinding() {
        return SecretCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void N1() {
        // The "BANK" extra holds the card id, and "NUM" holds the amount text, even though the
        // fields are named bankName and cardNumber.
        bankName = getIntent().getStringExtra("BANK");
        cardNumber = getIntent().getStringExtra("NUM");
        // The SMS code is requested as soon as the screen opens, before any user action.
        postSendSMSCode();
    }

    @SingleClick
    private void postSendSMSCode(){
        ((k_2) b_2.j(this)
                .a(SendSMSRequest.Builder.create()
                        .withMobile(UserUtil.getInstance().getUserInfo().getPhone())
                        .withType(3)
                        .build()))
                .s(new SendSmsCallback(this));
    }

    @Override
    public void K1() {
        // The countdown runs 60 seconds, and when it ends the screen closes instead of allowing a
        // new request.
        binding.countdownView.n(60);
        binding.countdownView.l("%ds后重新获取");
        binding.countdownView.m(new CountdownView.a_2() {
            @Override
            public void a() {
                finish();
            }
        });
        binding.countdownView.o();

        binding.verifyCodeInput.q(new VerifyCodeEditText.d_2() {
            @Override
            public void a() {

            }

            @Override
            public void b(String content) {

            }

            @Override
            public void onComplete(String content) {
                // The withdrawal is sent once all code digits have been entered.
                submitWithdraw(content);
            }
        });
    }

    private void submitWithdraw(String verifyCode){
        ((k_2) b_2
                .j(this)
                .a(new WithdrawRequest(
                        Double.parseDouble(cardNumber),
                        verifyCode,
                        UserUtil.getInstance().getUserId(),
                        bankName)))
                .s(new HttpDataCallback<m>(){
                    @Override
                    public void D(m data) {
                        // Success is read from the raw JSON "code" field being 200; otherwise the
                        // server's "msg" is shown.
                        if (data.D("code").j() == 200){
                            // The cached user info is refreshed so WithdrawCashActivity shows the
                            // new balance on resume.
                            UserUtil.getInstance().refreshUserInfo();
                            Intent intent = new Intent(WithdrawSecretCodeActivity.this, WithdrawResultActivity.class);
                            intent.putExtra("ID", data.D("data").r());
                            startActivity(intent);
                            finish();
                        }else{
                            P(data.D("msg").r());
                        }
                    }
                });
    }
}
