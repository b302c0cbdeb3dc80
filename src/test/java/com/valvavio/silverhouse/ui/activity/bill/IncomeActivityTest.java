/*
 * Tests IncomeActivity opened with TYPE 2, which shows a paged list of a member's income records,
 * their total, a type filter and a period dialog. The open helper stores 27 records whose amounts
 * give each filter a distinct total, so the shown total and row count reveal which query ran. The
 * pending 100 appears neither in the 24 listed rows nor in the 25.50 total. Paging is read through
 * the adapter count, which includes one load-more footer.
 */
package com.valvavio.silverhouse.ui.activity.bill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.compat.UserUtil;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.model2.MemberInfo2;
import app.model2.OrderInfo2;
import backend.BackendServer;
import backend.IncomeData;
import backend.Member;

@RunWith(RobolectricTestRunner.class)
public class IncomeActivityTest {

    /**
     * One day in milliseconds, used to place records 60 and 200 days back and to type dates 250
     * and 100 days back.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final BackendServer server = Backend.server();
    /**
     * Captured once per test, so stored times and typed dates share one reference point.
     */
    private final long now = System.currentTimeMillis();

    /**
     * This month: 23 cash-backs of 1.00, a team commission of 2.50 and a pending 100; older: 4.00
     * (60 days ago) and 8.00 (200 days ago).
     */
    private IncomeActivity open(String mobile) {
        // The 23 cash-backs are one second apart with i = 1 the newest, which is why row 0 is
        // "顾客1". The team commission is 100 seconds back.
        Member member = server.store().addMember(mobile, null);
        IncomeData data = server.store().income();
        for (int i = 1; i <= 23; i++) {
            data.addOrder(member.id, IncomeData.TYPE_CASH_BACK, IncomeData.STATUS_RECEIVED, "顾客" + i, 1, 10, now - i * 1000);
        }
        data.addOrder(member.id, IncomeData.TYPE_TEAM, IncomeData.STATUS_RECEIVED, "团队", 2.5, 10, now - 100 * 1000);
        data.addOrder(member.id, IncomeData.TYPE_CASH_BACK, IncomeData.STATUS_PENDING, "待收", 100, 10, now);
        data.addOrder(member.id, IncomeData.TYPE_CASH_BACK, IncomeData.STATUS_RECEIVED, "两月前", 4, 10, now - 60 * DAY);
        data.addOrder(member.id, IncomeData.TYPE_CASH_BACK, IncomeData.STATUS_RECEIVED, "半年前", 8, 10, now - 200 * DAY);
        UserUtil.getInstance().saveUserInfo(GsonUtils.fromJson(GsonUtils.toJson(member), MemberInfo2.class));
        // The extra TYPE 2 is passed to the screen; with it, only the 24 received records of this
        // month are listed.
        return Robolectric.buildActivity(IncomeActivity.class, new Intent().putExtra("TYPE", 2)).setup().get();
    }

    private static int rows(IncomeActivity activity) {
        // the wrapped adapter also holds the load-more footer
        return activity.binding.recyclerView.getAdapter().getItemCount() - 1;
    }

    private static String income(IncomeActivity activity) {
        return activity.binding.tvIncome.getText().toString();
    }

    /**
     * Clicks the view and returns the newest dialog, which is the one that click opened.
     */
    private static Dialog click(IncomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsThisMonthsRecordsWithTheTotalLoadsMoreAndARowOpensTheDetail() {
        IncomeActivity activity = open("13600003001");
        // The first page holds 20 of the 24 rows. The total is 23 × 1.00 + 2.50 = 25.50, with the
        // pending and older records left out.
        Backend.waitUntil(() -> rows(activity) == 20);
        assertEquals("收入 ￥25.50", income(activity));

        // Scrolling far past the end triggers load-more, which brings in the remaining 4 rows.
        activity.binding.recyclerView.scrollBy(0, 100000);
        Backend.waitUntil(() -> rows(activity) == 24);

        activity.binding.recyclerView.scrollToPosition(0);
        // After scrolling back, row 0 is bound again later, so the test waits for its holder.
        Backend.waitUntil(() -> activity.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View row = activity.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // The title joins the consumer name and the type label with a hyphen.
        assertEquals("顾客1-消费返现", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes its record as JSON in "DETAIL", the extra BillDetailActivity reads.
        assertEquals("顾客1", GsonUtils.fromJson(detail.getStringExtra("DETAIL"), OrderInfo2.class).getConsumerName());
    }

    @Test
    public void theTypeFilterReloadsWithThatIncomeType() {
        IncomeActivity activity = open("13600003002");
        Backend.waitUntil(() -> rows(activity) == 20);

        // Wheel index 2 selects the team type. Confirming reloads the list to the single 2.50 row.
        Dialog picker = click(activity, R.id.tv_type_all);
        ((WheelView) picker.findViewById(R.id.wheel_view)).setCurrentItem(2);
        picker.findViewById(R.id.tv_sure).performClick();
        Backend.waitUntil(() -> rows(activity) == 1);
        assertEquals("收入 ￥2.50", income(activity));
    }

    @Test
    public void thePeriodDialogReloadsWithAQuickOrACustomRange() {
        IncomeActivity activity = open("13600003003");
        Backend.waitUntil(() -> rows(activity) == 20);

        Dialog period = click(activity, R.id.tv_period_type);
        // The three-month quick range adds the 4.00 record from 60 days back: 25.50 + 4.00 =
        // 29.50. The record from 200 days back stays out.
        period.findViewById(R.id.tv_3_month).performClick();
        period.findViewById(R.id.tv_sure).performClick();
        Backend.waitUntil(() -> "收入 ￥29.50".equals(income(activity)));
        assertEquals("近3个月", activity.binding.tvPeriodType.getText().toString());

        period = click(activity, R.id.tv_period_type);
        // Opening the start picker without choosing a date leaves the field empty, so confirming
        // asks for a start time.
        period.findViewById(R.id.tv_start_time).performClick();
        period.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择开始时间", Backend.latestToast());

        ((TextView) period.findViewById(R.id.tv_start_time)).setText(TimeUtils.millis2String(now - 250 * DAY, "yyyy-M-d"));
        // Only the start date is set, to 250 days back in the unpadded yyyy-M-d form, so
        // confirming now asks for an end date.
        period.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择结束时间", Backend.latestToast());

        ((TextView) period.findViewById(R.id.tv_end_time)).setText(TimeUtils.millis2String(now - 100 * DAY, "yyyy-M-d"));
        // With the end date at 100 days back, the range holds only the 8.00 record from 200 days
        // back.
        period.findViewById(R.id.tv_sure).performClick();
        Backend.waitUntil(() -> rows(activity) == 1);
        assertEquals("收入 ￥8.00", income(activity));
        assertEquals("按时间段", activity.binding.tvPeriodType.getText().toString());
    }

    @Test
    public void thePeriodDayStaysWhenTheMonthGetsLonger() {
        Dialog period = click(open("13600003004"), R.id.tv_period_type);
        // Shared check that a chosen day is kept when the picker switches to a longer month.
        Backend.assertTheDayStaysWhenTheMonthGetsLonger(period);
    }
}
