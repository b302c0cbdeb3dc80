/*
 * Tests BillDetailActivity, which shows one cash-back income record passed as JSON in the "DETAIL"
 * extra. The helper stores an order and its cash-back on the backend, saves the member as the
 * local user and starts the screen with the order. Fields such as the balance, photos and refund
 * are set only on the server-side cash-back, so they reach the screen through the backend, and the
 * assertions wait for binding. The tests cover the refunded layout with consumption rows and
 * photos, the pending layout and the path with no extra.
 */
package com.valvavio.silverhouse.ui.activity.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.ui.activity.tools.ImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.model2.MemberInfo2;
import backend.BackendServer;
import backend.IncomeData;
import backend.Member;

@RunWith(RobolectricTestRunner.class)
public class BillDetailActivityTest {

    private final BackendServer server = Backend.server();

    /**
     * The order has income 12.5 and pay amount 300 at a fixed timestamp. The cash-back gets
     * balance 87.5, two comma-separated photo URLs, inventory balance 40 and refund "20". These
     * are set on the stored objects after creation, so the server answers with them. The member
     * becomes a MemberInfo2 through a JSON round trip, which keeps matching field names.
     */
    private BillDetailActivity open(String mobile, int status, IncomeData.Consumption... rows) {
        Member member = server.store().addMember(mobile, null);
        IncomeData.Order order = server.store().income().addOrder(member.id, IncomeData.TYPE_CASH_BACK, status,
                "张三", 12.5, 300, 1700000000000L);
        order.storeName = "一号店";
        IncomeData.CashBack cashBack = server.store().income().addCashBack(order);
        cashBack.balance = 87.5;
        cashBack.inventoryUrl = "http://img.example/a.png,http://img.example/b.png";
        cashBack.inventoryBalance = 40;
        cashBack.refundAmount = "20";
        cashBack.orderDetailList.addAll(java.util.Arrays.asList(rows));
        UserUtil.getInstance().saveUserInfo(GsonUtils.fromJson(GsonUtils.toJson(member), MemberInfo2.class));
        return Robolectric.buildActivity(BillDetailActivity.class,
                new Intent().putExtra("DETAIL", GsonUtils.toJson(order))).setup().get();
    }

    /**
     * Builds one consumption row at the same fixed time. Paid and earned amounts are strings, as
     * the model holds them.
     */
    private static IncomeData.Consumption consumption(String paid, int status, String amount) {
        IncomeData.Consumption row = new IncomeData.Consumption();
        row.paymentTime = 1700000000000L;
        row.paymentAmount = paid;
        row.status = status;
        row.amount = amount;
        return row;
    }

    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCashBackRecordAndAPhotoTapOpensThePreview() {
        BillDetailActivity activity = open("13600004001", IncomeData.STATUS_REFUNDED,
                consumption("100", 2, "5"), consumption("50", 1, "2"));
        // The consumer name appearing is the sign that the detail has been bound.
        Backend.waitUntil(() -> "张三".equals(activity.binding.tvConsumerName.getText().toString()));
        assertEquals("一号店", activity.binding.tvStoreName.getText().toString());
        // The pay amount 300 is shown with two decimals after "¥ ". Income 12.5 becomes "+12.50"
        // and balance 87.5 becomes "余额 87.50".
        assertEquals("¥ 300.00", activity.binding.tvPayAmount.getText().toString());
        assertEquals(TimeUtils.millis2String(1700000000000L, "yyyy-MM-dd HH:mm"), activity.binding.tvPayTime.getText().toString());
        assertEquals("+12.50", activity.binding.tvIncome.getText().toString());
        assertEquals("余额 87.50", activity.binding.tvBalance.getText().toString());
        // The refund block shows for STATUS_REFUNDED, with the string "20" formatted as "¥ 20.00".
        assertEquals(View.VISIBLE, activity.binding.llRefund.getVisibility());
        assertEquals("¥ 20.00", activity.binding.tvRefundMoney.getText().toString());

        // header, two consumption rows, the inventory balance footer
        Backend.waitUntil(() -> activity.binding.recyclerOrderDetail.getChildCount() == 4);
        // Index 0 is the header, so child 2 is the second consumption row, whose status is 1. Its
        // income column reads "待收" instead of its amount "2".
        View secondRow = activity.binding.recyclerOrderDetail.getChildAt(2);
        assertEquals("待收", text(secondRow, R.id.tv_order_income));
        // The footer at index 3 shows the inventory balance 40 as "40.00".
        assertEquals("40.00", text(activity.binding.recyclerOrderDetail.getChildAt(3), R.id.tv_balance));

        // The two photos come from splitting inventoryUrl at the comma. Tapping the second photo
        // starts ImagePreviewActivity.
        Backend.waitUntil(() -> activity.binding.recyclerPhoto.getChildCount() == 2);
        activity.binding.recyclerPhoto.getChildAt(1).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
    }

    @Test
    public void aPendingRecordShowsTheReadyStubWithoutBalance() {
        // Opened with no consumption rows at all.
        BillDetailActivity activity = open("13600004002", IncomeData.STATUS_PENDING);
        Backend.waitUntil(() -> activity.binding.tvBalance.getVisibility() == View.GONE);
        // A ViewStub leaves the hierarchy once inflated, so a null lookup under its id shows the
        // stub has been replaced. For a pending record, both the balance and the refund block are
        // hidden.
        assertNull(activity.findViewById(R.id.stub_order_ready_receive));
        assertEquals(View.GONE, activity.binding.llRefund.getVisibility());
    }

    @Test
    public void withoutTheDetailItSaysSoAndCloses() {
        // With no "DETAIL" extra, the screen shows its data-error toast and finishes during setup.
        BillDetailActivity activity = Robolectric.buildActivity(BillDetailActivity.class).setup().get();
        assertEquals("数据异常，请重新进入", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
