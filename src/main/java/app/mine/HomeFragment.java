/*
 * Home screen built on a ByRecyclerView. Its header holds a banner carousel, four income totals
 * and a tab bar, and its rows list trade orders of the selected type. initData loads income and
 * banners, and initView builds the list and loads the trades; pull-to-refresh reloads all three.
 * The request callbacks share the header binding, the current tradeType and a lazily made "load
 * more" footer, and update them as responses arrive. Tapping a row opens its detail, and the
 * footer opens the full list for the type shown.
 */
package app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.fragment.AppFragment;
import app.ui.binding.HomeHeaderBinding;
import app.ui.binding.StateHomeEmptyBinding;
import app.model2.AppEntry;
import app.model2.CommissionStats;
import app.model2.OrderInfo2;
import app.model2.OrderPageResult;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.http.EasyHttp;
import com.stx.xhb.androidx.transformers.Transformer;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.component.glide.GlideApp;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.income.AmountIncomeRequest;
import com.valvavio.silverhouse.http.api.order.TradeOrdersRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;
import com.valvavio.silverhouse.ui.activity.MainActivity;
import com.valvavio.silverhouse.ui.activity.bill.BillDetailActivity;
import com.valvavio.silverhouse.ui.activity.bill.IncomeActivity;
import com.valvavio.silverhouse.ui.activity.web.BrowserActivity;
import com.valvavio.silverhouse.ui.widget.TabSelectLayout;
import com.stx.xhb.androidx.XBanner;

import java.util.List;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;
import me.jingbin.library.decoration.SpacesItemDecoration;

import okhttp3.Call;

public class HomeFragment extends AppFragment<MainActivity> {

    private static final String TAG = "HomeFragment";

    /**
     * Header binding, inflated in initView rather than taken from the fragment layout. It stays
     * null until then, which loadIncome checks before writing the totals.
     */
    private HomeHeaderBinding binding;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    /**
     * 交易集合
     */
    private final BaseRecyclerAdapter<OrderInfo2> adapter = new BaseRecyclerAdapter<OrderInfo2>(R.layout.item_trade) {

        // Fills one trade row. The cashback amount gets a leading plus sign, so 12.5 becomes
        // "+12.5".
        @Override
        public void bindView(BaseByViewHolder<OrderInfo2> holder, final OrderInfo2 item, int position) {
            holder.setText(R.id.tv_name, item.getConsumerName());
            holder.setText(R.id.tv_time, item.getPaymentTimeText());
            holder.setText(R.id.tv_trade_type, item.getOrderType());
            holder.setText(R.id.tv_income, "+" + item.getCashbackAmount());
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The whole order is serialized with Gson and passed under the "DETAIL" extra.
                    Intent intent = new Intent(HomeFragment.this.getContext(), BillDetailActivity.class);
                    intent.putExtra("DETAIL", GsonUtils.toJson(item));
                    HomeFragment.this.startActivity(intent);
                }
            });
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    /**
     * The header's measured height after layout.
     */
    private int headerHeight = 0;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the immersion_status_bar_view to the status bar config once the view hierarchy
        // exists.
        getStatusBarConfig().statusBarView(R.id.immersion_status_bar_view);
    }

    /**
     * The "load more" footer. It is null whenever it is not attached, so a non-null value means it
     * is in the list and has to be removed before it is dropped.
     */
    private View footerView;

    private ByRecyclerView recyclerView;

    /**
     * The trade type shown (firstType or secondType); it goes both to TradeOrdersRequest and to
     * IncomeActivity as "TYPE".
     */
    private int tradeType = 1;

    @Override
    public void initData() {
        // Trades are not requested here, because initView starts that request itself.
        loadIncome();
        loadBanners();
    }

    /**
     * Together with firstType, these are the two trade type codes that the tab listener switches
     * between.
     */
    private int secondType = 2;
    private int firstType = 1;


    @Override
    public void initView() {

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The header is inflated on its own and attached with addHeaderView below, so it scrolls
        // together with the rows.
        binding = HomeHeaderBinding.inflate(getLayoutInflater());

        // Posting defers the read until after the header's first layout. Until the runnable runs,
        // headerHeight is still 0.
        binding.getRoot().post(new Runnable() {

            @Override
            public void run() {
                headerHeight = binding.getRoot().getHeight();
                Log.d(TAG, "run: " + headerHeight);
            }
        });


        XBanner xBanner = binding.xbanner;
        xBanner.setPageTransformer(Transformer.Default);
        // 显示图片
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Banner models are the AppEntry objects given to setBannerData in loadBanners.
                // Images are center-cropped and rounded with 10 dp converted to pixels.
                AppEntry app = (AppEntry) model;
                GlideApp.with(getContext())
                        .load(app.getImage())
                        .centerCrop()
                        .transform(new RoundedCorners(SizeUtils.dp2px(10.0F)))
                        .into((ImageView) view);
            }
        });

        // 设置点击事件
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                AppEntry app = (AppEntry) model;
                BrowserActivity.start(getContext(), app.getUrl());
            }
        });
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(getContext(), 1, 1, 2);
        itemDecoration.setParam(R.color.color_divider, 1, 16.0F, 16.0F);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.addHeaderView(binding.getRoot());

        binding.tabSelectedLayout.setTabSelectListener(new TabSelectLayout.OnTabSelectListener() {
            @Override
            public void onTabSelected(int index) {
                // Tab index 2 selects firstType (1), and any other index selects secondType (2).
                // For example, tapping index 0 sets tradeType to 2 and reloads the trade rows.
                tradeType = (index == secondType) ? firstType : secondType;
                loadTrades();
            }

        });
        recyclerView.setRefreshEnabled(true);
        recyclerView.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh reloads the header's income and banners as well as the trade rows.
                loadIncome();
                loadBanners();
                loadTrades();
            }
        });

        recyclerView.setRefreshEnabled(true);
        loadTrades();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * Fetches the income totals and writes them into the header. Any amount of zero or less is
     * then overwritten with "-": a monthly amount of 0 or -3 shows "-", while 35.2 shows "35.2".
     */
    private void loadIncome() {
        // 首页总收益接口：
        EasyHttp.get(this).api(new AmountIncomeRequest())
                .request(
                        new HttpDataCallback<HttpData<CommissionStats>>() {

                            @Override
                            public void onSucceed(HttpData<CommissionStats> response) {
                                // Skipped when the header is not yet inflated or the response
                                // carries no data, which leaves the previous texts in place.
                                if (binding != null && response.getData() != null) {
                                    CommissionStats amounts = response.getData();
                                    binding.tvMonthIncomeValue.setText(String.valueOf(amounts.getMonthlyAmount()));
                                    binding.tvTodayAmount.setText(String.valueOf(amounts.getDailyAmount()));
                                    binding.tvTeamAmount.setText(String.valueOf(amounts.getTeamAmount()));
                                    binding.tvOwnerAmount.setText(String.valueOf(amounts.getPersonalAmount()));

                                    if (amounts.getPersonalAmount() <= 0) {
                                        binding.tvOwnerAmount.setText("-");
                                    }
                                    if (amounts.getTeamAmount() <= 0) {
                                        binding.tvTeamAmount.setText("-");
                                    }
                                    if (amounts.getDailyAmount() <= 0) {
                                        binding.tvTodayAmount.setText("-");
                                    }
                                    if (amounts.getMonthlyAmount() <= 0) {
                                        binding.tvMonthIncomeValue.setText("-");
                                    }
                                }
                            }
                        }
                );
    }

    /**
     * Shows the banner with the returned entries, or hides it when the list is null or empty.
     */
    private void loadBanners() {
        EasyHttp.get(this).api("sys-banner/getList")
                .request(new HttpDataCallback<HttpData<List<AppEntry>>>() {


                    @Override
                    public void onSucceed(HttpData<List<AppEntry>> response) {
                        List<AppEntry> apps = response.getData();
                        if (apps != null && apps.size() != 0) {
                            // A single banner gets three more copies of itself, so it becomes
                            // four entries; this modifies the list from the response.
                            if (apps.size() == 1) {
                                for (int i = 0; i < 3; i++) {
                                    apps.add(apps.get(0));
                                }
                            }
                            binding.xbanner.setVisibility(View.VISIBLE);
                            binding.xbanner.setBannerData(apps);
                        } else {
                            binding.xbanner.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Requests the orders of the current tradeType. The type is read when the request is built, so
     * each tab change starts its own request.
     */
    private void loadTrades() {
        EasyHttp.get(this).api(new TradeOrdersRequest(tradeType))
                .request(new HttpDataCallback<HttpData<OrderPageResult>>() {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                        // The refresh indicator is switched off as soon as this request starts,
                        // not when its response arrives.
                        recyclerView.setRefreshing(false);
                    }

                    @Override
                    public void onSucceed(HttpData<OrderPageResult> response) {
                        OrderPageResult result;
                        List<OrderInfo2> records;

                        // Null data, null records or no records shows the empty-state view and
                        // clears the rows and the footer of the type shown before.
                        if (response.getData() == null || response.getData().getData() == null ||
                                response.getData().getData().getRecords() == null ||
                                response.getData().getData().getRecords().size() <= 0) {
                            // A fresh empty-state view is inflated for every empty response.
                            StateHomeEmptyBinding emptyBinding = StateHomeEmptyBinding.inflate(getLayoutInflater());
                            recyclerView.setStateView(emptyBinding.getRoot());
                            adapter.setNewData(null);
                            if (footerView != null) {
                                recyclerView.removeFooterView(footerView);
                                footerView = null;
                            }
                            return;
                        }

                        // Turns the state view off so the rows show again after an earlier empty
                        // result.
                        recyclerView.setStateViewEnabled(false);
                        result = response.getData();
                        records = result.getData().getRecords();

                        // More than five records shows only the first four plus the footer. For
                        // example, 6 records shows records 0 to 3, while exactly 5 shows all five
                        // and removes any footer.
                        if (records.size() > 5) {
                            records = records.subList(0, 4);
                            // The footer is created once and kept while lists stay long, so it is
                            // never added twice.
                            if (footerView == null) {
                                footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_load_more, recyclerView, false);
                                footerView.findViewById(R.id.tv_load_more).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getContext(), IncomeActivity.class);
                                        // tradeType is read at click time, so the activity
                                        // receives the type shown when the footer is tapped.
                                        intent.putExtra("TYPE", tradeType);
                                        startActivity(intent);
                                    }
                                });
                                recyclerView.addFooterView(footerView);
                            }
                        } else if (footerView != null) {
                            recyclerView.removeFooterView(footerView);
                            footerView = null;
                        }

                        adapter.setNewData(records);
                    }
                });
    }


}
