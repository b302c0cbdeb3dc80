/*
 * Checks NineGridLayout's measuring with the two-column type set after construction, and that tap
 * indices stay tied to the list as passed when it holds empty URLs. Both setImageList and the
 * setImages varargs form are covered.
 */
package photo.grid;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NineGridLayoutTest {

    private final NineGridLayout layout = new NineGridLayout(RuntimeEnvironment.getApplication());

    @Test
    public void theTwoColumnTypeSetLaterMeasuresTwoSquareColumnsAndEveryRow() {
        layout.setLayoutType(NineGridLayout.LayoutType.TWO);
        layout.setImages("http://a/1.jpg", "http://a/2.jpg", "http://a/3.jpg");
        // The width is fixed at 202 px and the height is left unspecified, so the layout chooses
        // its own height from its rows.
        layout.measure(MeasureSpec.makeMeasureSpec(202, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Span 2: cells of (202 - 2) / 2 = 100, two rows of them.
        assertEquals(100, layout.getChildAt(0).getMeasuredWidth());
        // Two rows of 100 px plus the 2 px gap between them make 202.
        assertEquals(202, layout.getMeasuredHeight());
    }

    @Test
    public void aTapAfterAnEmptyUrlReportsTheTappedPhoto() {
        String[] tapped = new String[1];
        layout.setItemClickListener((index, view, list) -> tapped[0] = list.get(index));
        layout.setImageList(Arrays.asList("", "http://a/1.jpg", "http://a/2.jpg"));
        layout.getChildAt(layout.getChildCount() - 1).performClick();
        assertEquals("http://a/2.jpg", tapped[0]);
        layout.setImages("http://a/1.jpg", "", "http://a/3.jpg");
        layout.getChildAt(layout.getChildCount() - 1).performClick();
        assertEquals("http://a/3.jpg", tapped[0]);
    }
}
