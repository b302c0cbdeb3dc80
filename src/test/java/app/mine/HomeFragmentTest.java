/*
 * Checks the home fragment's income figures and its short pending list against orders put straight
 * into the test backend's store. Each test saves a member as the signed-in user by turning it
 * through Gson into the app's member model, builds MainActivity and adds a new HomeFragment over
 * its content. Besides the rows, the list's item count covers a refresh header and a header; with
 * six pending orders it shows four rows and a load-more footer, with three it shows all three and
 * no footer. Counts are polled because the figures and rows load asynchronously.
 */
package app.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.ui.activity.MainActivity;
import com.valvavio.silverhouse.ui.activity.bill.IncomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model2.MemberInfo2;
import backend.BackendServer;
import backend.IncomeData;
import backend.Member;
import me.jingbin.library.ByRecyclerView;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private final BackendServer server = Backend.server();

    @Test
    public void showsTheFiguresAndAShortPendingListWhoseFooterOpensTheRecords() {
        Member member = server.store().addMember("13600007001", null);
        long now = System.currentTimeMillis();
        IncomeData data = server.store().income();
        // The one received cash-back order of 10.5 sets the owner figure; the six pending ones,
        // each a minute older than the last, fill the list.
        data.addOrder(member.id, IncomeData.TYPE_CASH_BACK, IncomeData.STATUS_RECEIVED, "甲", 10.5, 100, now);
        for (int i = 1; i <= 6; i++) {
            data.addOrder(member.id, IncomeData.TYPE_CASH_BACK, IncomeData.STATUS_PENDING, "待收" + i, 2, 100, now - i * 60000L);
        }
        // The round trip through JSON gives the stored member the shape of the app's user model,
        // so the app starts signed in as this member.
        UserUtil.getInstance().saveUserInfo(GsonUtils.fromJson(GsonUtils.toJson(member), MemberInfo2.class));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = HomeFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        View view = home.getView();
        // The owner figure here is "10.5", not padded to two decimals, and the team figure is "-"
        // with no team income.
        Backend.waitUntil(() -> "10.5".equals(((TextView) view.findViewById(R.id.tv_owner_amount)).getText().toString()));
        assertEquals("-", ((TextView) view.findViewById(R.id.tv_team_amount)).getText().toString());

        // the refresh header, the header, four of the six rows, the load-more footer
        ByRecyclerView list = view.findViewById(R.id.recyclerview);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 7);
        // Scrolling to position 6 makes the list bind the footer; its view doesn't exist before,
        // hence the wait.
        list.scrollToPosition(6);
        Backend.waitUntil(() -> view.findViewById(R.id.tv_load_more) != null);
        view.findViewById(R.id.tv_load_more).performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(IncomeActivity.class.getName(), records.getComponent().getClassName());
        // The footer opens the income records with TYPE 1.
        assertEquals(1, records.getIntExtra("TYPE", 0));
    }

    @Test
    public void aTabWithNoTradesDropsTheRowsAndFooterOfTheTabBefore() {
        Member member = server.store().addMember("13600007002", null);
        IncomeData data = server.store().income();
        for (int i = 1; i <= 3; i++) {
            data.addOrder(member.id, IncomeData.TYPE_CASH_BACK, IncomeData.STATUS_PENDING, "待收" + i, 2, 100, System.currentTimeMillis());
        }
        UserUtil.getInstance().saveUserInfo(GsonUtils.fromJson(GsonUtils.toJson(member), MemberInfo2.class));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = HomeFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        ByRecyclerView list = home.getView().findViewById(R.id.recyclerview);
        // Three pending rows fit the short list, so there is no footer: 2 + 3 = 5 items.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 5);

        // the collect tab (status 1, now six trades: four rows and the footer), then the trade tab (status 2: none)
        for (int i = 4; i <= 6; i++) {
            data.addOrder(member.id, IncomeData.TYPE_CASH_BACK, IncomeData.STATUS_PENDING, "待收" + i, 2, 100, System.currentTimeMillis());
        }
        // Clicking the collect tab loads again from the backend, so the three orders added since
        // show: four rows and the footer, 7 items.
        home.getView().findViewById(R.id.tv_collect_detail).performClick();
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 7);
        // The trade tab has no trades, so the collect tab's rows and footer must go, leaving only
        // the empty view.
        home.getView().findViewById(R.id.tv_trade_detail).performClick();
        // the refresh header, the header, the empty view
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 3);
    }
}
