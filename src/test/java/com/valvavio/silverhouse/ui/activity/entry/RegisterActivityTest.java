package com.valvavio.silverhouse.ui.activity.entry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
        Member referrer = server.store().addMember("13900000001", null);
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        activity.binding.mobileEdit.setText("13900000002");
        activity.binding.countDownView.performClick();
        Backend.waitUntil(() -> "短信验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        activity.binding.inviterEdit.setText(referrer.code);
        activity.binding.agreeCheckBox.setChecked(true);
        activity.binding.registerButton.performClick();
        Backend.waitUntil(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(referrer.id, UserUtil.getInstance().getUserInfo().getReferrerId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
