/*
 * Shows orders in five swipeable tabs, each an OrderCenterFragment built with its own integer from
 * 1 to 5, with a title bar button that opens PostOrderActivity. The activity listens on EventBus
 * for string events. When "REFRESH_ORDER_CENTER" arrives, every tab's fragment is told to refresh.
 */
package com.valvavio.silverhouse.ui.activity.order;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.hjq.base.FragmentPagerAdapter;
import app.ui.binding.OrderCenterBinding;
import app.ui.order.OrderCenterFragment;

import com.valvavio.silverhouse.app.AppActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

public class OrderCenterActivity extends AppActivity<OrderCenterBinding> {

    private FragmentPagerAdapter<Fragment> pagerAdapter;
    private ArrayList<CustomTabEntity> orders = new ArrayList<>();

    @Override
    public void initData() {}

    @Override
    public void initView() {
        setRightTitle("上传订单");
        pagerAdapter = new FragmentPagerAdapter<>(this);
        // Pages are added in the same order as the title array given to the tab layout below, so
        // tab positions line up with pages.
        pagerAdapter.addFragment(OrderCenterFragment.newInstance(1), "全部");
        pagerAdapter.addFragment(OrderCenterFragment.newInstance(2), "处理中");
        pagerAdapter.addFragment(OrderCenterFragment.newInstance(3), "已通过");
        pagerAdapter.addFragment(OrderCenterFragment.newInstance(4), "未通过");
        pagerAdapter.addFragment(OrderCenterFragment.newInstance(5), "退款单");
        binding.viewPager.setAdapter(pagerAdapter);
        // These titles are separate from those passed to addFragment, so both lists must keep the
        // same length and order.
        binding.tabLayout.setViewPager(binding.viewPager, new String[]{"全部", "处理中", "已通过", "未通过", "退款单"});
    }

    @Override
    public boolean isRegisterEventBus() {
        // Returning true is what lets onEvent receive posted strings.
        return true;
    }

    /** PostOrderActivity posts "REFRESH_ORDER_CENTER" after an order is posted or edited */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (event.equals("REFRESH_ORDER_CENTER")) {
            // Every page refreshes, not only the visible one, and the cast requires the adapter to
            // hold only OrderCenterFragment pages.
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                ((OrderCenterFragment) pagerAdapter.getItem(i)).refresh();
            }
        }
    }

    @Override
    public OrderCenterBinding createBinding() {
        return OrderCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onRightClick(View view) {
        startActivity(new Intent(this, PostOrderActivity.class));
    }
}
