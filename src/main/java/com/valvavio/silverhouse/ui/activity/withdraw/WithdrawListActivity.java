/*
 * Lists the user's withdrawal records for one calendar month, page by page. initData sets the
 * month to the current one and loads the first page. Pulling to refresh or picking another month
 * in the date dialog resets the page counter and loads again. Each reply updates the month's
 * withdrawal total and passes the page's records through PaginationHelper, whose callbacks switch
 * the status view and give the list to the adapter. Tapping a completed record opens
 * WithdrawDetailActivity with that record as JSON.
 */
package com.valvavio.silverhouse.ui.activity.withdraw;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.WithdrawBinding;
import app.model2.HealthRoleWithdrawalRecord;
import app.model2.ProfitSummary;
import app.picker.DatePickerDialog;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.PaginationHelper;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.withdraw.UserWithdrawListRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;
import me.jingbin.library.decoration.SpacesItemDecoration;

import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

public class WithdrawListActivity extends AppActivity<WithdrawBinding> {
    /**
     * Number of the last page requested; zero means nothing is loaded yet, because
     * loadWithdrawList increments it before sending.
     */
    private int page = 0;
    /**
     * Year and 1-based month of the list being shown; both go into every request and into the
     * month label.
     */
    private int year;
    private int month;

    /**
     * Binds each item_withdraw row: a plus-signed amount, the creation time, and a status label
     * whose text and color depend on the record status.
     */
    private final BaseRecyclerAdapter<HealthRoleWithdrawalRecord> adapter = new BaseRecyclerAdapter<HealthRoleWithdrawalRecord>(R.layout.item_withdraw) {

        @Override
        public void bindView(BaseByViewHolder<HealthRoleWithdrawalRecord> holder, HealthRoleWithdrawalRecord record, int position) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only status 2 records open the detail screen; the record travels as JSON
                    // under "content", which WithdrawDetailActivity parses back.
                    if (record.getStatus() == 2) {
                        Intent intent = new Intent(WithdrawListActivity.this, WithdrawDetailActivity.class);
                        intent.putExtra("content", GsonUtils.toJson(record));
                        startActivity(intent);
                    }
                }
            });
            // The plus sign is added for every record, whatever its status.
            holder.setText(R.id.tv_money, "+" + NumberUtils.format(record.getAmount(), 2));
            holder.setText(R.id.tv_time, TimeUtils.millis2String(record.getCreateTime(), "yyyy-MM-dd HH:mm"));
            // Status 1 shows a blue review label, 2 the grey balance after withdrawal, and 3 a red
            // failure label; any other value leaves tv_balance as it was.
            if (record.getStatus() == 1) {
                holder.setTextColor(R.id.tv_balance, Color.parseColor("#4560E0"));
                holder.setText(R.id.tv_balance, "提现审核");
            } else if (record.getStatus() == 2) {
                holder.setTextColor(R.id.tv_balance, Color.parseColor("#CCCCCC"));
                holder.setText(R.id.tv_balance, String.format("余额: %s", NumberUtils.format(record.getUserBalance(), 2)));
            } else if (record.getStatus() == 3) {
                holder.setTextColor(R.id.tv_balance, Color.parseColor("#EF4D51"));
                holder.setText(R.id.tv_balance, "提现失败");
            }
        }
    };

    @Override
    public WithdrawBinding createBinding() {
        return WithdrawBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1..12 month used by the label and
        // the request, e.g. March is 2 and becomes 3.
        this.month = calendar.get(Calendar.MONTH) + 1;

        binding.monthText.setText(String.format("%d年%d月", this.year, this.month));

        loadWithdrawList();
    }

    /**
     * Requests the next page for the current user, year and month, then routes the reply to the
     * status view, the total text and the adapter.
     */
    private void loadWithdrawList() {
        UserWithdrawListRequest listRequest = new UserWithdrawListRequest();
        listRequest.setUserId(UserUtil.getInstance().getUserId());
        listRequest.setYear(year);
        listRequest.setMonth(month);
        // Pre-increment means a reset page of 0 sends current 1, and each later call asks for the
        // page after the last one requested.
        listRequest.setCurrent(++page);
        EasyHttp.get(this).api(listRequest).request(new HttpDataCallback<HttpData<ProfitSummary>>() {
            @Override
            public void onStart(Call call) {
                super.onStart(call);
                // The refresh spinner is stopped as soon as the request starts, not when the reply
                // arrives.
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onSucceed(HttpData<ProfitSummary> data) {
                // A null at any level of the reply shows the empty view and keeps the old total
                // and list.
                if (data == null || data.getData() == null || data.getData().getData() == null) {
                    binding.statusView.showEmptyView();
                    return;
                }
                // 更新总支出
                binding.totalWithdrawText.setText(String.format("提现 -￥%s", NumberUtils.format(data.getData().getTotalAmount(), 2)));
                // The records sit one level deeper than the total, inside the nested page object.
                List<HealthRoleWithdrawalRecord> withdrawList = data.getData().getData().getRecords();
                // PaginationHelper gets the page number, a page size of 20 and this page's record
                // count, and handle() decides which of the callbacks below to run.
                PaginationHelper.create().setCurrentPage(page).setPageSize(20).setResultSize(withdrawList.size()).setOnResultListener(new PaginationHelper.onResultListener() {
                    @Override
                    public void onEmpty() {
                        // The empty view is shown without clearing what the adapter already holds.
                        binding.statusView.showEmptyView();
                    }

                    @Override
                    public void onNoMoreData() {
                        // Tells the list that no further pages will load.
                        binding.recycler.loadMoreEnd();
                    }

                    @Override
                    public void onFirstPage() {
                        binding.statusView.showContentView();
                        binding.refreshLayout.finishRefresh();
                        // The first page and later pages both hand the page's list to the adapter
                        // the same way; only the first page also calls loadMoreComplete on the recycler.
                        adapter.setNewData(withdrawList);
                        binding.recycler.loadMoreComplete();
                    }

                    @Override
                    public void onNextPage() {
                        binding.refreshLayout.finishRefresh();
                        binding.statusView.showContentView();
                        adapter.setNewData(withdrawList);
                    }
                }).handle();
            }
        });
    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);

        // Adds a color_f4 divider between rows through SpacesItemDecoration.setParam.
        SpacesItemDecoration divider = new SpacesItemDecoration(getContext(), RecyclerView.VERTICAL, 0, 0);
        divider.setParam(R.color.color_f4, 2, 16F, 16F);
        binding.recycler.addItemDecoration(divider);

        // Routes taps on the month text to onClick below.
        setOnClickListener(R.id.tv_withdraw_month);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes loadWithdrawList fetch page 1 again for the same month.
                page = 0;
                loadWithdrawList();
            }
        });
    }

    @Override
    public boolean isTitleBarVisible() {
        // Hides the title bar the base activity would otherwise show.
        return false;
    }

    @Override
    public void onClick(View view) {
        // Opens the month picker; cancelling only runs the listener's default onCancel and keeps
        // the current month.
        if (view.getId() == R.id.tv_withdraw_month) {
            new DatePickerDialog.Builder(this).setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                @Override
                public void onCancel(BaseDialog dialog) {
                    DatePickerDialog.OnDateSelectedListener.super.onCancel(dialog);
                }

                @Override
                public void onDateSelected(BaseDialog dialog, int year, int month) {
                    // The chosen values replace the fields, so the label, this load and later
                    // refreshes all use the new month.
                    WithdrawListActivity.this.year = year;
                    WithdrawListActivity.this.month = month;
                    // 更新月份
                    binding.monthText.setText(String.format("%d年%d月", year, month));
                    // 重置页码
                    page = 0;
                    loadWithdrawList();

                }
            }).show();
        }
    }
}
