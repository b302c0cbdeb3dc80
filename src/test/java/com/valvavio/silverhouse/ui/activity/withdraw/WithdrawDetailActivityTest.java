/*
 * Opens the withdrawal detail screen with a record passed as JSON under "content" and checks every
 * row against that record. A second test opens the screen with no record and expects an error
 * toast and the screen closing. The record comes from a standalone WithdrawData, so the shared
 * backend is not touched.
 */
package com.valvavio.silverhouse.ui.activity.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Member;
import backend.WithdrawData;

@RunWith(RobolectricTestRunner.class)
public class WithdrawDetailActivityTest {

    @Test
    public void showsTheRecordItWasGiven() {
        Member member = new Member();
        member.id = "8";
        member.cash = 69.5;
        // The member holds 69.5 in cash and withdraws 30.5; the balance row below shows 69.50.
        WithdrawData.Withdrawal record = new WithdrawData().add(member, 30.5, "c1", "工商银行", "6222000011112222");
        record.status = 2;
        // The second timestamp is one hour (3,600,000 ms) after creation.
        record.twoTime = record.createTime + 3_600_000;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawDetailActivity.class)
                .putExtra("content", GsonUtils.toJson(record));
        WithdrawDetailActivity activity = Robolectric.buildActivity(WithdrawDetailActivity.class, intent).setup().get();

        // The amount gets a plus sign and two decimals.
        assertEquals("+30.50", activity.binding.incomeText.getText().toString());
        assertEquals("余额 69.50", activity.binding.balanceText.getText().toString());
        assertEquals("工商银行", activity.binding.withdrawTypeText.getText().toString());
        assertEquals("6222000011112222", activity.binding.withdrawAccountText.getText().toString());
        assertEquals(TimeUtils.millis2String(record.createTime), activity.binding.withdrawTimeText.getText().toString());
        assertEquals(record.id, activity.binding.withdrawOrderText.getText().toString());
        // The withdraw way row shows the second timestamp, not the creation time.
        assertEquals(TimeUtils.millis2String(record.twoTime), activity.binding.withdrawWayText.getText().toString());
    }

    @Test
    public void withoutARecordItCloses() {
        // No "content" extra is given.
        WithdrawDetailActivity activity = Robolectric.buildActivity(WithdrawDetailActivity.class).setup().get();
        assertEquals("数据异常，请重新进入", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
