/*
 * Checks that the withdraw screen sets its binding's root view as the content view.
 */
package com.valvavio.silverhouse.ui.activity.withdraw;

import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    @Test
    public void showsItsLayout() {
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The root must be the same instance, not just a view of the same layout.
        assertSame(activity.binding.getRoot(), content.getChildAt(0));
    }
}
