/*
 * Checks that the order center shows five tabs, the first and last with their titles, and that the
 * title bar's right action opens PostOrderActivity.
 */
package com.valvavio.silverhouse.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.valvavio.silverhouse.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderCenterActivityTest {

    @Test
    public void showsFiveTabsAndTheRightTitleOpensPostOrder() {
        // Called only so that the backend exists before the activity is built.
        Backend.server();
        OrderCenterActivity activity = Robolectric.buildActivity(OrderCenterActivity.class).setup().get();

        assertEquals(5, activity.binding.tabLayout.getTabCount());
        assertEquals("全部", activity.binding.tabLayout.getTitleView(0).getText().toString());
        assertEquals("退款单", activity.binding.tabLayout.getTitleView(4).getText().toString());
        // Calls the right-click handler directly, with null in place of the clicked view.
        activity.onRightClick(null);
        assertEquals(PostOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
