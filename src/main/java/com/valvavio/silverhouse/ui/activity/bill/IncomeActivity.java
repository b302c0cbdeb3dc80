package com.valvavio.silverhouse.ui.activity.bill;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import c.e.a.d.f0;
import c.e.a.d.q0;
import app.ui.binding.ActivityIncomeBinding;
import app.model2.OrderInfo2;
import app.model2.OrderPageResult;
import app.ui.dialog.BillPeriodDialog;
import app.ui.dialog.OptionPicker;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.PaginationHelper;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.order.OrderRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

import g.a.a.h.b_2;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.jingbin.library.ByRecyclerView;

public class IncomeActivity extends AppActivity<ActivityIncomeBinding> {
    private int pageIndex = 0;

    private int year;
    private int month;

    private int periodType = 1;
    private int orderType = 1;

    private String startDate;
    private String endDate;

    private final g.a.a.h.e_2<OrderInfo2> incomeAdapter = new g.a.a.h.e_2<OrderInfo2>(R.layout.item_income_detail) {
        @Override
        public void j0(b_2<OrderInfo2> holder, final OrderInfo2 data, int position) {
            holder.a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent detailIntent = new Intent(IncomeActivity.this, BillDetailActivity.class);
                    detailIntent.putExtra("DETAIL", f0.v(data));
                    IncomeActivity.this.startActivity(detailIntent);
                }
            });
            TextView balanceView = (TextView) holder.d0(R.id.tv_balance);
            if (!TextUtils.isEmpty(data.getCash())) {
                balanceView.setVisibility(View.VISIBLE);
                balanceView.setText(String.format("余额: %s", data.getCash()));
            } else {
                balanceView.setVisibility(View.GONE);
            }
            holder.B0(R.id.tv_title, data.getConsumerName() + "-" + data.getOrderType());
            holder.B0(R.id.tv_time, data.getPaymentTimeText());
            holder.B0(R.id.tv_money, data.getStatus() == 1 ? "待收" : "+" + q0.b(data.getCashbackAmount(), 2));
        }
    };

    @Override
    public void initData() {

        Calendar c = Calendar.getInstance(Locale.CHINA);

        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;

        B.tvPeriodType.setText(String.format("%d年%d月", year, month));
        requestIncomeList();
    }

    @Override
    public void initView() {
        orderType = this.getIntent().getIntExtra("TYPE", 1);

        B.recyclerView.i2(new LinearLayoutManager(this));
        g.a.a.i.b_2 dividerDecoration = new g.a.a.i.b_2(IncomeActivity.this);
        dividerDecoration.u(R.color.color_f4, 2, 16.0f, 16.0f);
        B.recyclerView.q(dividerDecoration);
        B.recyclerView.Z1(incomeAdapter);

        B.recyclerView.U3(true);
        B.recyclerView.c4(new ByRecyclerView.n() {
            @Override
            public void a() {
                requestIncomeList();
            }
        });

        A0(R.id.tv_type_all, R.id.tv_period_type);
    }

    @Override
    public ActivityIncomeBinding createBinding() {
        return ActivityIncomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    private void requestIncomeList() {
        OrderRequest request = new OrderRequest();
        request.setCurrent(++pageIndex);
        request.setSize(20);
        request.setType(periodType);
        request.setYear(String.valueOf(year));
        request.setMonth(String.format("%02d", month));

        request.setStatus(orderType);
        request.setStartTime(startDate);
        request.setEndTime(endDate);

        c.m.d.b_2.f(this).a(request).s(new HttpDataCallback<HttpData<OrderPageResult>>() {
            @Override
            public void D(HttpData<OrderPageResult> data) {
                if (data == null || data.getData() == null) {
                    return;
                }

                OrderPageResult result = data.getData();
                if (result == null || result.getData() == null) {
                    B.statusView.x();
                    return;
                }

                B.tvIncome.setText(MessageFormat.format("收入 ￥{0}", q0.b(data.getData().getTotalAmount(), 2)));

                final List<OrderInfo2> orders = result.getData().getRecords();
                PaginationHelper.newInstance()
                        .setPage(pageIndex)
                        .setPageSize(20)
                        .setDataSize(orders.size())
                        .setOnResultListener(new PaginationHelper.onResultListener() {
                            @Override
                            public void onEmpty() {
                                B.statusView.x();
                            }

                            @Override
                            public void onNoMoreData() {
                                B.recyclerView.H3();
                            }

                            @Override
                            public void onMoreLoaded() {
                                incomeAdapter.h0(orders);
                                B.recyclerView.G3();
                            }

                            @Override
                            public void onFirstPageLoaded() {
                                B.recyclerView.i4(false);
                                B.statusView.w();
                                incomeAdapter.h0(orders);
                            }
                        })
                        .handle();
            }
        });

    }


    @Override
    public void onClick(View v) {
        c.m.b.e_2.b_2 builder;
        switch (v.getId()) {
            case R.id.tv_type_all:
                builder = new OptionPicker.OptionPickerBuilder(this)
                        .setOnSelectedListener(new OptionPicker.OnOptionSelectedListener() {
                            @Override
                            public void onSelected(int dropType) {
                                pageIndex = 0;
                                periodType = dropType;
                                requestIncomeList();
                            }
                        });
                break;
            case R.id.tv_period_type:
                builder = new BillPeriodDialog.BillPeriodBuilder(this)
                        .setListener(new BillPeriodDialog.OnBillPeriodListener() {
                            @Override
                            public void onDateSelected(c.m.b.e_2 dialog, int year, int month, int day) {
                                IncomeActivity.this.year = year;
                                IncomeActivity.this.month = month;
                                IncomeActivity.this.pageIndex = 0;
                                IncomeActivity.this.requestIncomeList();
                            }

                            @Override
                            public void onRangeSelected(String start, String end) {
                                IncomeActivity.this.startDate = start;
                                IncomeActivity.this.endDate = end;
                                IncomeActivity.this.pageIndex = 0;
                                IncomeActivity.this.requestIncomeList();
                            }

                            @Override
                            public void onPeriodSelected(String value) {
                                B.tvPeriodType.setText(value);
                            }
                        });
                break;
            default:
                return;
        }

        builder.g0();
    }
}
