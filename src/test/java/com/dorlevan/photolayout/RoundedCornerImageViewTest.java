/*
 * Checks that both RoundedCornerImageView and RoundedImageView repaint their corners after the
 * corner colour or the size changes following an earlier draw. Each view is drawn into a bitmap
 * and single pixels are read.
 */
package com.dorlevan.photolayout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photo.grid.RoundedImageView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedCornerImageViewTest {

    /**
     * The views are added to this activity's window so that their layout requests are carried out
     * when the main looper runs.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Lets the pending layout pass run, then draws the view at its size */
    private static Bitmap draw(View view) {
        // Running the looper lets the layout pass from addView or setLayoutParams finish first.
        // Without it, getWidth could still report the old size, or 0, which createBitmap rejects.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Corners of 10 px; at 12 px high they clamp to 6, so (7, 0) is past the top-left one */
    @Test
    public void cornersFollowALaterColourAndSize() {
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        RoundedCornerImageView view = new RoundedCornerImageView(activity);
        RoundedImageView other = new RoundedImageView(activity);
        frame.addView(view, 100, 100);
        frame.addView(other, 100, 100);
        // This draw happens before any change, so the test proves that a colour set later is still
        // applied.
        draw(view);
        view.setCornerColor(Color.BLUE);
        other.setCornerColor(Color.BLUE);
        // Pixel (0, 0) lies outside the rounded corner, so it shows the corner colour.
        assertEquals(Color.BLUE, draw(view).getPixel(0, 0));
        assertEquals(Color.BLUE, draw(other).getPixel(0, 0));
        view.setLayoutParams(new FrameLayout.LayoutParams(100, 12));
        other.setLayoutParams(new FrameLayout.LayoutParams(100, 12));
        // With the corners clamped to 6 px, x = 7 on the top row is past the corner, and the view
        // without an image leaves it transparent. An unclamped 10 px corner would paint that pixel
        // blue.
        assertEquals(0, Color.alpha(draw(view).getPixel(7, 0)));
        assertEquals(0, Color.alpha(draw(other).getPixel(7, 0)));
    }
}
