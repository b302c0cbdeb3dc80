/*
 * Builds an order on the in-process backend, moves it through two status changes, and opens the
 * follow-up screen with that order passed as JSON under "content". It then checks the store name
 * and the step list, which is built from the order's log. The steps arrive later than the header,
 * so they are polled for.
 */
package com.valvavio.silverhouse.ui.activity.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.valvavio.silverhouse.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.OrderData;

@RunWith(RobolectricTestRunner.class)
public class OrderFollowUpActivityTest {

    @Test
    public void showsTheOrderAndItsOperationLogAsSteps() {
        OrderData data = Backend.server().store().orders;
        OrderData.Order order = new OrderData.Order();
        order.userId = "1";
        order.storeName = "中心店";
        order.paymentAmount = 100;
        data.add(order);
        // After these two status changes the wait below expects three steps in all, so the refund
        // request is the third child.
        data.setStatus(order, OrderData.PASSED, "审核通过");
        data.setStatus(order, OrderData.REFUNDING, "申请退款");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderFollowUpActivity.class)
                .putExtra("content", GsonUtils.toJson(order));
        OrderFollowUpActivity activity = Robolectric.buildActivity(OrderFollowUpActivity.class, intent).setup().get();

        assertEquals("中心店", activity.binding.tvStoreName.getText().toString());
        // The step list fills after setup returns, so the test polls until all three steps are
        // attached before reading one.
        Backend.waitUntil(() -> activity.binding.stepView.getChildCount() == 3);
        // A step's text has the status note on its first line, so only the part before the first
        // newline is compared.
        assertEquals("申请退款", ((TextView) activity.binding.stepView.getChildAt(2)).getText().toString().split("\n")[0]);
    }
}
