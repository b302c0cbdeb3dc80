package com.valvavio.silverhouse.ui.activity.bill;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import c.e.a.d.f0;
import c.e.a.d.n1;
import c.e.a.d.q0;
import c.f.a.s.r.d.e0;
import app.common.core.databinding.InventoryBalanceBinding;
import app.ui.binding.HeaderConsumerOrderBinding;
import app.ui.binding.BillDetailBinding;
import app.common.core.image.glide.GlideApp;
import app.model2.OrderInfo2;
import app.model2.OrderRecord;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.income.CashBackRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;
import com.valvavio.silverhouse.ui.activity.tools.ImagePreviewActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BillDetailActivity extends AppActivity<BillDetailBinding> {

    private g.a.a.h.e_2<OrderRecord.OrderDetail> orderAdapter = new g.a.a.h.e_2<OrderRecord.OrderDetail>(R.layout.item_consume_order) {
        @Override
        public void j0(g.a.a.h.b_2<OrderRecord.OrderDetail> holder, OrderRecord.OrderDetail data, int position) {
            holder.B0(R.id.tv_order_time, n1.Q0(data.getPaymentTime(), "yyyy-MM-dd HH:mm"));
            holder.B0(R.id.tv_order_amount, data.getPaymentAmount());
            holder.B0(R.id.tv_order_income, data.getStatus() == 1 ? "待收" : data.getAmount());
        }
    };
    private InventoryBalanceBinding headerBinding;


    private final g.a.a.h.e_2<String> photoAdapter = new g.a.a.h.e_2<String>(R.layout.item_photo) {
        @Override
        public void j0(g.a.a.h.b_2<String> holder, final String data, int position) {
            ImageView ivPhoto = (ImageView) holder.d0(R.id.iv_photo);
            GlideApp.with(BillDetailActivity.this).t(data).w0(R.drawable.icon_load).x(R.drawable.icon_load)
                    .J0(new e0(10))
                    .k1(ivPhoto);

            holder.a.setOnClickListener(new View.OnClickListener() {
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

        String detail = this.getIntent().getStringExtra("DETAIL");
        if (TextUtils.isEmpty(detail)) {
            P("数据异常，请重新进入");
            this.finish();
            return;
        }

        this.B.recyclerOrderDetail.Z1(this.orderAdapter);
        HeaderConsumerOrderBinding tempHeader = HeaderConsumerOrderBinding.inflate(this.getLayoutInflater());
        tempHeader.tvTitle.setText("收入");
        this.B.recyclerOrderDetail.Z2(tempHeader.a());

        g.a.a.i.b_2 dividerDecoration = new g.a.a.i.b_2(this);
        dividerDecoration.t(R.color.white, 1);
        this.B.recyclerOrderDetail.q(dividerDecoration);
        this.B.recyclerOrderDetail.i2(new LinearLayoutManager(this) {
            @Override
            public boolean o() {
                return false;
            }
        });

        this.B.recyclerPhoto.i2(new GridLayoutManager(this, 2));
        g.a.a.i.a_2 itemDecoration = new g.a.a.i.a_2(11, false);
        itemDecoration.m(0,0);
        this.B.recyclerPhoto.q(itemDecoration);
        this.B.recyclerPhoto.Z1(photoAdapter);

        headerBinding = InventoryBalanceBinding.inflate(getLayoutInflater());
        this.B.recyclerOrderDetail.V2(headerBinding.a());

        OrderInfo2 orderInfo = f0.h(detail, OrderInfo2.class);
        this.B.tvBillType.setText(orderInfo.getOrderType());
        this.loadDetail(orderInfo);
    }

    private void loadDetail(OrderInfo2 orderInfo) {
        CashBackRequest cashBackRequest = new CashBackRequest(UserUtil.getInstance().getUserId(), orderInfo.getId());

        c.m.d.b_2.f(this).a(cashBackRequest).s(new HttpDataCallback<HttpData<OrderRecord>>() {
            @Override
            public void D(HttpData<OrderRecord> data) {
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
        this.B.tvConsumerName.setText(data.getConsumerName());
        this.B.tvStoreName.setText(data.getStoreName());
        this.B.tvPayAmount.setText(String.format("¥ %s", q0.b(data.getPaymentAmount(), 2)));
        this.B.tvPayTime.setText(n1.Q0(data.getPaymentTime(), "yyyy-MM-dd HH:mm"));
        this.B.tvIncome.setText(String.format("+%s", q0.b(data.getAmount(), 2)));
        this.B.tvBalance.setText(String.format("余额 %s", q0.b(data.getBalance(), 2)));


        String photos = data.getInventoryUrl();
        List<String> photoList = TextUtils.isEmpty(photos)
                ? Collections.<String>emptyList()
                : Arrays.asList(photos.split(","));
        if (photoList.size() == 0) {
            this.B.llPhotos.setVisibility(View.GONE);
        } else {
            this.B.llPhotos.setVisibility(View.VISIBLE);
            this.photoAdapter.h0(photoList);
        }

        this.orderAdapter.h0(data.getOrderDetailList());

        if (headerBinding != null){
            headerBinding.tvBalance.setText(q0.b(data.getInventoryBalance(),2));
        }

        if (data.getStatus() == 3) {
            // 退款
            this.B.stubOrderRefund.inflate();
            this.B.llRefund.setVisibility(View.VISIBLE);
            this.B.tvRefundMoney.n(data.getRefundAmount());
        }

        if (data.getStatus() == 1) {
            // 待收
            this.B.stubOrderReadyReceive.inflate();
            this.B.tvBalance.setVisibility(View.GONE);
        }
    }

    @Override
    public BillDetailBinding createBinding() {
        return BillDetailBinding.inflate(this.getLayoutInflater());
    }
}
