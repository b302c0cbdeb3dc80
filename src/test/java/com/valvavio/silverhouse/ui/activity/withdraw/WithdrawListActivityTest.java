/*
 * Lists a member's withdrawals for the current month, then for a month picked in a date dialog,
 * against the in-process backend. Another member's record and a record moved to last month must
 * stay out of the first list. Rows are found by their amount view because the list can hold other
 * children, and the list loads after setup, so each check polls. A paid row opens its detail while
 * a row under review opens nothing.
 */
package com.valvavio.silverhouse.ui.activity.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.compat.UserUtil;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.model2.MemberInfo2;
import backend.BackendServer;
import backend.Member;
import backend.WithdrawData;

@RunWith(RobolectricTestRunner.class)
public class WithdrawListActivityTest {

    private final BackendServer server = Backend.server();

    /** The rows shown, as their views */
    private List<View> rows(WithdrawListActivity activity) {
        // Only children with an amount view count as rows; any other child of the list is skipped.
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < activity.binding.recycler.getChildCount(); i++) {
            if (activity.binding.recycler.getChildAt(i).findViewById(R.id.tv_money) != null) {
                rows.add(activity.binding.recycler.getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * The amount texts of the rows, top to bottom.
     */
    private List<String> shownAmounts(WithdrawListActivity activity) {
        List<String> amounts = new ArrayList<>();
        for (View row : rows(activity)) {
            amounts.add(((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        }
        return amounts;
    }

    @Test
    public void showsThisMonthThenThePickedMonthAndOpensPaidRows() {
        Member member = server.store().addMember("13900000101", null);
        // A JSON round trip makes this member the logged-in user; the other member's record must
        // not be listed.
        UserUtil.getInstance().saveUserInfo(GsonUtils.fromJson(GsonUtils.toJson(member), MemberInfo2.class));
        Member other = server.store().addMember("13900000102", null);
        WithdrawData data = server.store().withdrawals;
        data.add(member, 10, "c1", "工商银行", "6222000011112222");
        WithdrawData.Withdrawal paid = data.add(member, 20.5, "c1", "工商银行", "6222000011112222");
        paid.status = 2;
        data.add(other, 99, "c2", "建设银行", "6217000011113333");
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // Moving createTime back one month keeps this record out of the current month's list.
        data.add(member, 7, "c1", "工商银行", "6222000011112222").createTime = lastMonth.getTimeInMillis();

        WithdrawListActivity activity = Robolectric.buildActivity(WithdrawListActivity.class).setup().get();
        // Two rows are expected this month: 10 and 20.5, which total 30.50, while 99 belongs to
        // the other member and 7 to last month.
        Backend.waitUntil(() -> shownAmounts(activity).size() == 2);
        assertEquals("提现 -￥30.50", activity.binding.totalWithdrawText.getText().toString());
        // The later-added record comes first.
        assertEquals("[+20.50, +10.00]", shownAmounts(activity).toString());

        // a row under review opens nothing, a paid row its detail
        rows(activity).get(1).performClick();
        // Row 1 is the 10.00 record, whose status was left unchanged.
        assertNull(shadowOf(activity).getNextStartedActivity());
        rows(activity).get(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the paid record as JSON, read back here through the app's model to
        // compare ids.
        assertEquals(paid.id, GsonUtils.fromJson(detail.getStringExtra("content"), app.model2.HealthRoleWithdrawalRecord.class).getId());

        // the month picker reloads the list for the month picked
        activity.findViewById(R.id.tv_withdraw_month).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.rv_date_year)).setCurrentItem(lastMonth.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR) + 1);
        ((WheelView) dialog.findViewById(R.id.rv_date_month)).setCurrentItem(lastMonth.get(Calendar.MONTH));
        dialog.findViewById(R.id.iv_sure).performClick();
        // Only the 7.00 record falls in last month.
        Backend.waitUntil(() -> shownAmounts(activity).size() == 1);
        // The label shows the month one-based, e.g. Calendar month 0 as "1月".
        assertEquals(String.format("%d年%d月", lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH) + 1),
                activity.binding.monthText.getText().toString());
        assertEquals("提现 -￥7.00", activity.binding.totalWithdrawText.getText().toString());
    }
}
