/*
 * Income screen with a banner carousel, four income totals and a two-page pager of trade lists
 * kept in step with a sliding tab bar. initView looks up the views and wires the pager, tabs,
 * banner and click targets. initData, and afterwards every visibility change, reloads the totals
 * and the banners. The request callbacks write into the view fields found in initView, so those
 * lookups must run first. Tapping any total area opens IncomeActivity.
 */
package app.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.fragment.AppFragment;
import app.model2.AppEntry;
import app.model2.CommissionStats;
import app.ui.trade.TradeListFragment;
import app.util.UserTextFormatter;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.stx.xhb.androidx.transformers.Transformer;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.component.glide.GlideApp;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.income.AmountIncomeRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;
import com.valvavio.silverhouse.ui.activity.MainActivity;
import com.valvavio.silverhouse.ui.activity.bill.IncomeActivity;
import com.valvavio.silverhouse.ui.activity.web.BrowserActivity;
import com.stx.xhb.androidx.XBanner;

import java.util.List;

public class IncomeFragment extends AppFragment<MainActivity> {

    private FragmentPagerAdapter<Fragment> pagerAdapter;

    private ViewPager viewPager;

    private XBanner banner;

    private TextView monthIncomeView;

    private TextView ownerAmountView;

    private TextView teamAmountView;

    private TextView todayAmountView;

    private SlidingTabLayout tabLayout;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initData() {
        loadBanners();
        loadIncome();
    }

    @Override
    public void initView() {
        getStatusBarConfig().statusBarView(findViewById(R.id.status_bar_view));

        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tablayout);
        banner = findViewById(R.id.xbanner);
        monthIncomeView = findViewById(R.id.tv_month_income_value);
        ownerAmountView =  findViewById(R.id.tv_owner_amount);
        teamAmountView =  findViewById(R.id.tv_team_amount);
        todayAmountView =  findViewById(R.id.tv_today_amount);

        // The adapter is built on this fragment, and each page is added together with its title.
        pagerAdapter = new FragmentPagerAdapter<>(this);
        // Page 0 lists type 2 and page 1 lists type 1. The titles passed to setViewPager below
        // must stay in this order.
        pagerAdapter.addFragment(TradeListFragment.newInstance(2), "交易明细");
        pagerAdapter.addFragment(TradeListFragment.newInstance(1), "待收明细");
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the page is swiped.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The titles are given again here, in the same order as the pager pages.
        tabLayout.setViewPager(viewPager, new String[]{"交易明细", "待收明细"});

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The reverse direction: a tab tap moves the pager.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        banner.setPageTransformer(Transformer.Default);
        // 显示图片
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Clips the image to the view's outline before it is loaded.
                view.setClipToOutline(true);
                AppEntry app = (AppEntry) model;
                // pt_banner_loading is shown both while the image loads and when it fails.
                GlideApp.with(getContext())
                        .load(app.getImage())
                        .placeholder(R.drawable.pt_banner_loading)
                        .error(R.drawable.pt_banner_loading)
                        .into((ImageView) view);
            }
        });

        // 设置点击事件
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Models are the AppEntry objects passed to setBannerData in loadBanners.
                AppEntry app = (AppEntry) model;
                BrowserActivity.start(getContext(), app.getUrl());
            }
        });

        // All four areas are routed to onClick below.
        setOnClickListener(R.id.cl_income, R.id.ll_person, R.id.ll_team, R.id.ll_today);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // Runs on every change, whether the fragment became visible or hidden, so both data sets
        // are requested again each time.
        loadIncome();
        loadBanners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_income:
            case R.id.ll_person:
            case R.id.ll_team:
            case R.id.ll_today: {
                Intent intent = new Intent(getContext(), IncomeActivity.class);
                // Every one of these areas opens the list with TYPE 2, the same type as the first
                // pager page.
                intent.putExtra("TYPE", 2);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Nothing is written when the response has no data, so the previous texts stay. The display
     * text of each amount comes from UserTextFormatter.
     */
    private void loadIncome() {
        EasyHttp.get(this).api(new AmountIncomeRequest())
                .request(
                        new HttpDataCallback<HttpData<CommissionStats>>() {

                            @Override
                            public void onSucceed(HttpData<CommissionStats> response) {
                                if (response.getData() != null) {
                                    CommissionStats amounts = response.getData();
                                    ownerAmountView.setText(UserTextFormatter.formatPersonal(amounts));
                                    teamAmountView.setText(UserTextFormatter.formatTeam(amounts));
                                    todayAmountView.setText(UserTextFormatter.formatDaily(amounts));
                                    monthIncomeView.setText(UserTextFormatter.formatMonthly(amounts));
                                }
                            }
                        }
                );
    }

    private void loadBanners() {
        EasyHttp.get(this).api("sys-banner/getList")
                .request(new HttpDataCallback<HttpData<List<AppEntry>>>() {

                    @Override
                    public void onSucceed(HttpData<List<AppEntry>> response) {
                        // Unlike the home screen, a single entry is passed on as it is, without
                        // duplication.
                        List<AppEntry> apps = response.getData();
                        // An empty or missing list hides the banner; a later non-empty result shows
                        // it again.
                        if (apps != null && apps.size() != 0) {
                            banner.setVisibility(View.VISIBLE);
                            banner.setBannerData(apps);
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

}
