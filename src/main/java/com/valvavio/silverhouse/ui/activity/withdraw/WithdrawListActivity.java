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
import app.picker.DatePickerHelper;

import b.b.k0;

import c.e.a.d.f0;
import c.e.a.d.n1;
import c.e.a.d.q0;
import c.m.d.n.g_2;
import c.t.a.b.d.a.f_2;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.PaginationHelper;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.withdraw.UserWithdrawListRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

import g.a.a.h.b_2;

import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

/**
 * Monthly withdrawal list, paged by year and month, with pull-to-refresh and a month picker.
 */
public class WithdrawListActivity extends AppActivity<WithdrawBinding> {
    /**
     * Holds the last requested page; loadWithdrawList increments before sending, so resetting to 0
     * makes the next request page 1.
     */
    private int page = 0;
    private int year;
    private int month;

    private final g.a.a.h.e_2<HealthRoleWithdrawalRecord> adapter = new g.a.a.h.e_2<HealthRoleWithdrawalRecord>(R.layout.item_withdraw) {

        @Override
        public void j0(b_2<HealthRoleWithdrawalRecord> holder, HealthRoleWithdrawalRecord record, int position) {
            holder.a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only status 2 rows open the detail screen; statuses 1 and 3 ignore taps.
                    if (record.getStatus() == 2) {
                        Intent intent = new Intent(WithdrawListActivity.this, WithdrawDetailActivity.class);
                        intent.putExtra("content", f0.v(record));
                        startActivity(intent);
                    }
                }
            });
            // The amount is always shown with "+", whatever its sign.
            holder.B0(R.id.tv_money, "+" + q0.b(record.getAmount(), 2));
            holder.B0(R.id.tv_time, n1.Q0(record.getCreateTime(), "yyyy-MM-dd HH:mm"));
            // Status 1 means under review, 2 shows the balance after the withdrawal, 3 means
            // failed; any other status leaves the balance text and color as they were from the
            // recycled view.
            if (record.getStatus() == 1) {
                holder.C0(R.id.tv_balance, Color.parseColor("#4560E0"));
                holder.B0(R.id.tv_balance, "提现审核");
            } else if (record.getStatus() == 2) {
                holder.C0(R.id.tv_balance, Color.parseColor("#CCCCCC"));
                holder.B0(R.id.tv_balance, String.format("余额: %s", q0.b(record.getUserBalance(), 2)));
            } else if (record.getStatus() == 3) {
                holder.C0(R.id.tv_balance, Color.parseColor("#EF4D51"));
                holder.B0(R.id.tv_balance, "提现失败");
            }
        }
    };

    @Override
    public WithdrawBinding inflateBinding() {
        return WithdrawBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added to get 1 to 12 for display and the request.
        this.month = calendar.get(Calendar.MONTH) + 1;

        binding.monthText.setText(String.format("%d年%d月", this.year, this.month));

        loadWithdrawList();
    }

    private void loadWithdrawList() {
        UserWithdrawListRequest listRequest = new UserWithdrawListRequest();
        listRequest.setUserId(UserUtil.getInstance().getUserId());
        listRequest.setYear(year);
        listRequest.setMonth(month);
        // Pre-increment: after a reset to 0 this sends page 1; each further call asks for the next
        // page.
        listRequest.setPage(++page);
        g_2 httpCall = (g_2) c.m.d.b_2.f(this).a(listRequest);
        httpCall.s(new HttpDataCallback<HttpData<ProfitSummary>>() {
            @Override
            public void onStart(Call call) {
                super.onStart(call);
                binding.refreshLayout.T();
            }

            @Override
            public void onSuccess(HttpData<ProfitSummary> data) {
                // Any missing level of the nested reply switches the view to its error state and
                // skips the list update.
                if (data == null || data.getData() == null || data.getData().getData() == null) {
                    binding.statusView.x();
                    return;
                }
                // 更新总支出
                binding.totalWithdrawText.setText(String.format("提现 -￥%s", q0.b(data.getData().getTotalAmount(), 2)));
                List<HealthRoleWithdrawalRecord> withdrawList = data.getData().getData().getList();
                // The page size of 20 must match what the server returns per page for the helper
                // to tell the last page apart.
                PaginationHelper.create().setPage(page).setPageSize(20).setResultSize(withdrawList.size()).setOnResultListener(new PaginationHelper.onResultListener() {
                    @Override
                    public void onError() {
                        binding.statusView.x();
                    }

                    @Override
                    public void onEmpty() {
                        binding.recycler.H3();
                    }

                    @Override
                    public void onFirstPage() {
                        binding.statusView.w();
                        binding.refreshLayout.T();
                        // The first page and later pages both hand the page's list to the adapter
                        // the same way; only the first page also calls G3 on the recycler.
                        adapter.h0(withdrawList);
                        binding.recycler.G3();
                    }

                    @Override
                    public void onNextPage() {
                        binding.refreshLayout.T();
                        binding.statusView.w();
                        adapter.h0(withdrawList);
                    }
                }).execute();
            }
        });
    }

    @Override
    public void initView() {
        // Layout manager, adapter and divider are set before any loading, since initData runs the
        // first request.
        binding.recycler.i2(new LinearLayoutManager(this));
        binding.recycler.Z1(adapter);

        g.a.a.i.b_2 divider = new g.a.a.i.b_2(getContext(), RecyclerView.VERTICAL, 0, 0);
        divider.u(R.color.color_f4, 2, 16F, 16F);
        binding.recycler.q(divider);

        setOnClick(R.id.tv_withdraw_month);
        binding.refreshLayout.c0(new c.t.a.b.d.d.g_2() {
            @Override
            public void A(@k0 f_2 refreshLayout) {
                // Pull-to-refresh restarts from page 1 for the currently chosen month.
                page = 0;
                loadWithdrawList();
            }
        });
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_withdraw_month) {
            new DatePickerDialog.Builder(this).setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                @Override
                public void onCancel(c.m.b.e_2 dialog) {
                    DatePickerHelper.bind(this, dialog);
                }

                @Override
                public void onDateSelected(c.m.b.e_2 dialog, int year, int month) {
                    // The picker's month is stored as given; year and month are then used directly
                    // in the next request.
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
