/*
 * Robolectric tests for the settings screen. Each test saves a member from the in-process backend
 * as the logged-in user, builds the activity, then checks bar texts or which activity a click
 * starts. The member's verified state decides whether the name and bank-card bars lead to
 * verification, to the user's info or to card binding or listing. Logout clears the saved user and
 * opens login, and a posted event closes the page.
 */
package com.valvavio.silverhouse.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.hjq.widget.layout.SettingBar;
import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.ui.activity.entry.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.model2.MemberInfo2;
import backend.Member;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Round-trips the backend Member through JSON into MemberInfo2 and saves it before building
     * the activity, because setup runs onCreate, which reads the saved user. Calling it again with
     * a changed member builds a fresh activity over the new data.
     */
    private SettingActivity open(Member member) {
        UserUtil.getInstance().saveUserInfo(GsonUtils.fromJson(GsonUtils.toJson(member), MemberInfo2.class));
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** The bar's right text (its second child) */
    private static String right(SettingBar bar) {
        // Depends on SettingBar's child order; if the right text is no longer the second child,
        // this reads another view or fails the cast.
        return ((TextView) bar.getChildAt(1)).getText().toString();
    }

    private String nextScreen(SettingActivity activity, View clicked) {
        clicked.performClick();
        // Fails with a NullPointerException if the click started no activity, so every call here
        // also asserts that some screen was opened.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void unverifiedMemberIsSentToVerificationFirst() {
        // A new member with no name and no ID card counts as unverified, so the ID bar is empty
        // and the order center stays hidden.
        SettingActivity activity = open(Backend.server().store().addMember("13904000201", null));
        assertEquals("13904000201", right(activity.binding.mobileBar));
        assertEquals("未实名", right(activity.binding.nameBar));
        assertEquals("", right(activity.binding.idCardBar));
        assertEquals("未绑定", right(activity.binding.bankCardBar));
        // Hidden here because healthRoleId is unset; the verified test sets it and expects the bar
        // to show.
        assertEquals(View.GONE, activity.binding.orderCenterBar.getVisibility());

        // While unverified, the bank-card bar redirects to real-name verification with a prompt
        // instead of opening card binding.
        assertEquals(RealNameAuthActivity.class.getName(), nextScreen(activity, activity.binding.bankCardBar));
        assertEquals("请先进行实名认证", ShadowToast.getTextOfLatestToast());
        assertEquals(RealNameAuthActivity.class.getName(), nextScreen(activity, activity.binding.nameBar));
    }

    @Test
    public void verifiedMemberBindsOrListsCards() {
        Member member = Backend.server().store().addMember("13904000202", null);
        member.name = "李四";
        member.idCard = "110101199001011234";
        member.healthRoleId = "1";
        SettingActivity activity = open(member);
        assertEquals("李四", right(activity.binding.nameBar));
        // The ID number keeps its first six and last four characters, and the eight between become
        // stars: 110101199001011234 becomes 110101********1234.
        assertEquals("110101********1234", right(activity.binding.idCardBar));
        assertEquals(View.VISIBLE, activity.binding.orderCenterBar.getVisibility());
        assertEquals(UserInfoActivity.class.getName(), nextScreen(activity, activity.binding.nameBar));
        assertEquals(BindUnionCardActivity.class.getName(), nextScreen(activity, activity.binding.bankCardBar));

        // With unionPay set, a freshly opened page reads the card as bound and sends the bar to
        // the card list instead of binding.
        member.unionPay = true;
        activity = open(member);
        assertEquals("已绑定", right(activity.binding.bankCardBar));
        assertEquals(BankCardListActivity.class.getName(), nextScreen(activity, activity.binding.bankCardBar));
    }

    @Test
    public void logoutClearsTheMemberAndOpensLogin() {
        SettingActivity activity = open(Backend.server().store().addMember("13904000203", null));
        assertEquals(LoginActivity.class.getName(), nextScreen(activity, activity.binding.logoutText));
        // The logout click must also clear the stored user, not only open the login screen.
        assertFalse(UserUtil.getInstance().isLogin());
    }

    @Test
    public void closesOnTheFinishEvent() {
        SettingActivity activity = open(Backend.server().store().addMember("13904000204", null));
        // The event is a plain String on the default EventBus. The activity registered during
        // setup finishes when it receives this text.
        EventBus.getDefault().post("FINISH_SETTINGS_PAGE");
        assertTrue(activity.isFinishing());
    }
}
