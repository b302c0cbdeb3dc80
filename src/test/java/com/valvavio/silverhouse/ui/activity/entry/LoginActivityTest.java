/*
 * Tests LoginActivity: sending an SMS code, the local checks before login, a successful login into
 * MainActivity, and the links to the agreement pages and to registration. Each test starts logged
 * out and with the privacy agreement unset, so the agreement check always applies. The backend
 * store keeps every issued code, which lets tests compare the field with the code that was sent.
 */
package com.valvavio.silverhouse.ui.activity.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.ui.activity.MainActivity;
import com.valvavio.silverhouse.ui.activity.web.BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private BackendServer server;
    private LoginActivity activity;

    @Before
    public void setUp() {
        server = Backend.server();
        // Both are reset before the activity is built, so setup does not see state left by an
        // earlier test.
        UserUtil.getInstance().setPrivacyAgreed(false);
        UserUtil.getInstance().logout();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Types the mobile, taps the countdown view and waits for the success toast. The code then
     * lands in etCode without being typed.
     */
    private void sendCode(String mobile) {
        activity.binding.etMobilePhone.setText(mobile);
        activity.binding.countDownView.performClick();
        Backend.waitUntil(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sendCodeFillsTheCodeAndStartsTheCountdown() {
        // With an empty mobile, the request fails locally with a toast and is never sent.
        activity.binding.countDownView.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        sendCode("13800000001");
        // smsCode with type 1 reads the login code stored for that number. The field is filled
        // with exactly that code.
        assertEquals(server.store().smsCode("13800000001", 1), activity.binding.etCode.getText().toString());
        assertFalse(activity.binding.countDownView.isEnabled());
        // The countdown disables the button and starts from 30 seconds.
        assertEquals("30s", activity.binding.countDownView.getText().toString());
    }

    @Test
    public void loginOpensMainAndKeepsTheMember() {
        sendCode("13800000002");
        // The agreement box is ticked, because login is refused without it.
        activity.binding.cbAgree.setChecked(true);
        activity.binding.stvLogin.performClick();
        Backend.waitUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));

        // After success, the member is saved locally and MainActivity replaces this screen.
        assertTrue(UserUtil.getInstance().isLogin());
        assertEquals("13800000002", UserUtil.getInstance().getMobile());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginChecksAgreementCodeAndServerAnswer() {
        activity.binding.etMobilePhone.setText("13800000003");
        activity.binding.stvLogin.performClick();
        assertEquals("请阅读并同意下方用户协议以及隐私政策", ShadowToast.getTextOfLatestToast());

        // Tapping the agreement text also ticks the box, so the next refusal is for the missing
        // code.
        activity.binding.tvAgreeText.performClick();
        activity.binding.stvLogin.performClick();
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());

        // The code must be six digits, and one containing a letter is rejected locally.
        activity.binding.etCode.setText("12a456");
        activity.binding.stvLogin.performClick();
        assertEquals("请输入6位纯数字验证码", ShadowToast.getTextOfLatestToast());

        // Six digits that are not the issued code reach the server, and the server's refusal shows
        // as a toast with no login saved.
        activity.binding.etCode.setText("000000");
        activity.binding.stvLogin.performClick();
        Backend.waitUntil(() -> "验证码错误".equals(Backend.latestToast()));
        assertFalse(UserUtil.getInstance().isLogin());
    }

    @Test
    public void agreementLinksAndRegisterTitleOpenTheirScreens() {
        // Each agreement link opens BrowserActivity with a url extra that carries the matching
        // protocol key.
        activity.binding.tvUserAgree.performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://app.example/#/userProtocol?key=userAgreement", agreement.getStringExtra("url"));

        activity.binding.tvUserPrivacy.performClick();
        assertEquals("https://app.example/#/userProtocol?key=privacyPolicy",
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        // The title bar's right view leads to RegisterActivity.
        activity.getTitleBar().getRightView().performClick();
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
