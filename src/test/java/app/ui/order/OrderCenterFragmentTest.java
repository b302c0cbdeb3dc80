package app.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.hjq.base.FragmentPagerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.OrderCenterModel;
import com.valvavio.silverhouse.ui.activity.order.OrderCenterActivity;
import com.valvavio.silverhouse.ui.activity.order.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.model2.MemberInfo2;
import backend.BackendServer;
import backend.Member;
import backend.OrderData;

@RunWith(RobolectricTestRunner.class)
public class OrderCenterFragmentTest {

    private final BackendServer server = Backend.server();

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
        return ((FragmentPagerAdapter<?>) activity.binding.viewPager.getAdapter()).getItem(position).getView();
    }

    static Object dbg(Object o, String f) {
        try { java.lang.reflect.Field x = SmartRefreshLayout.class.getDeclaredField(f); x.setAccessible(true); return x.get(o); } catch (Exception e) { return e; }
    }

    private int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    @Test
    public void listsTheUsersOrdersPagedAndARowOpensTheDetail() {
        Member member = server.store().addMember("13900007001", null);
        for (int i = 1; i <= 21; i++) {
            order(member, "订单" + i, OrderData.PROCESSING);
        }
        order(server.store().addMember("13900007002", null), "别人的订单", OrderData.PROCESSING);
        OrderCenterActivity activity = open(member);
        View all = page(activity, 0);
        Backend.waitUntil(() -> rows(all) == 20);

        SmartRefreshLayout srl = all.findViewById(R.id.refreshLayout);
        System.out.println("DBG before state=" + srl.getState() + " f=" + dbg(srl, "mEnableLoadMore") + " nomore=" + dbg(srl, "mFooterNoMoreData") + " footer=" + dbg(srl, "mRefreshFooter") + " h=" + srl.getHeight());
        System.out.println("DBG auto=" + srl.autoLoadMore());
        System.out.println("DBG after state=" + srl.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("DBG after2 state=" + srl.getState());
        Backend.waitUntil(() -> rows(all) == 21);

        RecyclerView recycler = all.findViewById(R.id.recycler);
        View first = recycler.getChildAt(0);
        assertEquals("订单21", ((TextView) first.findViewById(R.id.tv_order_title)).getText().toString());
        assertEquals("处理中", ((TextView) first.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals("¥ 12.50", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());
        first.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("订单21", GsonUtils.fromJson(intent.getStringExtra("DETAIL"), OrderCenterModel.RecordsModel.class).getTitle());
    }

    @org.junit.Ignore @Test
    public void eachTabListsItsStatusesOrTheEmptyView() {
        Member member = server.store().addMember("13900007003", null);
        order(member, "未通过的订单", OrderData.FAILED);
        order(member, "已通过的订单", OrderData.PASSED);
        OrderCenterActivity activity = open(member);
        activity.binding.viewPager.setCurrentItem(3);
        Backend.waitUntil(() -> page(activity, 3) != null && rows(page(activity, 3)) == 1);
        RecyclerView recycler = page(activity, 3).findViewById(R.id.recycler);
        assertEquals("未通过的订单", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_order_title)).getText().toString());

        Backend.waitUntil(() -> page(activity, 4) != null && page(activity, 4).findViewById(R.id.recycler).getVisibility() == View.GONE);
    }
}
