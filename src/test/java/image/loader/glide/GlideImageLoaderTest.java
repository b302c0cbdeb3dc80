/*
 * Exercises GlideImageLoader under Robolectric. One test writes a real PNG file and loads it into
 * an ImageView through the bitmap callback method, waiting for the asynchronous result. The other
 * calls clearAll from the test thread and then from a worker thread, and expects neither call to
 * throw.
 */
package image.loader.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvavio.silverhouse.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import image.loader.LoadCallback;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideImageLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final GlideImageLoader loader = new GlideImageLoader();

    @Test
    public void aStillImageLoadsThroughABitmapMethod() throws Exception {
        File file = new File(context.getCacheDir(), "still.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(context);
        // Fixed 8×8 layout params give the view a size, so the load has a target size to use.
        view.setLayoutParams(new ViewGroup.LayoutParams(8, 8));
        // A one-element array lets the anonymous callback store its outcome, since locals captured
        // by it must be effectively final.
        String[] result = new String[1];
        loader.loadBitmapWithCallback(view, file, new LoadCallback() {
            @Override
            public void onSuccess() {
                result[0] = "loaded";
            }

            @Override
            public void onFailure(Throwable e) {
                result[0] = "failed";
            }
        });
        // Either callback branch sets the slot, so the wait ends on success or failure alike.
        Backend.waitUntil(() -> result[0] != null);
        assertEquals("loaded", result[0]);
    }

    @Test
    public void clearAllRunsFromTheMainOrABackgroundThread() throws Exception {
        loader.clearAll(context);
        Throwable[] error = new Throwable[1];
        // Errors are caught and handed back, because an exception on the worker thread would not
        // fail the test by itself.
        Thread thread = new Thread(() -> {
            try {
                loader.clearAll(context);
            } catch (Throwable e) {
                error[0] = e;
            }
        });
        thread.start();
        thread.join();
        // Idling the main looper runs any work the background call posted there, so a failure in
        // that work surfaces before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(error[0]);
    }
}
