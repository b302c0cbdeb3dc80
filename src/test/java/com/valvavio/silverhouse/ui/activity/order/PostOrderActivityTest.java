/*
 * Drives the order form against the in-process backend, once as a new order and once as an edit of
 * a rejected one. Each submit expects the toast for the first unmet check, then fills that field,
 * so the checks are exercised in the order the form applies them. setUp logs in a fresh member so
 * that member's order list holds only what the test posts. The edit test briefly points the app at
 * an unreachable host to cover a failed photo upload.
 */
package com.valvavio.silverhouse.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.compat.UserUtil;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import app.model2.MemberInfo2;
import backend.BackendServer;
import backend.Member;
import backend.OrderData;

@RunWith(RobolectricTestRunner.class)
public class PostOrderActivityTest {

    private final BackendServer server = Backend.server();
    private final OrderData data = server.store().orders;
    private Member member;
    private PostOrderActivity activity;

    @Before
    public void setUp() {
        // The store list outlives a single test, so a store is added only when none exists; both
        // tests read stores().get(0).
        if (data.stores().isEmpty()) {
            data.addStore("中心店", "中山路1号");
        }
        // The suffix comes from the current member count, so each run of setUp adds a new number:
        // with 3 members it is "13900081003".
        member = server.store().addMember("1390008" + (1000 + server.store().members().size()), null);
        member.name = "张三";
        // A JSON round trip turns the backend Member into the MemberInfo2 that the app keeps as
        // its logged-in user.
        UserUtil.getInstance().saveUserInfo(GsonUtils.fromJson(GsonUtils.toJson(member), MemberInfo2.class));
    }

    /**
     * Clicks post, then waits until the latest toast is the expected one; a validation toast and a
     * success toast are both matched this way.
     */
    private void submit(String expectedToast) {
        activity.binding.stvPost.performClick();
        Backend.waitUntil(() -> expectedToast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the row's picker once its list has arrived and takes the first entry */
    private void pickFirst(int rowId) {
        // Each try opens the picker afresh; an empty wheel means the list has not loaded, so the
        // dialog is dismissed and false makes waitUntil try again.
        Backend.waitUntil(() -> {
            activity.findViewById(rowId).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (((WheelView) dialog.findViewById(R.id.wheel_view)).getItemsCount() == 0) {
                dialog.dismiss();
                return false;
            }
            dialog.findViewById(R.id.confirm_button).performClick();
            return true;
        });
    }

    @Test
    public void checksTheFormShowsTheBalanceAndPostsTheOrderWithItsUploadedPhoto() throws IOException {
        activity = Robolectric.buildActivity(PostOrderActivity.class).setup().get();
        // With nothing filled in, the photo is the first check.
        submit("请上传清单图片");
        // Three bytes are enough, since only the stored upload URL is checked later.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "inventory.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        activity.binding.tplPhoto.addPhotos(photo.getPath());
        submit("请输入订单名称");
        activity.binding.etTitle.setText("年卡");
        submit("请选择服务门店");
        pickFirst(R.id.ll_choose_store);
        assertEquals(data.stores().get(0).storeName, activity.binding.etStore.getText().toString());
        submit("请选择订单归属");
        pickFirst(R.id.ll_order_owner);
        // The owner picker's first entry is expected to be the store's first member, and its label
        // ends with the mobile number in parentheses.
        Member owner = server.store().members().get(0);
        assertTrue(activity.binding.etOrderOwner.getText().toString().endsWith("(" + owner.mobile + ")"));
        submit("请选择支付时间");
        activity.binding.llPayTime.performClick();
        // Confirming the time picker without moving it keeps its default time.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        submit("请输入消费者姓名");
        activity.binding.etConsumerName.setText("李四");
        // A lone "." counts as zero, so the balance reads "0.00".
        activity.binding.etPayAmount.setText(".");
        assertEquals("0.00", activity.binding.tvInventoryMoney.getText().toString());
        activity.binding.etPayAmount.setText("100");
        // The balance is pay minus consume: 100 - 130.5 = -30.50, which is shown even though
        // posting is refused.
        activity.binding.etConsumeAmount.setText("130.5");
        assertEquals("-30.50", activity.binding.tvInventoryMoney.getText().toString());
        submit("消费金额不能大于支付金额");
        activity.binding.etConsumeAmount.setText("30.5");
        // 100 - 30.5 = 69.50, now a valid form.
        assertEquals("69.50", activity.binding.tvInventoryMoney.getText().toString());

        submit("上传订单成功");
        assertTrue(activity.isFinishing());
        // The member comes fresh from setUp, so its only order is the one just posted.
        OrderData.Order order = data.ofUser(member.id).get(0);
        assertEquals("年卡", order.title);
        assertEquals(owner.id, order.employeeId);
        assertEquals("李四", order.consumerName);
        assertEquals(69.5, order.inventoryBalance, 0);
        assertEquals(OrderData.PROCESSING, order.status);
        // The photo is stored as a URL under the backend's file endpoint, showing that the upload
        // ran before the order was sent.
        assertTrue(order.inventoryUrl.startsWith(server.url() + "/component/oss/file/"));
    }

    @Test
    public void editsARejectedOrder() throws IOException {
        // A complete order owned by the logged-in member, so the edit form opens fully filled in.
        OrderData.Order order = new OrderData.Order();
        order.title = "月卡";
        order.userId = member.id;
        order.employeeId = member.id;
        order.employeeName = member.name;
        order.storeId = data.stores().get(0).id;
        order.storeName = data.stores().get(0).storeName;
        order.consumerName = "王五";
        order.paymentAmount = 50;
        order.inventoryBalance = 50;
        order.paymentTime = System.currentTimeMillis();
        order.inventoryUrl = server.url() + "/a.jpg";
        data.add(order);
        // The order is marked failed with a note, the state from which it is edited.
        data.setStatus(order, OrderData.FAILED, "审核不通过");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostOrderActivity.class)
                .putExtra("content", GsonUtils.toJson(order));
        activity = Robolectric.buildActivity(PostOrderActivity.class, intent).setup().get();
        assertEquals("月卡", activity.binding.etTitle.getText().toString());
        // For an existing order the owner field holds the name alone, unlike the picker label with
        // the mobile number.
        assertEquals("张三", activity.binding.etOrderOwner.getText().toString());
        // The amount of 50 is shown with two decimals.
        assertEquals("50.00", activity.binding.etPayAmount.getText().toString());

        activity.binding.etTitle.setText("季卡");
        // with the server out of reach the photo's upload fails, the order is sent and the wait ends
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "edit.jpg");
        Files.write(photo.toPath(), new byte[]{1});
        activity.binding.tplPhoto.addPhotos(photo.getPath());
        System.setProperty("silverhouse.host", "http://127.0.0.1:1");
        activity.binding.stvPost.performClick();
        // The progress dialog closing marks the end of the failed attempt.
        Backend.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The host is set back to the live backend so the next submit, and later tests, reach it
        // again.
        System.setProperty("silverhouse.host", server.url());
        submit("修改订单成功");
        // These reads go through the local order, the object added to the store, and they show the
        // backend's update of it.
        assertEquals("季卡", order.title);
        assertEquals(OrderData.PROCESSING, order.status);
    }
}
