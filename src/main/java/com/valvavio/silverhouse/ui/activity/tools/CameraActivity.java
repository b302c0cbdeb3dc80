/*
 * Captures one photo for a caller. start asks for camera permission, then launches this screen
 * through ImageSelectActivity.startForResult. onCreate creates the target file and passes its
 * content URI to a camera app, and the TakePicture callback turns the outcome into a result
 * Intent. The path and error extras carry that outcome back, and start's callback maps them to
 * onPhotoTaken or onError. The file field links onCreate to the callback, so the callback relies
 * on onCreate having set it first.
 */
package com.valvavio.silverhouse.ui.activity.tools;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.hjq.base.BaseActivity;
import com.hjq.permissions.XXPermissions;

import java.io.File;

/**
 * Takes a photo with the system camera into a new file of the cache dir (shared through the
 * FileProvider) and hands the file, or why there is none, to the listener.
 */
public final class CameraActivity extends AppCompatActivity {

    /**
     * Both keys are written by this screen and read back in start's result callback, so the two
     * sides must use the same strings.
     */
    private static final String INTENT_KEY_OUT_PATH = "path";
    private static final String INTENT_KEY_OUT_ERROR = "error";

    private File file;

    /**
     * This is registered as a field initializer, so it exists before the activity starts, as the
     * Activity Result API requires. A photo counts only if the camera reports success and actually
     * wrote bytes. Otherwise the screen finishes with no result set, so the caller gets a cancel
     * with null data and neither listener method runs.
     */
    private final ActivityResultLauncher<Uri> camera = registerForActivityResult(new ActivityResultContracts.TakePicture(), taken -> {
        if (taken && file.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_OUT_PATH, file.getPath()));
        }
        finish();
    });

    public static void start(BaseActivity activity, CameraListener listener) {
        XXPermissions.with(activity)
                .permission(Manifest.permission.CAMERA)
                .request((permissions, all) -> ImageSelectActivity.startForResult(activity,
                        new Intent(activity, CameraActivity.class), result -> {
                            // RESULT_OK always carries the path extra set by the camera callback.
                            // A cancel carries data only when no camera app could be launched, so
                            // a user who backs out of the camera reaches no listener.
                            Intent data = result.getData();
                            if (result.getResultCode() == RESULT_OK) {
                                listener.onPhotoTaken(new File(data.getStringExtra(INTENT_KEY_OUT_PATH)));
                            } else if (data != null) {
                                listener.onError(data.getStringExtra(INTENT_KEY_OUT_ERROR));
                            }
                        }));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mkdirs returns false when the directory already exists, which does no harm. The
        // timestamp name gives each capture its own file.
        File dir = new File(getCacheDir(), "camera");
        dir.mkdirs();
        file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            // The authority must match a FileProvider configured for this app with a path that
            // covers cache/camera, or getUriForFile throws.
            camera.launch(FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
        } catch (ActivityNotFoundException e) {
            // This runs when no installed app can handle the capture intent; the error text
            // travels back in the error extra.
            setResult(RESULT_CANCELED, new Intent().putExtra(INTENT_KEY_OUT_ERROR, "启动相机失败"));
            finish();
        }
    }

    public interface CameraListener {

        void onPhotoTaken(File file);

        void onError(String message);
    }
}
