/*
 * Shows one order's follow-up. initView decodes the order from the "content" JSON extra, fills in
 * the amount, store and pay time, then requests the order's operation log by its id. When the
 * reply arrives, each log entry becomes one step of the step view, kept in the order the server
 * returned them.
 */
package com.valvavio.silverhouse.ui.activity.order;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.annotations.SerializedName;
import com.hjq.http.EasyHttp;

import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.OrderCenterModel;
import com.valvavio.silverhouse.http.api.order.OrderOperationLogRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ActivityOrderFollowUpBinding;

/**
 * 订单跟进: the order's pay amount, store and pay time (from the "content" extra, the order as JSON)
 * and its operation log, oldest first, as steps.
 */
public class OrderFollowUpActivity extends AppActivity<ActivityOrderFollowUpBinding> {

    @Override
    public ActivityOrderFollowUpBinding createBinding() {
        return ActivityOrderFollowUpBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The "content" extra must hold order JSON that parses, since its fields are read right
        // away.
        OrderCenterModel.RecordsModel order = GsonUtils.fromJson(getString("content"), OrderCenterModel.RecordsModel.class);
        binding.tvMoneyNum.setAmount(order.getPaymentAmount());
        binding.tvStoreName.setText(order.getStoreName());
        // Pay time is read as epoch milliseconds and shown to the minute with year, month and day.
        binding.tvTime.setText(TimeUtils.millis2String(order.getPaymentTime(), "yyyy-MM-dd HH:mm"));
        loadSteps(order.getId());
    }

    @Override
    public void initData() {

    }

    private void loadSteps(String orderId) {
        OrderOperationLogRequest request = new OrderOperationLogRequest();
        request.setOrderId(orderId);
        // Bound to this activity, so the reply fills this screen's binding.
        EasyHttp.get(this)
                .api(request)
                .request(new HttpDataCallback<HttpData<List<OperationLog>>>() {
                    @Override
                    public void onSucceed(HttpData<List<OperationLog>> data) {
                        List<String> steps = new ArrayList<>();
                        // Each entry becomes two lines, its content and then its time as month-day
                        // hour:minute; the reply's order is kept.
                        for (OperationLog log : data.getData()) {
                            steps.add(log.content + "\n" + TimeUtils.millis2String(log.createTime, "MM-dd HH:mm"));
                        }
                        // The step view gets the full list at once.
                        binding.stepView.setSteps(steps);
                    }
                });
    }

    /** One entry of the order's operation log */
    static final class OperationLog {
        /**
         * Gson fills these fields by their JSON keys; createTime is epoch milliseconds, as
         * millis2String reads it.
         */
        @SerializedName("content")
        String content;
        @SerializedName("createTime")
        long createTime;
    }
}
