package app.ui.trade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.hjq.base.FragmentPagerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.ui.activity.MainActivity;
import com.valvavio.silverhouse.ui.activity.bill.BillDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.model2.MemberInfo2;
import app.model2.OrderInfo2;
import backend.BackendServer;
import backend.IncomeData;
import backend.Member;

@RunWith(RobolectricTestRunner.class)
public class TradeListFragmentTest {

    private final BackendServer server = Backend.server();

    /** 25 received orders (the newest "顾客1") and one pending order */
    private MainActivity open(String mobile) {
        Member member = server.store().addMember(mobile, null);
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 25; i++) {
            // Order i is dated i minutes before now, so 顾客1 is the newest and sorts first. The 25
            // orders make one full page of 20 and a second page of 5.
            server.store().income().addOrder(member.id, IncomeData.TYPE_CASH_BACK, IncomeData.STATUS_RECEIVED, "顾客" + i, 1, 10, now - i * 60000L);
        }
        server.store().income().addOrder(member.id, IncomeData.TYPE_TEAM, IncomeData.STATUS_PENDING, "待收", 7.5, 10, now);
        // The JSON round trip turns the backend Member into the app's MemberInfo2. It has to run
        // before the activity is built, so the app starts logged in as this member.
        UserUtil.getInstance().saveUserInfo(GsonUtils.fromJson(GsonUtils.toJson(member), MemberInfo2.class));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Page 0 "交易明细", page 1 "待收明细" of the income tab */
    private static View tradePage(MainActivity activity, int position) {
        // Item 0 of the main pager is the income tab. Its fragment view and inner pager exist only
        // after the activity's setup has run.
        View income = ((FragmentPagerAdapter<?>) activity.binding.pager.getAdapter()).getItem(0).getView();
        ViewPager pager = income.findViewById(R.id.pager);
        return ((FragmentPagerAdapter<?>) pager.getAdapter()).getItem(position).getView();
    }

    private static int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    @Test
    public void tradesComeTwentyAPageRefreshStartsAgainAndARowOpensTheDetail() {
        MainActivity activity = open("13600006001");
        View trades = tradePage(activity, 0);
        // The first reply fills one page, so the list holds 20 of the 25 orders.
        Backend.waitUntil(() -> rows(trades) == 20);
        SmartRefreshLayout refreshLayout = trades.findViewById(R.id.refreshLayout);
        refreshLayout.autoLoadMore();
        // the refresh layout's pull animations run on the main looper's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Loading more appends the remaining 5 orders, giving 20 + 5 = 25 rows.
        Backend.waitUntil(() -> rows(trades) == 25);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A refresh starts again from the first page, so the count drops back to 20 instead of
        // growing past 25.
        Backend.waitUntil(() -> rows(trades) == 20);

        View first = ((RecyclerView) trades.findViewById(R.id.recycler)).getChildAt(0);
        assertEquals("顾客1", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        // An amount of 1 is shown with a plus sign and two decimals.
        assertEquals("+1.00", ((TextView) first.findViewById(R.id.tv_income)).getText().toString());
        first.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The clicked row's order reaches the detail screen as JSON in the "DETAIL" extra.
        assertEquals("顾客1", GsonUtils.fromJson(detail.getStringExtra("DETAIL"), OrderInfo2.class).getConsumerName());
    }

    @Test
    public void thePendingPageListsThePendingOrders() {
        View pending = tradePage(open("13600006002"), 1);
        // Of the 26 orders, only the single pending one appears on this page.
        Backend.waitUntil(() -> rows(pending) == 1);
        View row = ((RecyclerView) pending.findViewById(R.id.recycler)).getChildAt(0);
        assertEquals("团队提成", ((TextView) row.findViewById(R.id.tv_trade_type)).getText().toString());
        // The pending order's amount of 7.5 is shown as +7.50, and its team type is shown as 团队提成.
        assertEquals("+7.50", ((TextView) row.findViewById(R.id.tv_income)).getText().toString());
    }
}
