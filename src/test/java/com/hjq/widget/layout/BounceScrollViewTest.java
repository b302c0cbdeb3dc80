/*
 * Checks that pulling BounceScrollView down at the top and letting go reports the over-scroll, and
 * the bounce back from it, only as "at the start".
 */
package com.hjq.widget.layout;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BounceScrollViewTest {

    @Test
    public void theBounceBackFromAPullAtTheStartIsReportedAtTheStart() {
        Context context = RuntimeEnvironment.getApplication();
        BounceScrollView view = new BounceScrollView(context);
        // The 100 px child in a 200 px view cannot scroll, so the view sits at the start
        // throughout the drag.
        view.addView(new View(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 200);
        List<Boolean> atStart = new ArrayList<>();
        // The start flag of every report is recorded, so one report marked false would fail the
        // test.
        view.setOverScrollListener((start, distance) -> atStart.add(start));
        // Pulling down at the top: the first move only sets the direction, the second translates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 140, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 50, 180, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 50, 180, 0));
        // One second on the looper clock lets the bounce-back animation finish and send its
        // reports.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(atStart.isEmpty());
        assertFalse(atStart.contains(false));
    }
}
