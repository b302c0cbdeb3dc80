/*
 * Shows a paged list of trade orders of one type, taken from the "content" argument, with
 * pull-to-refresh and load-more. Every load goes through requestTrades(), which pre-increments the
 * public pageIndex and sends it with a fixed page size of 20. Pull-to-refresh resets the counter
 * to 0 so the request asks for page 1, and it also posts a refresh event on the default EventBus.
 * Results go through PaginationHelper, whose callbacks replace or append the adapter's rows, mark
 * that no more data remains, or show the empty view. Tapping a row opens the bill detail screen
 * with the row as JSON.
 */
package app.ui.trade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hjq.http.EasyHttp;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.fragment.AppFragment;
import app.model2.OrderInfo2;
import app.model2.OrderPageResult;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.compat.PaginationHelper;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.order.TradeOrdersRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;
import com.valvavio.silverhouse.ui.activity.MainActivity;
import com.valvavio.silverhouse.ui.activity.bill.BillDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shehuan.statusview.StatusView;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;
import me.jingbin.library.decoration.SpacesItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import okhttp3.Call;

public class TradeListFragment extends AppFragment<MainActivity> {
    /**
     * The trade type sent with each request; it keeps 1 unless the "content" argument overrides it
     * in initView().
     */
    public int type = 1;
    /**
     * Number of the last page requested; requestTrades() pre-increments it, so a value of 0 makes
     * the next request ask for page 1.
     */
    public int pageIndex = 0;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StatusView statusView;
    /**
     * Binds each trade to item_trade and opens the bill detail screen with the item serialized as
     * JSON under "DETAIL" when the row is tapped.
     */
    private final BaseRecyclerAdapter<OrderInfo2> adapter = new BaseRecyclerAdapter<OrderInfo2>(R.layout.item_trade) {

        @Override
        public void bindView(BaseByViewHolder<OrderInfo2> holder, OrderInfo2 item, int position) {
            holder.setText(R.id.tv_name, item.getConsumerName());
            holder.setText(R.id.tv_time, item.getPaymentTimeText());
            holder.setText(R.id.tv_trade_type, item.getOrderType());
            // The cashback is shown with a leading plus and two fraction digits, so 3 becomes
            // "+3.00".
            holder.setText(R.id.tv_income, "+" + NumberUtils.format(item.getCashbackAmount(), 2));
            // Padding is set in both branches because row views are recycled; a view first bound
            // at position 0 would otherwise keep zero padding further down the list.
            if (position == 0) {
                holder.itemView.setPadding(0, 0, 0, 0);
            } else {
                holder.itemView.setPadding(0, SizeUtils.dp2px(20.0F), 0, 0);
            }
            holder.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TradeListFragment.this.getContext(), BillDetailActivity.class);
                            intent.putExtra("DETAIL", GsonUtils.toJson(item));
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

    public static TradeListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        // The type is stored under "content", the key initView() reads back.
        bundle.putInt("content", type);
        TradeListFragment listFragment = new TradeListFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public void initView() {
        //获取参数
        if (getArguments() != null) {
            type = getArguments().getInt("content");
        }
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recycler);
        statusView = findViewById(R.id.status_view);
        // Load-more is enabled once here; the callbacks only finish loads or mark that no more
        // data remains.
        refreshLayout.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        SpacesItemDecoration divider = new SpacesItemDecoration(getContext(), 1);
        divider.setParam(R.color.color_divider, 2, 16.0F, 16.0F);
        recyclerView.addItemDecoration(divider);
        refreshLayout.setOnRefreshListener(
                new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // Resetting to 0 makes the pre-increment ask for page 1 again.
                        pageIndex = 0;
                        requestTrades();
                        // Posts a plain string event so that any subscriber on the default bus can
                        // reload alongside this list.
                        EventBus.getDefault().post("REFRESH_HOME_LIST");
                    }
                }
        );
        refreshLayout.setOnLoadMoreListener(
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // Load-more keeps the counter, so the request asks for the page after the
                        // last one loaded.
                        requestTrades();
                    }
                }
        );
    }

    private void requestTrades() {
        TradeOrdersRequest ordersRequest = new TradeOrdersRequest(type);
        // The size of 20 matches the page size given to PaginationHelper below; changing one alone
        // would misjudge whether more pages exist.
        ordersRequest.setSize(20);
        ordersRequest.setCurrent(++pageIndex);
        EasyHttp.get(this).api(ordersRequest).request(
                new HttpDataCallback<HttpData<OrderPageResult>>() {

                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(HttpData<OrderPageResult> data) {
                        // Stops the refresh indicator before any branch, so it also ends on an
                        // empty response.
                        refreshLayout.finishRefresh();
                        // The payload is nested twice, and a null at either level or a null record
                        // list counts as empty.
                        if (data.getData() == null || data.getData().getData() == null || data.getData().getData().getRecords() == null) {
                            statusView.showEmptyView();
                            return;
                        }
                        final List<OrderInfo2> list = data.getData().getData().getRecords();
                        // The helper gets the requested page, the page size and the row count, and
                        // handle() reports one outcome through the listener below.
                        PaginationHelper
                                .create()
                                .setCurrentPage(pageIndex)
                                .setPageSize(20)
                                .setResultSize(list.size())
                                .setOnResultListener(new PaginationHelper.onResultListener() {
                                    @Override
                                    public void onEmpty() {
                                        statusView.showEmptyView();
                                    }

                                    @Override
                                    public void onNoMoreData() {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }

                                    @Override
                                    public void onNextPage() {
                                        adapter.addData(list);
                                        refreshLayout.finishLoadMore(true);
                                    }

                                    @Override
                                    public void onFirstPage() {
                                        refreshLayout.finishRefresh();
                                        // The content view is shown only here, after the first
                                        // page replaces the rows; appended pages rely on it
                                        // already being visible.
                                        adapter.setNewData(list);
                                        statusView.showContentView();
                                    }
                                })
                                .handle();
                    }
                }
        );
    }
}
