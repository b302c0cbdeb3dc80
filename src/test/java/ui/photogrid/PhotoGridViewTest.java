/*
 * Checks PhotoGridView's RecyclerView grid. Each test attaches the view to a real activity and
 * idles the main looper so that cells exist. It then taps a cell: the add cell, or twice on one
 * photo's delete view under a custom ViewConfig.
 */
package ui.photogrid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valvavio.silverhouse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoGridViewTest {

    /**
     * A set-up activity gives the view a window to attach to and lay out in.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final PhotoGridView view = new PhotoGridView(activity);

    /** The grid starts with four photos, so cell 0 is the add cell */
    private RecyclerView show() {
        activity.setContentView(view);
        // Running the pending main-thread work lets the RecyclerView lay out its cells, so
        // getChildAt finds them.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) view.getChildAt(0);
    }

    @Test
    public void tappingTheAddCellCallsTheAddListener() {
        int[] count = {-1};
        view.setAddListener(position -> count[0] = position);
        ((ViewGroup) show().getChildAt(0)).getChildAt(0).performClick();
        // The add listener receives 4, the number of photos already in the grid.
        assertEquals(4, count[0]);
    }

    @Test
    public void aSecondTapOnAPendingDeleteRemovesNothingMore() {
        // The config uses iv_photo as both the delete and the image view id, so a tap on the photo
        // counts as a delete tap.
        view.setViewConfig(new ViewConfig() {
            @Override
            public int getPhotoLayoutRes() {
                return R.layout.item_take_photo;
            }

            @Override
            public int getAddLayoutRes() {
                return R.layout.item_add_photo;
            }

            @Override
            public int getDeleteViewId() {
                return R.id.iv_photo;
            }

            @Override
            public int getImageViewId() {
                return R.id.iv_photo;
            }
        });
        RecyclerView grid = show();
        // Cell 1 holds the first photo.
        grid.getChildAt(1).findViewById(R.id.iv_photo).performClick();
        grid.getChildAt(1).findViewById(R.id.iv_photo).performClick();
        // The grid starts with five items, the add cell plus four photos, so 4 means the first tap
        // removed one photo and the second removed nothing.
        assertEquals(4, grid.getAdapter().getItemCount());
    }
}
