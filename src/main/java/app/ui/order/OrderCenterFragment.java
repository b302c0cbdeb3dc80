/*
 * Shows one user's orders as a paged list with pull-to-refresh and load-more, optionally filtered
 * by a status code taken from the fragment arguments. Every load path goes through
 * requestOrders(): the first data load, pull-to-refresh, load-more, the public refresh() and each
 * visibility change. That method pre-increments the shared pageIndex, so callers that want page 1
 * reset it to 0 first. The response goes to PaginationHelper, whose callbacks replace or append
 * the adapter's rows, mark that no more data remains, or show the empty view. Tapping a row opens
 * the order detail screen with that row as JSON.
 */
package app.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.http.EasyHttp;
import app.fragment.AppFragment;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.compat.PaginationHelper;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.OrderCenterModel;
import com.valvavio.silverhouse.http.api.order.OrderCenterListRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;
import com.valvavio.silverhouse.ui.activity.order.OrderCenterActivity;
import com.valvavio.silverhouse.ui.activity.order.OrderDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shehuan.statusview.StatusView;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;
import me.jingbin.library.decoration.SpacesItemDecoration;

import java.util.List;

public class OrderCenterFragment extends AppFragment<OrderCenterActivity> {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StatusView statusView;
    /**
     * Number of the last page requested; it is 0 before any load, and the pre-increment in
     * requestOrders() makes the first request ask for page 1.
     */
    private int pageIndex = 0;
    /**
     * Set from the "TYPE" argument in initView(); -1 means the request carries no status filter.
     */
    private Integer orderType = null;
    /**
     * Binds each record to item_order_center and wires a click on the row that opens the detail
     * screen with the whole record serialized as JSON under "DETAIL".
     */
    private final BaseRecyclerAdapter<OrderCenterModel.RecordsModel> adapter = new BaseRecyclerAdapter<OrderCenterModel.RecordsModel>(R.layout.item_order_center) {
        @Override
        public void bindView(BaseByViewHolder<OrderCenterModel.RecordsModel> holder, OrderCenterModel.RecordsModel item, int position) {
            holder.setText(R.id.tv_order_title, item.getTitle());
            // The payment time is read as epoch milliseconds and shown to the minute.
            holder.setText(R.id.tv_order_time, TimeUtils.millis2String(item.getPaymentTime(), "yyyy-MM-dd HH:mm"));
            holder.setText(R.id.tv_order_status, getStatusText(item.getStatus()));
            // Two fraction digits are kept, so a balance of 12.5 shows as "¥ 12.50".
            holder.setText(R.id.tv_money, String.format("¥ %s", NumberUtils.format(item.getInventoryBalance(), 2)));
            holder.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(OrderCenterFragment.this.getContext(), OrderDetailActivity.class);
                            intent.putExtra("DETAIL", GsonUtils.toJson(item));
                            OrderCenterFragment.this.startActivity(intent);
                        }
                    }
            );
            // The status text and its color are chosen from the same status code by the two switch
            // helpers below, so a new code needs a case in both.
            holder.setTextColor(R.id.tv_order_status, getStatusColor(item.getStatus()));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recy;
    }

    @Override
    public void initData() {
        requestOrders();
    }

    /**
     * The type is stored under "TYPE", the key initView() reads; creating the fragment any other
     * way leaves getArguments() null.
     */
    public static OrderCenterFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        OrderCenterFragment fragment = new OrderCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // getInt returns 0 when the key is absent, which would filter on status 0 instead of
        // sending no filter.
        orderType = getArguments().getInt("TYPE");
        recyclerView = findViewById(R.id.recycler);
        statusView = findViewById(R.id.status_view);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Adds 20dp of space above the first row; the divider below spaces the rows after it.
        recyclerView.setPadding(0, SizeUtils.dp2px(20.0F), 0, 0);
        SpacesItemDecoration divider = new SpacesItemDecoration(getContext(), 1, 0, 0);
        divider.setParam(R.color.color_f4, SizeUtils.dp2px(20.0F), 20.0F, 20.0F);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Load-more leaves pageIndex as it is, so after pages 1 and 2 the next request asks for
        // page 3.
        refreshLayout.setOnLoadMoreListener(
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        requestOrders();
                    }
                }
        );
        refreshLayout.setOnRefreshListener(
                new OnRefreshListener() {

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // Resetting to 0 makes the pre-increment in requestOrders() ask for page
                        // 1.
                        pageIndex = 0;
                        requestOrders();
                    }
                }
        );
    }

    /** Reloads the first page; a page whose view is not made yet loads it when it is */
    public void refresh() {
        // Before the view exists, refreshLayout and statusView are not looked up yet, so the
        // request is skipped and initData() does the first load later.
        if (getView() != null) {
            pageIndex = 0;
            requestOrders();
        }
    }

    private void requestOrders() {
        // The pre-increment both advances the shared counter and sends the new value, so the
        // counter always names the page in flight.
        OrderCenterListRequest.OrderCenterListRequestBuilder builder = OrderCenterListRequest.OrderCenterListRequestBuilder.create()
                .withCurrent(++pageIndex)
                .withUserId(UserUtil.getInstance().getUserId());
        // Unboxes orderType, which initView() has always set by this point.
        if (orderType != -1) {
            builder.withStatus(orderType);
        }

        EasyHttp.get(this).api(builder.build()).request(new HttpDataCallback<HttpData<OrderCenterModel>>() {
            @Override
            public void onSucceed(HttpData<OrderCenterModel> data) {
                // Stops the pull-to-refresh indicator before any branch, so it also ends when the
                // response is empty.
                refreshLayout.finishRefresh();
                if (data == null || data.getData() == null || data.getData().getRecords() == null) {
                    statusView.showEmptyView();
                    return;
                }
                final List<OrderCenterModel.RecordsModel> list = data.getData().getRecords();
                statusView.showContentView();
                // The helper gets the page just requested, a page size of 20 and the number of
                // rows returned, and handle() reports one outcome through the listener.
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
                                // This appends the newest page after the rows already shown.
                                adapter.addData(list);
                                refreshLayout.finishLoadMore(true);
                            }

                            @Override
                            public void onFirstPage() {
                                // Load-more is switched back on each time a first page is shown.
                                refreshLayout.setEnableLoadMore(true);
                                // Replaces all rows, which drops the pages loaded before a
                                // refresh.
                                adapter.setNewData(list);
                            }
                        })
                        .handle();
            }
        });
    }

    /**
     * Maps an order status code to its display label; 0 and any code outside 1 to 8 share the
     * default label.
     */
    private String getStatusText(int status) {
        String process;
        switch (status) {
            case 1:
                process = "处理中";
                break;
            case 2:
                process = "已通过";
                break;
            case 3:
                process = "未通过";
                break;
            case 4:
                process = "未完结";
                break;
            case 5:
                process = "已完成";
                break;
            case 6:
                process = "退款中";
                break;
            case 7:
                process = "已退款";
                break;
            case 8:
                process = "退款被拒绝";
                break;
            case 0:
            default:
                process = "待审核";
                break;
        }
        return process;
    }

    /**
     * Picks the color resource for a status: codes 1, 2 and 5 share one color, 3 and 8 another, 6
     * and 7 a third, and 0 or any unknown code the default.
     */
    private int getStatusColor(int status) {
        int color;
        switch (status) {
            case 1:
            case 2:
            case 5:
                color = R.color.color_order_pass2;
                break;
            case 3:
            case 8:
                color = R.color.color_order_failed;
                break;
            case 6:
            case 7:
                color = R.color.color_order_refund;
                break;
            case 0:
            default:
                color =  R.color.color_order_process;
                break;
        }
        // Resolves the resource to a color int, which needs the fragment to be attached so
        // getContext() is not null.
        return ContextCompat.getColor(getContext(), color);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Every visibility change, whether the page is shown or hidden, resets to page 1 and
        // reloads.
        pageIndex = 0;
        requestOrders();
    }
}
