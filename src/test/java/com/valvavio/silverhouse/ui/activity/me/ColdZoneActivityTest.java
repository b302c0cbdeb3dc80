/*
 * Tests ColdZoneActivity, shown to a member with status 2 together with a COLD_TIME. It shows the
 * closure date, lets the member withdraw the closure, and on back sends the member to login.
 */
package com.valvavio.silverhouse.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.ui.activity.MainActivity;
import com.valvavio.silverhouse.ui.activity.entry.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.model2.MemberInfo2;
import backend.Member;

@RunWith(RobolectricTestRunner.class)
public class ColdZoneActivityTest {

    private Member member;

    private ColdZoneActivity open(long coldTime) {
        // The mobile includes the member count. Status 2 is set before the member is copied into
        // the local user through JSON.
        member = Backend.server().store().addMember("139080003" + (10 + Backend.server().store().members().size()), null);
        member.status = 2;
        UserUtil.getInstance().saveUserInfo(GsonUtils.fromJson(GsonUtils.toJson(member), MemberInfo2.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColdZoneActivity.class).putExtra("COLD_TIME", coldTime);
        return Robolectric.buildActivity(ColdZoneActivity.class, intent).setup().get();
    }

    @Test
    public void withdrawingTheLogoffReactivatesTheMemberAndOpensMain() {
        // Seven days ahead; the tip must begin with that date in yyyy-MM-dd form.
        long coldTime = System.currentTimeMillis() + 7 * 24 * 3600_000L;
        ColdZoneActivity activity = open(coldTime);
        assertTrue(activity.binding.tvTip.getText().toString()
                .startsWith("您的帐号将于" + TimeUtils.millis2String(coldTime, "yyyy-MM-dd") + "完成注销。"));

        activity.findViewById(R.id.stv_turn_back).performClick();
        // The withdraw button opens a dialog after a server round. Confirming it sets status 1
        // both locally and on the stored member, opens MainActivity and finishes.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(1, UserUtil.getInstance().getUserInfo().getStatus());
        assertEquals(1, member.status);
    }

    @Test
    public void backLeadsToLogin() {
        ColdZoneActivity activity = open(System.currentTimeMillis());
        // Back opens LoginActivity rather than returning to an earlier screen, and the screen
        // finishes.
        activity.onBackPressed();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
