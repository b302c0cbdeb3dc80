/*
 * Tests RegisterActivity. Registering with a referrer's code saves that referrer on the new user
 * and opens MainActivity in a fresh task. Wrong codes, whether they carry a leading zero or a
 * trailing letter, create no member.
 */
package com.valvavio.silverhouse.ui.activity.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Member;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void registerWithReferralCodeOpensMain() {
        BackendServer server = Backend.server();
        // The referrer must already exist so that its code can be entered.
        Member referrer = server.store().addMember("13900000001", null);
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        activity.binding.mobileEdit.setText("13900000002");
        activity.binding.countDownView.performClick();
        Backend.waitUntil(() -> "短信验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The referral code is the referrer member's own code. The saved user then carries that
        // member's id as its referrer.
        activity.binding.inviterEdit.setText(referrer.code);
        activity.binding.agreeCheckBox.setChecked(true);
        activity.binding.registerButton.performClick();
        Backend.waitUntil(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(referrer.id, UserUtil.getInstance().getUserInfo().getReferrerId());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // clear-task takes effect only with new-task: back does not return to register and login
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                main.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void theCodeIsSentAsTyped() {
        BackendServer server = Backend.server();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.binding.mobileEdit.setText("13900000003");
        activity.binding.countDownView.performClick();
        Backend.waitUntil(() -> "短信验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // This is the code issued with type 1 for the number, the same type the login tests read.
        String sent = server.store().smsCode("13900000003", 1);
        // A valid inviter is set, so the code is the only field that fails.
        activity.binding.inviterEdit.setText(server.store().addMember("13900000004", null).code);
        activity.binding.agreeCheckBox.setChecked(true);

        // a leading zero is kept, so "0" + the code is not the code; a letter does not crash
        for (String typed : new String[] {"0" + sent, sent + "a"}) {
            // Clears the toasts of the previous round before each attempt.
            ShadowToast.reset();
            activity.binding.codeEdit.setText(typed);
            activity.binding.registerButton.performClick();
            Backend.waitUntil(() -> "验证码错误".equals(Backend.latestToast()));
        }
        // Both attempts failed, so no member exists for the number.
        assertNull(server.store().memberByMobile("13900000003"));
    }
}
