/*
 * Checks the order center's tabbed lists against orders put straight into the test backend's
 * store. Each test saves a member as the signed-in user and builds OrderCenterActivity; page gives
 * a tab's fragment view and rows its list's item count. The first test pages through 21 orders
 * with a pull-up drag, the second checks which statuses each tab lists, and the third reloads a
 * list through an EventBus post. Counts are polled because lists load asynchronously.
 */
package app.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.hjq.base.FragmentPagerAdapter;
import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.OrderCenterModel;
import com.valvavio.silverhouse.ui.activity.order.OrderCenterActivity;
import com.valvavio.silverhouse.ui.activity.order.OrderDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model2.MemberInfo2;
import backend.BackendServer;
import backend.Member;
import backend.OrderData;

@RunWith(RobolectricTestRunner.class)
public class OrderCenterFragmentTest {

    private final BackendServer server = Backend.server();

    /**
     * Builds an order of 12.5 for the member, adds it to the store, then sets its status with a
     * remark.
     */
    private OrderData.Order order(Member member, String title, int status) {
        OrderData.Order order = new OrderData.Order();
        order.title = title;
        order.userId = member.id;
        order.inventoryBalance = 12.5;
        server.store().orders.add(order);
        server.store().orders.setStatus(order, status, "审核");
        return order;
    }

    private OrderCenterActivity open(Member member) {
        UserUtil.getInstance().saveUserInfo(GsonUtils.fromJson(GsonUtils.toJson(member), MemberInfo2.class));
        return Robolectric.buildActivity(OrderCenterActivity.class).setup().get();
    }

    private View page(OrderCenterActivity activity, int position) {
        // getView is null until the pager has made that tab's fragment, so callers wait with a
        // null check.
        return ((FragmentPagerAdapter<?>) activity.binding.viewPager.getAdapter()).getItem(position).getView();
    }

    private int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    /** A finger drags up across the view (200 px in ten moves) */
    private static void dragUp(View view) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Starting at 80% of the height leaves room for the 200 px drag: on a 1000 px view it runs
        // from y 800 to 600.
        float y = view.getHeight() * 0.8f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Each move comes 20 ms and 20 px after the last, ten of them before the up at 220 ms.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 20, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, x, y - 200, 0));
    }

    @Test
    public void listsTheUsersOrdersPagedAndARowOpensTheDetail() {
        Member member = server.store().addMember("13900007001", null);
        for (int i = 1; i <= 21; i++) {
            order(member, "订单" + i, OrderData.PROCESSING);
        }
        // An order of another member, which must never show in this member's list.
        order(server.store().addMember("13900007002", null), "别人的订单", OrderData.PROCESSING);
        OrderCenterActivity activity = open(member);
        View all = page(activity, 0);
        // The first page holds 20 rows of the 21.
        Backend.waitUntil(() -> rows(all) == 20);

        // the list scrolled to its end and dragged further up loads the next page
        RecyclerView recycler = all.findViewById(R.id.recycler);
        recycler.scrollToPosition(19);
        // Idling lets the scroll to the end take effect before the drag, so the drag pulls for
        // more instead of scrolling.
        shadowOf(Looper.getMainLooper()).idle();
        dragUp(all.findViewById(R.id.refreshLayout));
        // The next page adds the one row left, 21 in all; the other member's order stays out.
        Backend.waitUntil(() -> rows(all) == 21);
        recycler.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();

        View first = recycler.getChildAt(0);
        // The last order added is the first row, with its status text and amount.
        assertEquals("订单21", ((TextView) first.findViewById(R.id.tv_order_title)).getText().toString());
        assertEquals("处理中", ((TextView) first.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals("¥ 12.50", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());
        first.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The row's record is passed to the detail page as JSON under "DETAIL".
        assertEquals("订单21", GsonUtils.fromJson(intent.getStringExtra("DETAIL"), OrderCenterModel.RecordsModel.class).getTitle());
    }

    @Test
    public void eachTabListsItsStatusesOrTheEmptyView() {
        Member member = server.store().addMember("13900007003", null);
        order(member, "未通过的订单", OrderData.FAILED);
        order(member, "已通过的订单", OrderData.PASSED);
        OrderCenterActivity activity = open(member);
        activity.binding.viewPager.setCurrentItem(3);
        // Tab 3 lists only the FAILED order, not the PASSED one.
        Backend.waitUntil(() -> page(activity, 3) != null && rows(page(activity, 3)) == 1);
        RecyclerView recycler = page(activity, 3).findViewById(R.id.recycler);
        assertEquals("未通过的订单", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_order_title)).getText().toString());

        // Tab 4 has none of these orders, so its list is hidden.
        Backend.waitUntil(() -> page(activity, 4) != null && page(activity, 4).findViewById(R.id.refreshLayout).getVisibility() == View.GONE);
    }

    @Test
    public void reloadsWhenAnOrderIsPosted() {
        Member member = server.store().addMember("13900007004", null);
        OrderCenterActivity activity = open(member);
        // The list is first seen empty, so the row counted later can only come from a reload.
        Backend.waitUntil(() -> page(activity, 0).findViewById(R.id.refreshLayout).getVisibility() == View.GONE);
        order(member, "新订单", OrderData.PROCESSING);
        // Posting this string on the default EventBus makes the tab load its list again and show
        // the new order.
        EventBus.getDefault().post("REFRESH_ORDER_CENTER");
        Backend.waitUntil(() -> rows(page(activity, 0)) == 1);
    }
}
