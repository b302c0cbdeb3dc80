/*
 * Shows one income bill in two steps: first the order summary passed in as JSON under the DETAIL
 * extra, then the full record fetched from the server. initView rejects a missing extra and sets
 * up a non-scrolling order list with a header and a stock-balance footer, plus a two-column photo
 * grid. It then parses the extra and calls loadDetail. loadDetail requests the cash-back record by
 * user id and order id, and fillDetail writes amounts, photos, order lines and the status-specific
 * stub into those views.
 */
package com.valvavio.silverhouse.ui.activity.bill;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.core.databinding.InventoryBalanceBinding;
import app.ui.binding.HeaderConsumerOrderBinding;
import app.ui.binding.BillDetailBinding;
import app.model2.OrderInfo2;
import app.model2.OrderRecord;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.http.EasyHttp;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.component.glide.GlideApp;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.income.CashBackRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;
import com.valvavio.silverhouse.ui.activity.tools.ImagePreviewActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;
import me.jingbin.library.decoration.GridSpaceItemDecoration;
import me.jingbin.library.decoration.SpacesItemDecoration;

public class BillDetailActivity extends AppActivity<BillDetailBinding> {

    /**
     * A status of 1 shows the pending label in place of the income amount; payment times are
     * formatted from epoch milliseconds to minute precision.
     */
    private BaseRecyclerAdapter<OrderRecord.OrderDetail> orderAdapter = new BaseRecyclerAdapter<OrderRecord.OrderDetail>(R.layout.item_consume_order) {
        @Override
        public void bindView(BaseByViewHolder<OrderRecord.OrderDetail> holder, OrderRecord.OrderDetail data, int position) {
            holder.setText(R.id.tv_order_time, TimeUtils.millis2String(data.getPaymentTime(), "yyyy-MM-dd HH:mm"));
            holder.setText(R.id.tv_order_amount, data.getPaymentAmount());
            holder.setText(R.id.tv_order_income, data.getStatus() == 1 ? "待收" : data.getAmount());
        }
    };
    /**
     * Kept so fillDetail can write the stock balance; initView sets it before the request starts,
     * so it is ready when the response arrives.
     */
    private InventoryBalanceBinding footerBinding;


    /**
     * Each URL loads with the same drawable as placeholder and error image and corners rounded by
     * 10 pixels, and a tap opens ImagePreviewActivity for that URL.
     */
    private final BaseRecyclerAdapter<String> photoAdapter = new BaseRecyclerAdapter<String>(R.layout.item_photo) {
        @Override
        public void bindView(BaseByViewHolder<String> holder, final String data, int position) {
            ImageView ivPhoto = holder.getView(R.id.iv_photo);
            GlideApp.with(BillDetailActivity.this).load(data).placeholder(R.drawable.icon_load).error(R.drawable.icon_load)
                    .transform(new RoundedCorners(10))
                    .into(ivPhoto);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewActivity.start(BillDetailActivity.this, data);
                }
            });
        }
    };


    @Override
    public void initData() {
    }

    @Override
    public void initView() {

        // IncomeActivity builds this extra from an OrderInfo2; a null or empty value closes the
        // screen, and the return skips all view setup.
        String detail = this.getIntent().getStringExtra("DETAIL");
        if (TextUtils.isEmpty(detail)) {
            toast("数据异常，请重新进入");
            this.finish();
            return;
        }

        this.binding.recyclerOrderDetail.setAdapter(this.orderAdapter);
        HeaderConsumerOrderBinding header = HeaderConsumerOrderBinding.inflate(this.getLayoutInflater());
        header.tvTitle.setText("收入");
        this.binding.recyclerOrderDetail.addHeaderView(header.getRoot());

        SpacesItemDecoration dividerDecoration = new SpacesItemDecoration(this);
        dividerDecoration.setParam(R.color.white, 1);
        this.binding.recyclerOrderDetail.addItemDecoration(dividerDecoration);
        // Vertical scrolling is turned off for this list's layout manager, so the list does not
        // scroll by itself.
        this.binding.recyclerOrderDetail.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        this.binding.recyclerPhoto.setLayoutManager(new GridLayoutManager(this, 2));
        GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(11, false);
        itemDecoration.setNoShowSpace(0,0);
        this.binding.recyclerPhoto.addItemDecoration(itemDecoration);
        this.binding.recyclerPhoto.setAdapter(photoAdapter);

        // The footer is attached after the adapter and header, and before loadDetail is called.
        footerBinding = InventoryBalanceBinding.inflate(getLayoutInflater());
        this.binding.recyclerOrderDetail.addFooterView(footerBinding.getRoot());

        // The parsed summary supplies only the bill type and the order id; everything else on
        // screen comes from the server record.
        OrderInfo2 orderInfo = GsonUtils.fromJson(detail, OrderInfo2.class);
        this.binding.tvBillType.setText(orderInfo.getOrderType());
        this.loadDetail(orderInfo);
    }

    private void loadDetail(OrderInfo2 orderInfo) {
        // Pairs the logged-in user's id with the order id taken from the summary.
        CashBackRequest cashBackRequest = new CashBackRequest(UserUtil.getInstance().getUserId(), orderInfo.getId());

        EasyHttp.get(this).api(cashBackRequest).request(new HttpDataCallback<HttpData<OrderRecord>>() {
            @Override
            public void onSucceed(HttpData<OrderRecord> data) {
                // A null response or payload leaves the screen as initView set it up.
                if (data != null && data.getData() != null) {
                    BillDetailActivity.showDetail(BillDetailActivity.this, data.getData());
                }
            }
        });
    }

    private static void showDetail(BillDetailActivity activity, OrderRecord data) {
        activity.fillDetail(data);
    }

    private void fillDetail(OrderRecord data) {
        this.binding.tvConsumerName.setText(data.getConsumerName());
        this.binding.tvStoreName.setText(data.getStoreName());
        // Amounts are shown with two decimals: a payment of 12.5 becomes "¥ 12.50" and an income
        // of 3 becomes "+3.00".
        this.binding.tvPayAmount.setText(String.format("¥ %s", NumberUtils.format(data.getPaymentAmount(), 2)));
        this.binding.tvPayTime.setText(TimeUtils.millis2String(data.getPaymentTime(), "yyyy-MM-dd HH:mm"));
        this.binding.tvIncome.setText(String.format("+%s", NumberUtils.format(data.getAmount(), 2)));
        this.binding.tvBalance.setText(String.format("余额 %s", NumberUtils.format(data.getBalance(), 2)));


        // The inventory field is a comma-separated URL list. "a.jpg,b.jpg" gives two grid cells,
        // while null or empty gives an empty list and hides the photo section.
        String photos = data.getInventoryUrl();
        List<String> photoList = TextUtils.isEmpty(photos)
                ? Collections.<String>emptyList()
                : Arrays.asList(photos.split(","));
        if (photoList.size() == 0) {
            this.binding.llPhotos.setVisibility(View.GONE);
        } else {
            this.binding.llPhotos.setVisibility(View.VISIBLE);
            this.photoAdapter.setNewData(photoList);
        }

        this.orderAdapter.setNewData(data.getOrderDetailList());

        if (footerBinding != null){
            // The stock balance is shown with two decimals, like the amounts above.
            footerBinding.tvBalance.setText(NumberUtils.format(data.getInventoryBalance(),2));
        }

        // ViewStub.inflate may run only once, so fillDetail must run at most once for a record
        // with status 3 or 1. Status 3 also shows the refund row with its amount.
        if (data.getStatus() == 3) {
            // 退款
            this.binding.stubOrderRefund.inflate();
            this.binding.llRefund.setVisibility(View.VISIBLE);
            this.binding.tvRefundMoney.setValue(data.getRefundAmount());
        }

        // Status 1 also hides the balance line at the top of the screen.
        if (data.getStatus() == 1) {
            // 待收
            this.binding.stubOrderReadyReceive.inflate();
            this.binding.tvBalance.setVisibility(View.GONE);
        }
    }

    @Override
    public BillDetailBinding createBinding() {
        return BillDetailBinding.inflate(this.getLayoutInflater());
    }
}
