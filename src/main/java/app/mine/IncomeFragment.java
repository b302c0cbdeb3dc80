package app.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.fragment.AppFragment;
import app.image.glide.ImageLoader;
import app.model2.AppEntry;
import app.model2.CommissionStats;
import app.ui.trade.TradeListFragment;
import app.util.UserTextFormatter;

import c.i.a.d.b_2;
import c.m.b.i_2;
import c.v.a.a.h.k_2;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.income.AmountIncomeRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;
import com.valvavio.silverhouse.ui.activity.MainActivity;
import com.valvavio.silverhouse.ui.activity.bill.IncomeActivity;
import com.valvavio.silverhouse.ui.activity.web.BrowserActivity;
import com.stx.xhb.androidx.XBanner;

import java.util.List;

/**
 * Income tab: banner, four summary amounts and two trade-list pages; the amounts reload each time
 * the tab becomes visible.
 */
public class IncomeFragment extends AppFragment<MainActivity> {

    private i_2<Fragment> pagerAdapter;

    private ViewPager viewPager;

    private XBanner banner;

    private TextView monthIncomeView;

    private TextView ownerAmountView;

    private TextView teamAmountView;

    private TextView todayAmountView;

    private SlidingScaleTabLayout tabLayout;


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
        getImmersionBar().G2(findViewById(R.id.status_bar_view));

        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tablayout);
        banner = findViewById(R.id.xbanner);
        monthIncomeView = findViewById(R.id.tv_month_income_value);
        ownerAmountView =  findViewById(R.id.tv_owner_amount);
        teamAmountView =  findViewById(R.id.tv_team_amount);
        todayAmountView =  findViewById(R.id.tv_today_amount);

        pagerAdapter = new i_2<>(this);
        // Page order matters: page 0 shows type 2 and page 1 shows type 1, matching the titles
        // given to the tab layout.
        pagerAdapter.e(TradeListFragment.newInstance(2), "交易明细");
        pagerAdapter.e(TradeListFragment.newInstance(1), "待收明细");
        viewPager.l0(pagerAdapter);

        // Moves the tab indicator when the pager is swiped; the tab listener handles the reverse
        // direction.
        viewPager.f(new ViewPager.j_2() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.V(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // These titles have to stay in step with the pages added to pagerAdapter.
        tabLayout.A0(viewPager, new String[]{"交易明细", "待收明细"});

        tabLayout.i0(new b_2() {
            @Override
            public void a(int position) {
                viewPager.m0(position);
            }

            @Override
            public void b(int position) {
            }
        });

        banner.O(k_2.Default);
        // 显示图片
        banner.u(new XBanner.f_2() {
            @Override
            public void a(XBanner banner, Object model, View view, int position) {
                // Clip to the view outline so the image follows the view's outline shape.
                view.setClipToOutline(true);
                AppEntry app = (AppEntry) model;
                ImageLoader.with(getContext())
                        .load(app.getCoverImage())
                        .placeholder(R.drawable.pt_banner_loading)
                        .error(R.drawable.pt_banner_loading)
                        .into((ImageView) view);
            }
        });

        // 设置点击事件
        banner.L(new XBanner.e_2() {
            @Override
            public void a(XBanner banner, Object model, View view, int position) {
                AppEntry app = (AppEntry) model;
                BrowserActivity.start(getContext(), app.getUrl());
            }
        });

        setOnClickListeners(R.id.cl_income, R.id.ll_person, R.id.ll_team, R.id.ll_today);
    }

    /**
     * Both loads are called on each visibility change, whether the tab is shown or hidden.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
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
                // Every summary area opens IncomeActivity with type 2, the same type as the first
                // pager page.
                intent.putExtra("TYPE", 2);
                startActivity(intent);
                break;
            }
        }
    }

    private void loadIncome() {
        ((c.m.d.n.g_2) c.m.d.b_2.f(this).a(new AmountIncomeRequest()))
                .s(
                        new HttpDataCallback<HttpData<CommissionStats>>() {

                            @Override
                            public void onSuccess(HttpData<CommissionStats> hd) {
                                // Formatting of each amount is left to UserTextFormatter; nothing
                                // is shown when the response has no data.
                                if (hd.getData() != null) {
                                    CommissionStats amounts = hd.getData();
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
        ((c.m.d.n.g_2) c.m.d.b_2.f(this).c("sys-banner/getList"))
                .s(new HttpDataCallback<HttpData<List<AppEntry>>>() {

                    @Override
                    public void onSuccess(HttpData<List<AppEntry>> ar) {
                        List<AppEntry> apps = ar.getData();
                        // An empty or missing list hides the banner; it is not made visible again
                        // by a later non-empty result.
                        if (apps != null && apps.size() != 0) {
                            banner.D(apps);
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

}
