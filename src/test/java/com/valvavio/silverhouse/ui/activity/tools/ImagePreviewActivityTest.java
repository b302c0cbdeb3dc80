/*
 * Starts the image preview screen the way the app does and checks its page count, start page and
 * indicator style for different list sizes. For 3 images a circle indicator shows, for 12 a text
 * indicator counts position over total, and for one image the indicator is hidden. Tapping a page
 * closes the screen.
 */
package com.valvavio.silverhouse.ui.activity.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    /**
     * ImagePreviewActivity.start runs from a bare host, and the intent it fires is captured and
     * used to build the screen, so the extras are exactly those start writes.
     */
    private ImagePreviewActivity preview(List<String> urls, int index) {
        ImageSelectActivityTest.Host host = Robolectric.buildActivity(ImageSelectActivityTest.Host.class).setup().get();
        ImagePreviewActivity.start(host, urls, index);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheImagesFromTheTappedOneWithAnIndicator() {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            urls.add("http://files.example/" + i + ".jpg");
        }
        ImagePreviewActivity few = preview(urls.subList(0, 3), 1);
        assertEquals(3, few.binding.vpImagePreviewPager.getAdapter().getCount());
        assertEquals(1, few.binding.vpImagePreviewPager.getCurrentItem());
        assertEquals(View.VISIBLE, few.binding.ciImagePreviewIndicator.getVisibility());

        ImagePreviewActivity many = preview(urls, 4);
        // With 12 images the text indicator is used in place of the circles.
        assertEquals(View.VISIBLE, many.binding.tvImagePreviewIndicator.getVisibility());
        // Index 4 is shown one-based as "5/12".
        assertEquals("5/12", many.binding.tvImagePreviewIndicator.getText().toString());
        many.binding.vpImagePreviewPager.setCurrentItem(11);
        // Moving to the last page, index 11, updates the text to "12/12".
        assertEquals("12/12", many.binding.tvImagePreviewIndicator.getText().toString());

        ImagePreviewActivity one = preview(urls.subList(0, 1), 0);
        assertEquals(View.GONE, one.binding.ciImagePreviewIndicator.getVisibility());
        // With a single image, tapping its page finishes the screen.
        one.binding.vpImagePreviewPager.getChildAt(0).performClick();
        assertTrue(one.isFinishing());
    }
}
