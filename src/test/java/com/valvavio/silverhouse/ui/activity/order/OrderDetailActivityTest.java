/*
 * Tests the order detail screen against the backend's order store. setUp saves a new member as the
 * user. order builds an order with a status, a balance and two photo URLs, stores it and sets its
 * status, and open passes it as JSON in DETAIL and waits for the details to show. The tests cover
 * the shown fields, refund and re-refund, continuing after a refused refund, editing a rejected
 * order, and adding consumptions through a dialog with date wheels and amount checks. waitForToast
 * and consume save repeating the toast wait and the whole consumption dialog.
 */
package com.valvavio.silverhouse.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.compat.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.model2.MemberInfo2;
import backend.BackendServer;
import backend.Member;
import backend.OrderData;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    private final BackendServer server = Backend.server();
    /**
     * Tests keep a reference to each order they add, so they read its status and balance directly
     * after the page has changed them through the backend.
     */
    private final OrderData data = server.store().orders;
    private Member member;
    private OrderDetailActivity activity;

    @Before
    public void setUp() {
        // The number is derived from the member count, so each setUp gets a new one: with 5
        // members it is 13900091005.
        member = server.store().addMember("1390009" + (1000 + server.store().members().size()), null);
        member.name = "张三";
        UserUtil.getInstance().saveUserInfo(GsonUtils.fromJson(GsonUtils.toJson(member), MemberInfo2.class));
    }

    private OrderData.Order order(int status, double balance) {
        OrderData.Order order = new OrderData.Order();
        order.title = "年卡";
        order.userId = member.id;
        order.userName = member.name;
        order.storeName = "中心店";
        order.consumerName = "李四";
        order.paymentAmount = 100;
        order.inventoryBalance = balance;
        order.paymentTime = System.currentTimeMillis();
        // Two comma-joined URLs, so the photo list gets two rows.
        order.inventoryUrl = server.url() + "/a.jpg," + server.url() + "/b.jpg";
        data.add(order);
        // Status is set through setStatus with a note, after add.
        data.setStatus(order, status, "审核");
        return order;
    }

    private void open(OrderData.Order order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("DETAIL", GsonUtils.toJson(order));
        activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // Details are filled asynchronously; the order type text appears once they are shown.
        Backend.waitUntil(() -> "年卡".equals(text(R.id.tv_order_type).toString()));
    }

    /** The text of the page's view */
    private String text(int id) {
        // String.valueOf turns a null text into "null" instead of throwing.
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    private void waitForToast(String text) {
        Backend.waitUntil(() -> text.equals(Backend.latestToast()));
    }

    @Test
    public void showsTheOrderAndRefundsItThenOpensTheFollowUp() {
        OrderData.Order order = order(OrderData.PASSED, 100);
        // Consuming 20 of 100 leaves 80, which the refund dialog then offers.
        data.consume(order, 20, System.currentTimeMillis());
        open(order);
        assertEquals("已通过", text(R.id.tv_process_status).toString());
        assertEquals("张三", text(R.id.tv_user_name).toString());
        assertEquals("李四", text(R.id.tv_consumer_name).toString());
        assertEquals("中心店", text(R.id.tv_store_name).toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler_photo)).getAdapter().getItemCount());

        activity.findViewById(R.id.fl_refund).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("80.00", ((TextView) confirm.findViewById(R.id.tv_message_message)).getText().toString());
        confirm.findViewById(R.id.tv_refund_confirm).performClick();
        // The page shows the refunding label after the request, and the order's status has changed
        // in the store.
        Backend.waitUntil(() -> "退款中".equals(text(R.id.tv_refund).toString()));
        assertEquals(OrderData.REFUNDING, order.status);
        // A notice follows the refund, and its confirm button opens the follow-up screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_notice_confirm).performClick();
        assertEquals(OrderFollowUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aZeroBalanceIsNotRefunded() {
        open(order(OrderData.PASSED, 0));
        activity.findViewById(R.id.fl_refund).performClick();
        // No wait is needed: a zero balance is refused before any request is made.
        assertEquals("清单余额为0", Backend.latestToast());
    }

    @Test
    public void afterARefusedRefundItRefundsAgainOrContinues() {
        // A refused refund offers two actions; each is tried on its own order, because the first
        // one moves the order away from the refused state.
        OrderData.Order again = order(OrderData.REFUND_REJECTED, 60);
        open(again);
        activity.findViewById(R.id.fl_refund_again).performClick();
        Backend.waitUntil(() -> again.status == OrderData.REFUNDING);

        OrderData.Order resumed = order(OrderData.REFUND_REJECTED, 60);
        open(resumed);
        activity.findViewById(R.id.tv_continue_resume).performClick();
        waitForToast("操作成功");
        // Continuing returns the order to passed.
        assertEquals(OrderData.PASSED, resumed.status);
    }

    @Test
    public void aRejectedOrderOpensPostOrderToEditIt() {
        OrderData.Order order = order(OrderData.FAILED, 100);
        open(order);
        activity.findViewById(R.id.stv_modify).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostOrderActivity.class.getName(), intent.getComponent().getClassName());
        // The order goes to PostOrderActivity as JSON in the content extra, and its id must match.
        assertEquals(order.id, GsonUtils.fromJson(intent.getStringExtra("content"), OrderData.Order.class).id);
    }

    @Test
    public void addsAConsumptionThatUsesUpTheBalance() {
        OrderData.Order order = order(OrderData.PASSED, 100);
        open(order);
        activity.findViewById(R.id.ll_add_consume).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        // Confirming before a time is chosen is refused first.
        waitForToast("请选择时间");
        // After both wheels are moved, a time counts as chosen, and the next refusal is about the
        // amount.
        Backend.turnBack(dialog.findViewById(R.id.wv_date_day));
        Backend.turnBack(dialog.findViewById(R.id.wv_date_minute));
        dialog.findViewById(R.id.tv_sure).performClick();
        waitForToast("请输入消费金额");
        // a lone "." in the amount reads as 0 when the field is left
        EditText amount = dialog.findViewById(R.id.et_withdraw_max);
        amount.requestFocus();
        amount.setText(".");
        amount.clearFocus();
        assertEquals("0.00", amount.getText().toString());
        // Consume-all fills in the whole balance of 100, so after creation the balance is 0 and
        // the order is done.
        dialog.findViewById(R.id.tv_consume_all).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();

        waitForToast("创建订单成功");
        // One consumption record is added.
        assertEquals(1, order.orderDetailList.size());
        assertEquals(0, order.inventoryBalance, 0);
        assertEquals(OrderData.DONE, order.status);
    }

    @Test
    public void anOrderWithoutPhotosShowsNone() {
        OrderData.Order order = order(OrderData.PASSED, 100);
        // Cleared after creation so the JSON sent to the page has no photo URLs, which must give
        // an empty list rather than an error.
        order.inventoryUrl = null;
        open(order);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_photo)).getAdapter().getItemCount());
    }

    /**
     * Opens the consume dialog, chooses a time on both wheels, enters the amount and confirms.
     */
    private void consume(String amount) {
        activity.findViewById(R.id.ll_add_consume).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Backend.turnBack(dialog.findViewById(R.id.wv_date_day));
        Backend.turnBack(dialog.findViewById(R.id.wv_date_minute));
        ((EditText) dialog.findViewById(R.id.et_withdraw_max)).setText(amount);
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void aRefusedConsumptionIsToldAndTheRefundOffersTheReloadedBalance() {
        OrderData.Order order = order(OrderData.PASSED, 100);
        open(order);
        // 500 is more than the balance of 100, so it is refused.
        consume("500");
        waitForToast("消费金额需大于0且不超过清单余额");
        consume("20");
        // After consuming 20, the page reloads the balance, and the refund then offers the
        // reloaded 80.00, not the 100 the page opened with.
        Backend.waitUntil(() -> text(R.id.tv_balance).contains("80.00"));
        activity.findViewById(R.id.fl_refund).performClick();
        assertEquals("80.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_message)).getText().toString());
    }

    @Test
    public void theConsumeDayStaysWhenTheMonthGetsLonger() {
        open(order(OrderData.PASSED, 100));
        activity.findViewById(R.id.ll_add_consume).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Backend.assertTheDayStaysWhenTheMonthGetsLonger runs the checks on this dialog's date
        // wheels.
        Backend.assertTheDayStaysWhenTheMonthGetsLonger(dialog);
    }
}
