/*
 * Phone-number registration screen that needs an SMS code and a referral code. onClick sends taps
 * to the agreement pages, to postSendSMSCode, or, once the agreement box is ticked, to
 * submitRegister. postSendSMSCode starts the countdown, whose 60-second length is set once in
 * initView, and fills in a returned code. submitRegister checks the three fields, builds the
 * request, and on success saves the member info and restarts navigation at MainActivity.
 */
package com.valvavio.silverhouse.ui.activity.entry;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.valvavio.silverhouse.aop.SingleClick;
import app.ui.binding.RegisterBinding;
import app.model2.MemberInfo2;

import com.hjq.http.EasyHttp;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.SendSMSRequest;
import com.valvavio.silverhouse.http.api.user.UserRegisterRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;
import com.valvavio.silverhouse.ui.activity.MainActivity;
import com.valvavio.silverhouse.ui.activity.web.BrowserActivity;

public class RegisterActivity extends AppActivity<RegisterBinding> {

    @Override
    public RegisterBinding createBinding() {
        return RegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        getStatusBarConfig().statusBarView(binding.statusBarView);
        // These ids are the ones handled in onClick.
        setOnClickListener(R.id.stv_register, R.id.count_down_view, R.id.tv_user_agree, R.id.tv_user_privacy);

        // This is set only once, so every countdown start in postSendSMSCode runs for 60 seconds.
        binding.countDownView.setTotalTime(60);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stv_register:
                // Agreement is read from the checkbox alone and is not stored through UserUtil.
                if (!binding.agreeCheckBox.isChecked()) {
                    toast("请阅读并同意下方用户协议以及隐私政策");
                    return;
                }
                submitRegister();
                break;
            case R.id.count_down_view:
                postSendSMSCode();
                break;
            case R.id.tv_user_agree:
                BrowserActivity.start(this, "https://app.example/#/userProtocol?key=userAgreement");
                break;
            case R.id.tv_user_privacy:
                BrowserActivity.start(this, "https://app.example/#/userProtocol?key=privacyPolicy");
                break;
            default:
                break;
        }
    }

    private void submitRegister() {
        String mobile = binding.mobileEdit.getText().toString().trim();
        String code = binding.codeEdit.getText().toString().trim();
        // All three fields are trimmed, so input made only of spaces is rejected as empty below.
        String referralCode = binding.inviterEdit.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            toast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast("请输入手机验证码");
            return;
        }
        // A referral code is required, and registration without one stops here.
        if (TextUtils.isEmpty(referralCode)) {
            toast("请输入用户推广码");
            return;
        }
        UserRegisterRequest.Builder builder = UserRegisterRequest.Builder.create()
                .withMobile(mobile)
                .withCode(code);
        if (!TextUtils.isEmpty(referralCode)) {
            builder.withReferralCode(referralCode);
        }
        EasyHttp.post(this).api(builder.build())
                .request(new HttpDataCallback<HttpData<MemberInfo2>>() {
                    @Override
                    public void onSucceed(HttpData<MemberInfo2> data) {
                        // Member info is saved before MainActivity starts, so it can read the new
                        // user.
                        UserUtil.getInstance().saveUserInfo(data.getData());
                        RegisterActivity.this.toast("注册成功");
                        Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                        // With NEW_TASK, CLEAR_TASK empties the current task before MainActivity
                        // starts, which removes this screen and any login screen below it without
                        // calling finish.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        RegisterActivity.this.startActivity(intent);
                    }
                });
    }

    @SingleClick
    private void postSendSMSCode() {
        String mobile = binding.mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入手机号码");
            return;
        }
        EasyHttp.post(this).api(SendSMSRequest.Builder.create()
                .withMobile(mobile).withType(1).build())
                .request(new HttpDataCallback<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> data) {
                        RegisterActivity.this.toast("短信验证码发送成功");
                        binding.countDownView.start();
                        // Unlike on login, an empty String is still written into the code field,
                        // while a null response or a payload that is not a String is skipped.
                        if (data != null && data.getData() instanceof String) {
                            binding.codeEdit.setText((String) data.getData());
                        }
                    }
                });
    }
}
