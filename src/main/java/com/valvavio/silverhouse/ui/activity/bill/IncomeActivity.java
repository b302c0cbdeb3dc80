/*
 * Lists income orders page by page for a chosen month, status and period filter, and opens
 * BillDetailActivity for a tapped row. Filter state is kept in fields: year and month start at the
 * current month, orderType comes from the TYPE extra, and periodType, startDate and endDate change
 * through the two pickers. requestIncomeList increments pageIndex before each call, so filter
 * changes reset it to 0 to reload from page 1, while load-more just asks for the next page.
 * PaginationHelper then calls back to replace the list, append to it, end loading or show the
 * empty view.
 */
package com.valvavio.silverhouse.ui.activity.bill;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.ActivityIncomeBinding;
import app.model2.OrderInfo2;
import app.model2.OrderPageResult;
import app.ui.dialog.BillPeriodDialog;
import app.ui.dialog.OptionPicker;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.PaginationHelper;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.order.OrderRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;
import me.jingbin.library.decoration.SpacesItemDecoration;

public class IncomeActivity extends AppActivity<ActivityIncomeBinding> {
    /**
     * Last page requested. requestIncomeList increments it before sending, so starting at 0 makes
     * the first request ask for page 1.
     */
    private int pageIndex = 0;

    private int year;
    private int month;

    /**
     * Sent as the request type and replaced by the OptionPicker choice.
     */
    private int periodType = 1;
    /**
     * Sent as the request status; initView reads it from the TYPE extra, with 1 as the default.
     */
    private int orderType = 1;

    /**
     * Range bounds from BillPeriodDialog; both stay null until a range is picked.
     */
    private String startDate;
    private String endDate;

    private final BaseRecyclerAdapter<OrderInfo2> incomeAdapter = new BaseRecyclerAdapter<OrderInfo2>(R.layout.item_income_detail) {
        @Override
        public void bindView(BaseByViewHolder<OrderInfo2> holder, final OrderInfo2 data, int position) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent detailIntent = new Intent(IncomeActivity.this, BillDetailActivity.class);
                    // The serialized order goes under DETAIL, which BillDetailActivity requires to
                    // be non-empty.
                    detailIntent.putExtra("DETAIL", GsonUtils.toJson(data));
                    IncomeActivity.this.startActivity(detailIntent);
                }
            });
            TextView balanceView = holder.getView(R.id.tv_balance);
            // The balance line appears only when cash is non-empty; otherwise it is hidden so a
            // recycled row does not keep an old value.
            if (!TextUtils.isEmpty(data.getCash())) {
                balanceView.setVisibility(View.VISIBLE);
                balanceView.setText(String.format("余额: %s", data.getCash()));
            } else {
                balanceView.setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_title, data.getConsumerName() + "-" + data.getOrderType());
            holder.setText(R.id.tv_time, data.getPaymentTimeText());
            // Status 1 shows the pending label; other statuses show the cash-back with a plus sign
            // and two decimals, so 3.5 becomes "+3.50".
            holder.setText(R.id.tv_money, data.getStatus() == 1 ? "待收" : "+" + NumberUtils.format(data.getCashbackAmount(), 2));
        }
    };

    @Override
    public void initData() {

        Calendar calendar = Calendar.getInstance(Locale.CHINA);

        year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so January's 0 becomes 1 for the label and the request.
        month = calendar.get(Calendar.MONTH) + 1;

        binding.tvPeriodType.setText(String.format("%d年%d月", year, month));
        requestIncomeList();
    }

    @Override
    public void initView() {
        orderType = this.getIntent().getIntExtra("TYPE", 1);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration dividerDecoration = new SpacesItemDecoration(IncomeActivity.this);
        dividerDecoration.setParam(R.color.color_f4, 2, 16.0f, 16.0f);
        binding.recyclerView.addItemDecoration(dividerDecoration);
        binding.recyclerView.setAdapter(incomeAdapter);

        // Load-more requests the next page with unchanged filters, because pageIndex still holds
        // the last page sent.
        binding.recyclerView.setLoadMoreEnabled(true);
        binding.recyclerView.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestIncomeList();
            }
        });

        // Both views send their clicks to onClick below.
        setOnClickListener(R.id.tv_type_all, R.id.tv_period_type);
    }

    @Override
    public ActivityIncomeBinding createBinding() {
        return ActivityIncomeBinding.inflate(getLayoutInflater());
    }

    private void requestIncomeList() {
        OrderRequest request = new OrderRequest();
        // Pre-increment: a fresh or reset index of 0 becomes page 1, and each load-more then asks
        // for 2, 3 and so on.
        request.setCurrent(++pageIndex);
        // This size must match the page size of 20 given to PaginationHelper below.
        request.setSize(20);
        request.setType(periodType);
        request.setYear(String.valueOf(year));
        // The month is zero-padded to two digits, so 3 becomes "03".
        request.setMonth(String.format("%02d", month));

        request.setStatus(orderType);
        request.setStartTime(startDate);
        request.setEndTime(endDate);

        EasyHttp.get(this).api(request).request(new HttpDataCallback<HttpData<OrderPageResult>>() {
            @Override
            public void onSucceed(HttpData<OrderPageResult> data) {
                // A missing envelope or payload returns without touching the list or the status
                // view.
                if (data == null || data.getData() == null) {
                    return;
                }

                OrderPageResult result = data.getData();
                // A payload without inner page data shows the empty view instead of a list.
                if (result == null || result.getData() == null) {
                    binding.statusView.showEmptyView();
                    return;
                }

                // The period total is shown with two decimals, so a total of 120 is shown as
                // 120.00.
                binding.tvIncome.setText(MessageFormat.format("收入 ￥{0}", NumberUtils.format(data.getData().getTotalAmount(), 2)));

                final List<OrderInfo2> orders = result.getData().getRecords();
                // The helper receives the page just requested and the number of records returned,
                // and calls back one of the four outcomes below.
                PaginationHelper.create()
                        .setCurrentPage(pageIndex)
                        .setPageSize(20)
                        .setResultSize(orders.size())
                        .setOnResultListener(new PaginationHelper.onResultListener() {
                            @Override
                            public void onEmpty() {
                                binding.statusView.showEmptyView();
                            }

                            @Override
                            public void onNoMoreData() {
                                binding.recyclerView.loadMoreEnd();
                            }

                            @Override
                            public void onNextPage() {
                                // Later pages are appended, and loadMoreComplete lets the list
                                // trigger load-more again.
                                incomeAdapter.addData(orders);
                                binding.recyclerView.loadMoreComplete();
                            }

                            @Override
                            public void onFirstPage() {
                                // A first page replaces all rows, so results from the previous
                                // filter are cleared.
                                binding.recyclerView.setRefreshing(false);
                                binding.statusView.showContentView();
                                incomeAdapter.setNewData(orders);
                            }
                        })
                        .handle();
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Each handled id assigns builder and any other id returns early, so builder is always
        // assigned before show.
        BaseDialog.Builder<?> builder;
        switch (v.getId()) {
            case R.id.tv_type_all:
                builder = new OptionPicker.OptionPickerBuilder(this)
                        .setOnSelectedListener(new OptionPicker.OnOptionSelectedListener() {
                            @Override
                            public void onSelected(int dropType) {
                                // Resets to 0 so the reload starts from page 1 with the new type.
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
                            public void onDateSelected(BaseDialog dialog, int year, int month, int day) {
                                // Only stores the picked year and month, and the day is not used.
                                // Nothing reloads here; the next request sends the new values.
                                IncomeActivity.this.year = year;
                                IncomeActivity.this.month = month;
                            }

                            @Override
                            public void onRangeSelected(String start, String end) {
                                // A new range reloads the list from page 1 with the new bounds.
                                IncomeActivity.this.startDate = start;
                                IncomeActivity.this.endDate = end;
                                IncomeActivity.this.pageIndex = 0;
                                IncomeActivity.this.requestIncomeList();
                            }

                            @Override
                            public void onPeriodSelected(String value) {
                                // Only the label changes; the request filters stay as they are.
                                binding.tvPeriodType.setText(value);
                            }
                        });
                break;
            default:
                return;
        }

        builder.show();
    }
}
