package app.ui.trade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k0;

import c.e.a.d.f0;
import c.e.a.d.q0;
import c.e.a.d.v;
import c.t.a.b.d.a.f_2;
import app.fragment.AppFragment;
import app.model2.OrderInfo2;
import app.model2.TradeOrdersResult;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.compat.PaginationHelper;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.order.TradeOrdersRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;
import com.valvavio.silverhouse.ui.activity.MainActivity;
import com.valvavio.silverhouse.ui.activity.bill.BillDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shehuan.statusview.StatusView;

import g.a.a.h.b_2;
import g.a.a.h.e_2;

import i.b.a.c_2;

import java.util.List;

import okhttp3.Call;

public class TradeListFragment extends AppFragment<MainActivity> {
    public int type = 1;
    public int pageIndex = 0;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StatusView statusView;
    private final e_2<OrderInfo2> adapter = new e_2<OrderInfo2>(R.layout.item_trade) {

        @Override
        public void j0(b_2<OrderInfo2> holder, OrderInfo2 item, int position) {
            holder.B0(R.id.tv_name, item.getConsumerName());
            holder.B0(R.id.tv_time, item.getPaymentTimeText());
            holder.B0(R.id.tv_trade_type, item.getOrderType());
            holder.B0(R.id.tv_income, "+" + q0.b(item.getCashbackAmount(), 2));
            // Only the first row has no top gap, so the list starts flush with the top and every
            // later row is spaced 20 units below the one before.
            if (position == 0) {
                holder.a.setPadding(0, 0, 0, 0);
            } else {
                holder.a.setPadding(0, v.w(20.0F), 0, 0);
            }
            holder.a.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TradeListFragment.this.getContext(), BillDetailActivity.class);
                            // The whole record goes to the detail screen as one serialized extra
                            // under the key "DETAIL", so that screen has to read the same key and
                            // type.
                            intent.putExtra("DETAIL", f0.v(item));
                            TradeListFragment.this.startActivity(intent);
                        }
                    }
            );
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recy;
    }

    @Override
    public void initData() {
        requestTrades();
    }

    /**
     * Use this factory so the type argument is stored under the same key that initView reads.
     */
    public static TradeListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("content", type);
        TradeListFragment listFragment = new TradeListFragment();
        listFragment.v3(bundle);
        return listFragment;
    }

    @Override
    public void initView() {
        //获取参数
        if (Q0() != null) {
            // The value is stored under "content" in newInstance. If the fragment has no
            // arguments, type stays at its default of 1.
            type = Q0().getInt("content");
        }
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        statusView = (StatusView) findViewById(R.id.status_view);
        refreshLayout.k0(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.Z1(adapter);
        g.a.a.i.b_2 divider = new g.a.a.i.b_2(getContext(), 1);
        divider.u(R.color.color_divider, 2, 16.0F, 16.0F);
        recyclerView.q(divider);
        refreshLayout.c0(
                new c.t.a.b.d.d.g_2() {
                    @Override
                    public void A(@k0 f_2 refreshLayout) {
                        pageIndex = 0;
                        requestTrades();
                        // Every refresh of this list also posts "REFRESH_HOME_LIST" on the event
                        // bus, so any subscriber to that event refreshes at the same time.
                        c_2.f().q("REFRESH_HOME_LIST");
                    }
                }
        );
        refreshLayout.A0(
                new c.t.a.b.d.d.e_2() {
                    @Override
                    public void a(@k0 f_2 refreshLayout) {
                        requestTrades();
                    }
                }
        );
    }

    private void requestTrades() {
        TradeOrdersRequest ordersRequest = new TradeOrdersRequest(type);
        ordersRequest.setSize(20);
        // The counter is bumped before the request is sent, so pageIndex always holds the page
        // just asked for; a pull-to-refresh resets it to 0 so the next call asks for page 1, while
        // load-more keeps counting up from the last page.
        ordersRequest.setCurrent(++pageIndex);
        c.m.d.n.g_2 postRequest = c.m.d.b_2.f(this).a(ordersRequest);

        postRequest.s(
                new HttpDataCallback<HttpData<TradeOrdersResult>>() {

                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(HttpData<TradeOrdersResult> data) {
                        refreshLayout.T();
                        // Either null level shows the empty view and stops here, so later steps
                        // never see a null record list. The refresh spinner has already been
                        // closed above, so it does not stay open on this path.
                        if (data.getData() == null || data.getData().getData().getRecords() == null) {
                            statusView.x();
                            return;
                        }
                        final List<OrderInfo2> list = data.getData().getData().getRecords();
                        // The page number and size 20 given here must match those sent in the
                        // request. Example: page 3 returning 20 records counts as a next page, and
                        // fewer than 20 means no more data.
                        PaginationHelper
                                .create()
                                .setCurrentPage(pageIndex)
                                .setPageSize(20)
                                .setResultSize(list.size())
                                .setOnResultListener(new PaginationHelper.onResultListener() {
                                    @Override
                                    public void onEmpty() {
                                        statusView.x();
                                    }

                                    @Override
                                    public void onNoMoreData() {
                                        refreshLayout.B();
                                    }

                                    @Override
                                    public void onNextPage() {
                                        // Later pages are appended to the rows already shown,
                                        // while the first page replaces them in onFirstPage, so a
                                        // pull-to-refresh starts the list again from page 1.
                                        adapter.V(list);
                                        refreshLayout.O(true);
                                    }

                                    @Override
                                    public void onFirstPage() {
                                        refreshLayout.T();
                                        adapter.h0(list);
                                        statusView.w();
                                    }
                                })
                                .handle();
                    }
                }
        );
    }
}
