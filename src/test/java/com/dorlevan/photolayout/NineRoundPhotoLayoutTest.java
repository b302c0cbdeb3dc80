/*
 * Checks that a two-column type set after construction sizes square cells from the measured width
 * and sums the rows into the height.
 */
package com.dorlevan.photolayout;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NineRoundPhotoLayoutTest {

    @Test
    public void theTwoColumnTypeSetLaterMeasuresTwoSquareColumnsAndEveryRow() {
        NineRoundPhotoLayout layout = new NineRoundPhotoLayout(RuntimeEnvironment.getApplication());
        layout.setLayoutType(NineRoundPhotoLayout.LayoutType.TWO);
        layout.setPhotoArray("http://a/1.jpg", "http://a/2.jpg", "http://a/3.jpg");
        layout.measure(MeasureSpec.makeMeasureSpec(202, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Span 2: cells of (202 - 2) / 2 = 100, two rows of them.
        assertEquals(100, layout.getChildAt(0).getMeasuredWidth());
        // The height is two rows of 100 plus one span of 2 between them: 100 + 2 + 100 = 202.
        assertEquals(202, layout.getMeasuredHeight());
    }
}
