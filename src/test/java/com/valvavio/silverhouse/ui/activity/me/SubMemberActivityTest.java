/*
 * Tests the paged list of a member's sub-members. setUp builds a parent with 25 children whose
 * money is out of name order, saves the parent as the user, and waits for the first page of 20
 * rows. The tests cover paging by scrolling, phone masking and money format in a row, ignoring a
 * reply that has no page, search, and the three-step sort. They read rows through the adapter,
 * which holds every loaded page in order.
 */
package com.valvavio.silverhouse.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.HttpData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.model2.MemberInfo2;
import app.shared.base.model.SubMemberResponse;
import backend.Member;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class SubMemberActivityTest {

    /**
     * Grows with each setUp, so each parent's mobile is 100 above the previous one and leaves room
     * for its 25 children. The first run gives 13904100100, with children 13904100101 to
     * 13904100125.
     */
    private static int lastMobile;
    private SubMemberActivity activity;

    /** A member with 25 sub-members 会员01..会员25 whose money is out of order */
    @Before
    public void setUp() {
        Store store = Backend.server().store();
        Member parent = store.addMember(String.valueOf(13904100000L + ++lastMobile * 100), null);
        for (int i = 1; i <= 25; i++) {
            Member member = store.addMember(String.valueOf(Long.parseLong(parent.mobile) + i), parent);
            member.name = String.format("会员%02d", i);
            // Gives (i*7)%25+0.5, so member 1 has 7.5, member 4 has 3.5 and member 25 has 0.5,
            // which makes any sort by money differ from name order.
            member.cumulativeIncome = (i * 7) % 25 + 0.5;
        }
        UserUtil.getInstance().saveUserInfo(GsonUtils.fromJson(GsonUtils.toJson(parent), MemberInfo2.class));
        activity = Robolectric.buildActivity(SubMemberActivity.class).setup().get();
        // Twenty is the page size, so the remaining five members are not loaded until the list
        // scrolls.
        Backend.waitUntil(() -> activity.getAdapter().getItemCount() == 20);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (SubMemberResponse.Page.Record record : activity.getAdapter().getData()) {
            names.add(record.getName());
        }
        return names;
    }

    @Test
    public void loadsTwentyAtATimeWithMaskedPhones() {
        // By default rows come in name order.
        assertEquals("会员01", names().get(0));
        // lets the list lay its rows out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = activity.binding.recyclerView.getChildAt(0);
        String phone = activity.getAdapter().getData().get(0).getPhone();
        // The phone is masked by keeping the first three and the last four characters of an
        // eleven-digit number and putting four stars in between.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
        // Member 1's money of 7.5 is shown with two decimals after a yuan sign.
        assertEquals("¥7.50", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());

        // Scrolling far past the end makes the list ask for the next page, which adds the last
        // five rows.
        activity.binding.recyclerView.scrollBy(0, 100000);
        Backend.waitUntil(() -> activity.getAdapter().getItemCount() == 25);
        assertEquals("会员25", names().get(24));
    }

    @Test
    public void aReplyWithoutItsPageIsLeftAlone() {
        // Builds the page callback directly and hands it a reply whose data object lacks its page;
        // the adapter must keep its 20 rows rather than clear or fail.
        new SubMemberPageCallback(activity, activity.binding.recyclerView, 20)
                .onSucceed(GsonUtils.<HttpData<SubMemberResponse>>fromJson("{\"data\":{}}",
                        GsonUtils.getType(HttpData.class, SubMemberResponse.class)));
        assertEquals(20, activity.getAdapter().getItemCount());
    }

    @Test
    public void searchRestartsAtPageOneAndShowsTheEmptyState() {
        // Search matches on the name, so 会员2 finds 会员20 to 会员25, six rows. 会员02 does not contain
        // it.
        activity.binding.searchEdit.setText("会员2");
        Backend.waitUntil(() -> activity.getAdapter().getItemCount() == 6);
        assertEquals("会员20", names().get(0));

        activity.binding.searchEdit.setText("无此人");
        // With no match the refresh layout is hidden so that the empty state shows.
        Backend.waitUntil(() -> activity.binding.refreshLayout.getVisibility() == View.GONE);
    }

    @Test
    public void sortCyclesAscendingDescendingDefault() {
        // The first two clicks are checked with no wait, so ascending and descending order are
        // applied to the rows already loaded.
        activity.binding.sortLayout.performClick();
        List<SubMemberResponse.Page.Record> rows = activity.getAdapter().getData();
        for (int i = 1; i < rows.size(); i++) {
            assertEquals(true, rows.get(i - 1).getMoney() <= rows.get(i).getMoney());
        }

        activity.binding.sortLayout.performClick();
        rows = activity.getAdapter().getData();
        for (int i = 1; i < rows.size(); i++) {
            assertEquals(true, rows.get(i - 1).getMoney() >= rows.get(i).getMoney());
        }

        // The third click goes back to the default order by reloading, so the test waits for name
        // order and a single page of 20 again.
        activity.binding.sortLayout.performClick();
        Backend.waitUntil(() -> "会员01".equals(names().get(0)) && "会员02".equals(names().get(1)));
        assertEquals(20, activity.getAdapter().getItemCount());
    }
}
