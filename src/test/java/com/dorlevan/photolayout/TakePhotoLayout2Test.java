/*
 * Checks TakePhotoLayout2 when it is created in code. Added photos are passed to the loader in
 * order, and the cell size is worked out again once a real width follows a zero-width measure.
 */
package com.dorlevan.photolayout;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photo.grid.PhotoLoader;

@RunWith(RobolectricTestRunner.class)
public class TakePhotoLayout2Test {

    /**
     * JUnit creates a new instance for each test, so each test starts with an empty layout.
     */
    private final TakePhotoLayout2 layout = new TakePhotoLayout2(RuntimeEnvironment.getApplication());

    @Test
    public void photosAddedToAViewBuiltInCodeKeepTheirOrder() {
        layout.setAddedListener(new PhotoLoader() {
            @Override
            public void loadSinglePhoto(ImageView imageView, String url) {
            }

            @Override
            public void loadPhoto(int position, ImageView imageView, String url) {
                // Tagging each image view with its URL lets the test read back which photo landed
                // in which child.
                imageView.setTag(url);
            }
        });
        layout.addPhotos("a", "b", "c");
        // Three photos give four children: the three photo cells plus one more child.
        assertEquals(4, layout.getChildCount());
        for (int i = 0; i < 3; i++) {
            // Child i carries the URL of path i, so the children follow the order in which the
            // photos were added.
            assertEquals(layout.getPhotoPaths().get(i), layout.getChildAt(i).getTag());
        }
    }

    @Test
    public void cellsFollowTheWidthAfterAZeroWidthPass() {
        layout.addPhotos("a");
        int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // The zero-width pass comes first so the test catches a cell size that is kept from that
        // pass instead of taken from the 400 px pass after it.
        layout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), height);
        layout.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), height);
        // Span 10 and 4 columns: (400 - 3 * 10) / 4 = 92.
        assertEquals(92, layout.getChildAt(0).getMeasuredWidth());
    }
}
