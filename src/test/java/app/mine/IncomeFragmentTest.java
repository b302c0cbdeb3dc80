/*
 * Checks the income page, the first page of MainActivity's pager, against orders and banners put
 * straight into the test backend's store. open saves the member as the signed-in user and builds a
 * new MainActivity, so each call loads the figures and banners afresh. Figures are polled because
 * they load asynchronously. Banners a test adds are kept in a list so they can be hidden again
 * after it.
 */
package app.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.hjq.base.FragmentPagerAdapter;
import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.ui.activity.MainActivity;
import com.valvavio.silverhouse.ui.activity.bill.IncomeActivity;
import com.valvavio.silverhouse.ui.activity.web.BrowserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.model2.MemberInfo2;
import backend.BackendServer;
import backend.IncomeData;
import backend.Member;

@RunWith(RobolectricTestRunner.class)
public class IncomeFragmentTest {

    private final BackendServer server = Backend.server();
    private final List<IncomeData.Banner> banners = new ArrayList<>();

    @After
    public void hideBanners() {
        // Status 0 takes each banner added here out of what later tests see, so their banner stays
        // hidden.
        for (IncomeData.Banner banner : banners) {
            banner.status = 0;
        }
    }

    private MainActivity open(Member member) {
        UserUtil.getInstance().saveUserInfo(GsonUtils.fromJson(GsonUtils.toJson(member), MemberInfo2.class));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View page(MainActivity activity) {
        // Page 0 of the main pager is the income page.
        return ((FragmentPagerAdapter<?>) activity.binding.pager.getAdapter()).getItem(0).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFourFiguresAndTheyOpenTheIncomeRecords() {
        Member member = server.store().addMember("13600005001", null);
        long now = System.currentTimeMillis();
        IncomeData data = server.store().income();
        data.addOrder(member.id, IncomeData.TYPE_CASH_BACK, IncomeData.STATUS_RECEIVED, "甲", 10.5, 100, now);
        // This team order is 400 days old: it counts in the team total but not in today's or the
        // month's figure, and the pending 100 counts in none of the four.
        data.addOrder(member.id, IncomeData.TYPE_TEAM, IncomeData.STATUS_RECEIVED, "乙", 3, 100, now - 400L * 24 * 3600 * 1000);
        data.addOrder(member.id, IncomeData.TYPE_CASH_BACK, IncomeData.STATUS_PENDING, "丙", 100, 100, now);
        MainActivity activity = open(member);
        View page = page(activity);
        // These figures show two decimals, so 10.5 reads "10.50" and 3 reads "3.00".
        Backend.waitUntil(() -> "10.50".equals(text(page, R.id.tv_owner_amount)));
        assertEquals("3.00", text(page, R.id.tv_team_amount));
        assertEquals("10.50", text(page, R.id.tv_today_amount));
        assertEquals("10.50", text(page, R.id.tv_month_income_value));

        // The team figure opens the income records with TYPE 2.
        page.findViewById(R.id.ll_team).performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(IncomeActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(2, records.getIntExtra("TYPE", 0));
    }

    @Test
    public void theBannerIsHiddenWithoutBannersAndATapOpensItsPage() {
        Member member = server.store().addMember("13600005002", null);
        View empty = page(open(member));
        // With no banners for the member, the banner view is hidden.
        Backend.waitUntil(() -> empty.findViewById(R.id.xbanner).getVisibility() == View.GONE);

        // A banner with status 1 is shown; a new activity is opened so the page loads the banners
        // again.
        banners.add(server.store().income().addBanner("活动", "http://img.example/banner.png", "https://example.com/act", 1));
        MainActivity activity = open(member);
        // The banner view's first child is its pager, whose children are the banner pages.
        ViewGroup pager = (ViewGroup) ((ViewGroup) page(activity).findViewById(R.id.xbanner)).getChildAt(0);
        Backend.waitUntil(() -> pager.getChildCount() == 1);
        pager.getChildAt(0).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // A tap opens BrowserActivity with the banner's link in "url".
        assertEquals("https://example.com/act", browser.getStringExtra("url"));
    }
}
