/*
 * Shows one order: it reads a summary record passed as JSON in the "DETAIL" extra, fetches the
 * full order from the server and renders its status, amounts, photo grid and consumption list. The
 * list has a header bar for adding consumption. The order's status code chooses which actions are
 * shown: refund, add consumption, modify, or refund again and continue service. Each action posts
 * a request and then reloads the detail, so renderOrderDetail runs again. The shared state is
 * recordModel, whose id keys every request; refundAmount, the latest balance; and headerBinding,
 * the list header.
 */
package com.valvavio.silverhouse.ui.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.JsonObject;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.aop.SingleClick;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.component.glide.GlideApp;
import com.valvavio.silverhouse.compat.UserUtil;
import app.ui.binding.ActivityOrderDetailBinding;
import app.ui.binding.HeaderConsumerOrderBinding;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.OrderCenterModel;
import com.valvavio.silverhouse.http.api.order.ContinueConsumeRequest;
import com.valvavio.silverhouse.http.api.order.OrderContinueRequest;
import com.valvavio.silverhouse.http.api.order.OrderDetailRequest;
import com.valvavio.silverhouse.http.api.order.OrderRefundRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;
import app.model2.OrderInfo;
import com.valvavio.silverhouse.ui.activity.tools.ImagePreviewActivity;
import app.ui.dialog.AddConsumeDialog;
import com.valvavio.silverhouse.ui.dialog.NoticeDialog;
import com.valvavio.silverhouse.ui.dialog.RefundConfirmDialog;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;
import me.jingbin.library.decoration.GridSpaceItemDecoration;
import me.jingbin.library.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * 订单详情
 */
public class OrderDetailActivity extends AppActivity<ActivityOrderDetailBinding> {

    /**
     * Parsed from the intent in initView. Its id is sent with every request, and its JSON is
     * forwarded to the follow-up and modify screens; refundOrder changes its status locally to 6.
     */
    private OrderCenterModel.RecordsModel recordModel;
    private HeaderConsumerOrderBinding headerBinding;
    /**
     * Starts as the intent record's inventory balance and is replaced by the server's balance on
     * each successful load; it gates the refund dialog and is passed to the add-consumption dialog
     * as the available amount.
     */
    private double refundAmount;
    /**
     * Each consumption row shows its payment time, its amount and a return-status label from
     * getReturnStatus.
     */
    private BaseRecyclerAdapter<OrderInfo.OrderDetail> consumeAdapter = new BaseRecyclerAdapter<OrderInfo.OrderDetail>(R.layout.item_consume_order) {
        @Override
        public void bindView(BaseByViewHolder<OrderInfo.OrderDetail> helper, OrderInfo.OrderDetail item, int position) {
            // Epoch millis are formatted in the device's default time zone, so the same record can
            // show a different clock time on a phone set to another zone.
            helper.setText(R.id.tv_order_time, TimeUtils.millis2String(item.getPaymentTime(),"yyyy-MM-dd HH:mm"));
            helper.setText(R.id.tv_order_amount, String.valueOf(item.getPaymentAmount()));
            helper.setText(R.id.tv_order_income, getReturnStatus(item.getStatus()));
        }
    };

    /**
     * Each item is an image URL from the order's inventoryUrl; icon_load is used both while
     * loading and on error.
     */
    private final BaseRecyclerAdapter<String> photoAdapter = new BaseRecyclerAdapter<String>(R.layout.item_photo) {

        @Override
        public void bindView(BaseByViewHolder<String> helper, String item, int position) {
            ImageView imageView = helper.getView(R.id.iv_photo);
            GlideApp.with(OrderDetailActivity.this).load(item).placeholder(R.drawable.icon_load).error(R.drawable.icon_load).into(imageView);
            // The listener is reset on every bind because row views are recycled and must open the
            // URL of the item now bound.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewActivity.start(OrderDetailActivity.this, item);
                }
            });
        }
    };

    /**
     * 订单回款状态
     */
    private String getReturnStatus(int status) {
        // Only 2 and 3 have their own labels; every other value, including 0 and 1, shows 待返.
        switch (status) {
            case 2:
                return "已返";
            case 3:
                return "不通过";
            default:
                return "待返";
        }
    }

    /**
     * 处理状态映射
     */
    private String statusText(int processStatus) {
        // Codes 1 and 4 share one label, as do 2 and 5; any code outside 1 to 8, such as 0, falls
        // through to 待审核.
        switch (processStatus) {
            case 1: return "处理中";
            case 2: return "已通过";
            case 3: return "未通过";
            case 4: return "处理中";
            case 5: return "已通过";
            case 6: return "退款中";
            case 7: return "已退款";
            case 8: return "退款被拒绝";
            default: return "待审核";
        }
    }

    private Drawable statusIcon(int processStatus) {
        // The default keeps unknown codes on the processing icon; for example, status 0 shows the
        // processing icon next to the 待审核 text.
        int resId = R.drawable.icon_processing_16;
        switch (processStatus) {
            case 1: resId = R.drawable.icon_processing_16; break;
            case 2: resId = R.drawable.icon_passed_16; break;
            case 3: resId = R.drawable.icon_fail_16; break;
            case 4: resId = R.drawable.icon_processing_16; break;
            case 5: resId = R.drawable.icon_passed_16; break;
            case 6: resId = R.drawable.icon_refunded_16; break;
            case 7: resId = R.drawable.icon_refunded_16; break;
            case 8: resId = R.drawable.icon_fail_16; break;
        }
        return ContextCompat.getDrawable(getContext(), resId);
    }

    private int statusColor(int processStatus) {
        // Uses the same grouping as statusIcon, so the text color always matches the icon's group;
        // unknown codes get the processing color.
        int colorRes = R.color.color_order_process;
        switch (processStatus) {
            case 1: colorRes = R.color.color_order_process; break;
            case 2: colorRes = R.color.color_order_pass; break;
            case 3: colorRes = R.color.color_order_failed; break;
            case 4: colorRes = R.color.color_order_process; break;
            case 5: colorRes = R.color.color_order_pass; break;
            case 6: colorRes = R.color.color_order_refund; break;
            case 7: colorRes = R.color.color_order_refund; break;
            case 8: colorRes = R.color.color_order_failed; break;
        }
        return ContextCompat.getColor(getContext(), colorRes);
    }


    @Override
    public ActivityOrderDetailBinding createBinding() {
        return ActivityOrderDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // If the extra cannot be turned into a record, the screen shows a toast and closes before
        // any view is set up or any request is sent.
        recordModel = GsonUtils.fromJson(getIntent().getStringExtra("DETAIL"), OrderCenterModel.RecordsModel.class);
        if (null == recordModel) {
            toast("数据异常，请重新进入");
            finish();
            return;
        }
        // Seeded from the intent so the balance has a value before the detail request returns.
        refundAmount = recordModel.getInventoryBalance();
        binding.recyclerConsumeOrder.setAdapter(consumeAdapter);
        // The inflated header binding is added as the list's header view; the show, hide and
        // gray-out methods drive it.
        // headerBinding is set only here, after the null-record check. The header helpers check for null
        // because initView can return before reaching this line.
        headerBinding = HeaderConsumerOrderBinding.inflate(getLayoutInflater());
        // The header is attached before any data arrives, so it stays above the consumption rows
        // once setNewData fills them.
        binding.recyclerConsumeOrder.addHeaderView(headerBinding.getRoot());
        SpacesItemDecoration dividerDecoration = new SpacesItemDecoration(this);
        // White spacing of size 2 between consumption rows.
        dividerDecoration.setParam(R.color.white, 2);
        binding.recyclerConsumeOrder.addItemDecoration(dividerDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerConsumeOrder.setLayoutManager(layoutManager);
        // Photos are laid out two per row, with 10 dp of spacing converted to pixels for the grid
        // decoration.
        binding.recyclerPhoto.setLayoutManager(new GridLayoutManager(this, 2));
        GridSpaceItemDecoration spaceItemDecoration = new GridSpaceItemDecoration(SizeUtils.dp2px(10f));
        binding.recyclerPhoto.addItemDecoration(spaceItemDecoration);
        binding.recyclerPhoto.setAdapter(photoAdapter);
        // The first load; every later load is triggered by an action callback.
        loadOrderDetail(recordModel.getId());
        // The status row opens the follow-up screen (see onClick).
        setOnClickListener(R.id.ll_process_status);
    }

    @Override
    public void initData() {

    }

    private void grayOutAddButton() {
        if (headerBinding != null) {
            headerBinding.tvAddConsume.setTextColor(Color.parseColor("#ADADAD"));
            headerBinding.ivAddIcon.setImageResource(R.drawable.icon_add_to_14_ash);
        }
    }

    private void hideHeaderBar() {
        if (headerBinding != null) headerBinding.getRoot().setVisibility(View.GONE);
    }

    private void showHeaderBar() {
        if (headerBinding != null) headerBinding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Runs after every successful load, including the reloads after refund, continue and
     * add-consumption, and sets views again from the new order.
     */
    private void renderOrderDetail(OrderInfo orderInfo) {
        binding.tvOrderType.setText(orderInfo.getTitle());
        binding.tvProcessStatus.setText(statusText(orderInfo.getStatus()));
        binding.tvProcessStatus.setCompoundDrawablesWithIntrinsicBounds(statusIcon(orderInfo.getStatus()), null, null, null);
        binding.tvProcessStatus.setTextColor(statusColor(orderInfo.getStatus()));
        binding.tvUserName.setText(orderInfo.getUserName());
        binding.tvConsumerName.setText(orderInfo.getConsumerName());
        binding.tvStoreName.setText(orderInfo.getStoreName());
        binding.tvConsumeMoney.setAmount(orderInfo.getPaymentAmount());
        binding.tvPayTime.setText(TimeUtils.millis2String(orderInfo.getPaymentTime(),"yyyy-MM-dd HH:mm"));
        binding.tvBalance.setAmount(orderInfo.getInventoryBalance());
        // A null or empty list leaves the adapter data and the record section's visibility as they
        // were.
        if (orderInfo.getOrderDetailList() != null && !orderInfo.getOrderDetailList().isEmpty()) {
            binding.llConsumeRecord.setVisibility(View.VISIBLE);
            consumeAdapter.setNewData(orderInfo.getOrderDetailList());
        }
        // inventoryUrl is a comma-separated list of image URLs. For example, "a.jpg,b.jpg" gives
        // two grid cells; a null or empty value gives none.
        photoAdapter.setNewData(TextUtils.isEmpty(orderInfo.getInventoryUrl()) ? new ArrayList<>() : Arrays.asList(orderInfo.getInventoryUrl().split(",")));
        // Status 2 (passed): the refund frame is shown and clickable, and the add-consumption
        // header is colored as active with a click that opens the dialog.
        if (orderInfo.getStatus() == 2) {
            binding.flRefund.setVisibility(View.VISIBLE);
            setOnClickListener(binding.flRefund);
            if (headerBinding != null) {
                headerBinding.tvAddConsume.setTextColor(Color.parseColor("#4560E0"));
                headerBinding.ivAddIcon.setImageResource(R.drawable.icon_add_to_14);
                headerBinding.llAddConsume.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This check reads the status of the orderInfo captured by this render,
                        // not of a later reload.
                        if (orderInfo.getStatus() == 6 || orderInfo.getStatus() == 7) return;
                        showConsumeDialog();
                    }
                });
            }
        } else if (orderInfo.getStatus() == 3 || orderInfo.getStatus() == 1) {
            grayOutAddButton();
            binding.llConsumeRecord.setVisibility(View.VISIBLE);
        } else {
            hideHeaderBar();
            binding.llConsumeRecord.setVisibility(View.GONE);
        }
        if (orderInfo.getStatus() == 2) binding.llContinueProcess.setVisibility(View.GONE);
        if (orderInfo.getStatus() == 3) {
            binding.flFailReason.setVisibility(View.VISIBLE);
            // The reason line is the server's status remark after a fixed prefix, such as 原因: plus
            // the remark text.
            binding.tvReason.setText(String.format("原因: %s", orderInfo.getStatusRemark()));
            binding.stvModify.setVisibility(View.VISIBLE);
            // The modify button is registered here, so it responds only after a status-3 order has
            // been rendered.
            setOnClickListener(R.id.stv_modify);
        }
        if (orderInfo.getStatus() == 6) { // 退款中
            binding.flRefund.setVisibility(View.VISIBLE);
            // The refund frame is shown in gray, but no click listener is registered for it in
            // this branch.
            binding.tvRefund.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_refunded_18_ash, 0, 0, 0);
            binding.tvRefund.setTextColor(Color.parseColor("#ADADAD"));
            binding.tvRefund.setText("退款中");
            binding.llContinueProcess.setVisibility(View.GONE);
        }
        if (orderInfo.getStatus() == 7) { // 已退款
            binding.llRefund.setVisibility(View.VISIBLE);
            // The amount is inserted with %s, so it appears in the value's own string form after
            // the ¥ sign.
            binding.tvRefundMoney.setText(String.format("¥ %s", orderInfo.getAmount()));
        }
        if (orderInfo.getStatus() == 8) { // 退款被拒绝
            binding.llRefund.setVisibility(View.GONE);
            binding.llContinueProcess.setVisibility(View.VISIBLE);
            // Status 8 is the only branch that makes the refund-again and continue-service buttons
            // clickable.
            setOnClickListener(binding.flRefundAgain, binding.tvContinueResume);
        }
    }

    /**
     * 获取订单详情
     *
     * @param orderId 订单id
     */
    private void loadOrderDetail(String orderId) {
        // GET with the order id and the logged-in user's id.
        EasyHttp.get(this)
                .api(new OrderDetailRequest(orderId, UserUtil.getInstance().getUserId()))
                .request(new HttpDataCallback<HttpData<OrderInfo>>() {
                    @Override
                    public void onSucceed(HttpData<OrderInfo> data) {
                        // A null response or a response without data leaves the screen as it is.
                        if (data == null || data.getData() == null) return;
                        // Set before rendering, so the refund check and the add-consumption dialog
                        // use the server's balance.
                        refundAmount = data.getData().getInventoryBalance();
                        renderOrderDetail(data.getData());
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_process_status:
                Intent intent = new Intent(this, OrderFollowUpActivity.class);
                // Forwards the intent's record, including any local status change made by
                // refundOrder.
                intent.putExtra("content", GsonUtils.toJson(recordModel));
                startActivity(intent);
                break;
            case R.id.fl_refund_again:
                // 退款
                refundOrder();
                break;
            case R.id.stv_modify:
                intent = new Intent(this, PostOrderActivity.class);
                intent.putExtra("content", GsonUtils.toJson(recordModel));
                startActivity(intent);
                break;
            case R.id.tv_continue_resume:
                // 继续服务
                resumeOrder();
                break;
            case R.id.fl_refund:
                // 退款清单
                if (refundAmount <= 0) {
                    toast("清单余额为0");
                    return;
                }
                // The dialog message is the balance formatted to two fraction digits, so 12.5
                // shows as 12.50.
                new RefundConfirmDialog.RefundConfirmBuilder(this).setTitle("是否申请退款")
                        .setMessage(NumberUtils.format(refundAmount, 2))
                        .setListener(new RefundConfirmDialog.RefundConfirmListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // refundOrder sets the local status to 6 after a refund is
                                // accepted, so a second confirm on the same screen sends nothing.
                                if (recordModel.getStatus() == 6 || recordModel.getStatus() == 7) return;
                                refundOrder();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                RefundConfirmDialog.RefundConfirmListener.super.onCancel(dialog);
                            }
                        }).create().show();
                break;
        }
    }

    /**
     * 提交退款申请
     */
    @SingleClick
    private void refundOrder() {
        // The refund request carries the logged-in user's id and this order's id.
        OrderRefundRequest request = new OrderRefundRequest();
        request.setUserId(UserUtil.getInstance().getUserId());
        request.setOrderId(recordModel.getId());
        EasyHttp.post(this)
                .api(request)
                .request(new HttpDataCallback<JsonObject>() {
                    @Override
                    public void onSucceed(JsonObject data) {
                        // The reload is requested before the code check, so the screen refreshes
                        // whether the server accepted or rejected the refund.
                        loadOrderDetail(recordModel.getId());
                        // The result code is read from the JSON body; any value other than 200
                        // shows the server's msg and skips the local updates.
                        if (data.get("code").getAsInt() != 200) {
                            toast(data.get("msg").getAsString());
                            return;
                        }
                        // Marking the record as refunding (6) blocks the confirm path in onClick
                        // and is carried to the follow-up screen.
                        recordModel.setStatus(6);
                        // The refund label turns gray and reads 退款中 at once, before the reload
                        // arrives.
                        binding.tvRefund.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_refunded_18_ash, 0, 0, 0);
                        binding.tvRefund.setTextColor(Color.parseColor("#ADADAD"));
                        binding.tvRefund.setText("退款中");
                        // After the notice, the add-consumption header is grayed and then hidden.
                        showFollowUpDialog();
                        grayOutAddButton();
                        hideHeaderBar();
                        if (recordModel.getStatus() == 8) {
                            loadOrderDetail(recordModel.getId());
                        }
                    }
                });
    }

    /**
     * 退款申请成功，弹出提示窗口
     */
    private void showFollowUpDialog() {
        // Shown only after a refund succeeds; confirming opens the follow-up screen.
        new NoticeDialog.NoticeBuilder(this)
                .setListener(new NoticeDialog.NoticeListener() {
                    @Override
                    public void onConfirm() {
                        OrderCenterModel.RecordsModel model = new OrderCenterModel.RecordsModel();
                        model.setStoreName(recordModel.getStoreName());
                        model.setPaymentAmount(recordModel.getPaymentAmount());
                        model.setPaymentTime(recordModel.getPaymentTime());
                        model.setId(recordModel.getId());
                        model.setStatus(6);

                        Intent intent = new Intent(OrderDetailActivity.this, OrderFollowUpActivity.class);
                        // Sends recordModel, whose status refundOrder has just set to 6.
                        intent.putExtra("content", GsonUtils.toJson(recordModel));
                        startActivity(intent);
                    }
                }).show();
    }

    /**
     * 继续服务/恢复订单
     */
    private void resumeOrder() {
        OrderContinueRequest request = new OrderContinueRequest();
        // Only the order id is sent for continue service.
        request.setOrderId(recordModel.getId());
        EasyHttp.post(this)
                .api(request)
                .request(new HttpDataCallback<JsonObject>() {
                    @Override
                    public void onSucceed(JsonObject result) {
                        // The server's msg is shown as a toast only when the code is 200.
                        if (result.get("code").getAsInt() == 200) {
                            toast(result.get("msg").getAsString());
                        }
                        // Reloads whatever code came back, so the screen reflects the server's
                        // current status.
                        loadOrderDetail(recordModel.getId());
                    }
                });
    }

    /**
     * 弹出新增消费窗口
     */
    @SingleClick
    private void showConsumeDialog() {
        // The current balance is passed to the dialog as the amount available for consumption.
        new AddConsumeDialog.AddConsumeBuilder(this)
                .setAvailableAmount(refundAmount)
                .setListener(new AddConsumeDialog.ConsumeListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        AddConsumeDialog.ConsumeListener.super.onCancel(dialog);
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog, int year, int month, int day, int hour, int minute) {

                    }

                    @Override
                    public void onConsume(int year, int month, int day, int hour, int minute, double amount) {
                        // The chosen date, time and amount go straight to createContinueOrder.
                        createContinueOrder(year, month, day, hour, minute, amount);
                    }
                }).show();
    }

    /**
     * 创建延续的订单
     *
     * @param year        年
     * @param month       月
     * @param day         日
     * @param hour        时
     * @param minute      分
     * @param amount      消耗金额
     */
    private void createContinueOrder(int year, int month, int day, int hour, int minute, double amount) {
        ContinueConsumeRequest continueRequest = new ContinueConsumeRequest();
        continueRequest.setOrderId(recordModel.getId());
        continueRequest.setConsumptionAmount(amount);
        // The calendar starts at the current moment and only the fields below are replaced, so
        // seconds and milliseconds keep their current values.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar months start at zero: a dialog month of 3 becomes index 2, which is March.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        Date date = calendar.getTime();
        // The payment time is sent as epoch milliseconds in string form, in the device's default
        // time zone.
        continueRequest.setPaymentTime(String.valueOf(TimeUtils.date2Millis(date)));
        EasyHttp.post(this)
                .api(continueRequest)
                .request(new HttpDataCallback<JsonObject>() {
                    @Override
                    public void onSucceed(JsonObject data) {
                        // A non-200 code shows the server's message, with no reload.
                        if (data.get("code").getAsInt() != 200) {
                            toast(data.get("msg").getAsString());
                            return;
                        }
                        toast("创建订单成功");
                        // The reload refreshes the consumption list with the new record and
                        // updates refundAmount.
                        loadOrderDetail(recordModel.getId());
                    }
                });
    }
}
