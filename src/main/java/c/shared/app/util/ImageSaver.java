package c.shared.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture into the device's Pictures folder (needs the storage permission) and has it
 * scanned, so it shows in the gallery.
 */
public final class ImageSaver {

    private ImageSaver() {
    }

    /**
     * Writes the bitmap as a PNG; false when that could not be done.
     */
    public static boolean save(Context context, Bitmap bitmap) {
        // Writing here needs the storage permission. Without it the stream fails and save returns
        // false.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Names come from the clock in milliseconds, so two saves in the same millisecond share
        // one file.
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        // The scan starts only after the stream has closed, so the gallery sees the whole file.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{"image/png"}, null);
        return true;
    }
}
