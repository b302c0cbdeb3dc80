/*
 * Phone-number and SMS-code sign-in screen. initView wires the title-bar register link, the
 * agreement checkbox and click handling, and onClick routes taps to the agreement pages, the code
 * request or the login request. The checkbox state is kept in UserUtil both ways: it is restored
 * on start, every change is written back, and login is refused while it is unchecked. postLogin
 * sends the number and code, and on success saves the returned member info and opens MainActivity.
 */
package com.valvavio.silverhouse.ui.activity.entry;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.valvavio.silverhouse.aop.SingleClick;
import app.ui.binding.LoginActivityBinding;
import app.model2.MemberInfo2;

import com.hjq.http.EasyHttp;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.SendSMSRequest;
import com.valvavio.silverhouse.http.api.user.UserSMSLoginRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;
import com.valvavio.silverhouse.ui.activity.MainActivity;
import com.valvavio.silverhouse.ui.activity.web.BrowserActivity;

/**
 * 描述    登录界面
 */
public class LoginActivity extends AppActivity<LoginActivityBinding> {

    @Override
    public LoginActivityBinding createBinding() {
        return LoginActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        getStatusBarConfig().statusBarView(binding.immersionStatusBarView);
        // The right title text opens RegisterActivity through onRightClick.
        setRightTitle("新用户注册");

        binding.tvUserAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserActivity.start(LoginActivity.this, "https://www.baidu.com");
            }
        });
        setOnClickListener(R.id.stv_login, R.id.count_down_view, R.id.tv_user_agree, R.id.tv_user_privacy, R.id.tv_agree_text);

        // The listener is attached before the restore that follows, so restoring also writes the
        // stored value back, and every later toggle, including taps on the agreement text, is
        // persisted.
        binding.cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserUtil.getInstance().setPrivacyAgreed(isChecked);
            }
        });
        binding.cbAgree.setChecked(UserUtil.getInstance().isPrivacyAgreed());
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agree_text:
                // Toggling through setChecked fires the checked-change listener, so the stored
                // agreement flag follows this tap too.
                binding.cbAgree.setChecked(!binding.cbAgree.isChecked());
                break;
            case R.id.stv_login:
                // The checkbox is the gate here, and it matches UserUtil only because of the
                // listener set in initView.
                if (!binding.cbAgree.isChecked()) {
                    toast("请阅读并同意下方用户协议以及隐私政策");
                    return;
                }
                postLogin();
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

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    public void onRightClick(View v) {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @SingleClick
    private void postLogin() {
        // Both inputs are trimmed, so input made only of spaces counts as empty.
        String mobile = binding.etMobilePhone.getText().toString().trim();
        String code = binding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast("请输入手机验证码");
            return;
        }
        // isDigitsOnly checks the characters, not the length: for example "12" passes and "12a4"
        // is rejected.
        if (!TextUtils.isDigitsOnly(code)) {
            toast("请输入6位纯数字验证码");
            return;
        }

        EasyHttp.post(this).api(UserSMSLoginRequest.Builder.create()
                .withMobile(mobile)
                .withCode(code)
                .build())
                .request(new HttpDataCallback<HttpData<MemberInfo2>>() {
                    @Override
                    public void onSucceed(HttpData<MemberInfo2> data) {
                        LoginActivity.this.toast("登录成功");
                        // Member info is stored before navigating, so MainActivity can read the
                        // signed-in user.
                        UserUtil.getInstance().saveUserInfo(data.getData());
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        // CLEAR_TOP removes activities above an existing MainActivity, and
                        // finishing this screen keeps Back from returning to login.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        LoginActivity.this.finish();
                    }
                });
    }


    @SingleClick
    private void postSendSMSCode() {
        String mobile = binding.etMobilePhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入手机号码");
            return;
        }
        EasyHttp.post(this).api(SendSMSRequest.Builder.create()
                .withMobile(mobile).withType(1).build())
                .request(new HttpDataCallback<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> data) {
                        LoginActivity.this.toast("短信发送成功");
                        // The countdown length is reset to 30 seconds on each successful send,
                        // right before it starts.
                        binding.countDownView.setTotalTime(30);
                        binding.countDownView.start();
                        // The payload is typed as Object, so only a non-empty String is treated as
                        // a code to fill in; null or any other type is ignored.
                        if (data.getData() instanceof String) {
                            String code = (String) data.getData();
                            if (!TextUtils.isEmpty(code)) {
                                // 返回了验证码时，自动填充到验证码的输入框中
                                binding.etCode.setText(code);
                            }
                        }
                    }
                });
    }
}
