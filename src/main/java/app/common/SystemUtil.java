/*
 * Static Android helpers for the SDK's screens. They look up resources and the package name, check
 * and request runtime permissions, and launch the camera or an image picker. resolveChosenPath
 * turns what comes back from those launches into a local file path. takePicture puts its output
 * Uri into the intent under MediaStore.EXTRA_OUTPUT. resolveChosenPath reads that same extra from
 * the request intent when the result intent gives no usable file.
 */
package app.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SystemUtil {
    /**
     * Resources.getIdentifier returns 0 when no mipmap with this name exists in the app's package,
     * so callers must treat 0 as not found.
     */
    public static int getMipmapResId(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    /**
     * Asks PackageManager for this package's own PackageInfo. Any failure is printed and turned
     * into a null return.
     */
    public static String getPackageName(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String resolveChosenPath(Context context, Intent requestIntent, Intent resultIntent) {
        // Prefer an existing file picked from the gallery, otherwise fall back to the camera output
        String resolvePath = null;
        if (resultIntent != null) {
            Uri result = resultIntent.getData();
            if (result != null) {
                // UriUtil.getPath may leave the path empty. The existence check below then rejects
                // it.
                resolvePath = UriUtil.getPath(context, result);
            }
            boolean exists = !TextUtils.isEmpty(resolvePath) && (new File(resolvePath)).exists();
            if (exists) {
                return resolvePath;
            }
        }
        if (requestIntent != null) {
            Uri capturePath = requestIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (capturePath != null) {
                String capturePathScheme = capturePath.getScheme();
                // The camera output is used only when its Uri has the file scheme. A content Uri
                // gives no path here.
                if (capturePathScheme != null && capturePathScheme.startsWith(ContentResolver.SCHEME_FILE)) {
                    resolvePath = capturePath.getPath();
                }
            }
            // Whatever path is held at this point is dropped unless it names an existing regular
            // file. That path may come from the camera, or it may be a gallery path left over from
            // above.
            if (!TextUtils.isEmpty(resolvePath)) {
                File f = new File(resolvePath);
                if (!f.exists() || !f.isFile()) {
                    resolvePath = null;
                }
            }
        }
        return resolvePath;
    }

    /**
     * Asks only for the permissions not yet granted. For example, with CAMERA granted and
     * READ_EXTERNAL_STORAGE denied, only READ_EXTERNAL_STORAGE is requested. Nothing happens for a
     * null or empty list, below API 23, or when all are granted. A permission whose check throws
     * is logged and left out of the request.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermissionsIfNeeded(
            Activity activity, int requestCode, String... permissions) {
        Logger.logInfo("requestPermissions requestCode: " + requestCode);
        if (permissions == null || permissions.length == 0) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> missing = null;
        List<String> requested = Arrays.asList(permissions);
        if (requested != null && requested.size() != 0) {
            missing = new ArrayList<>();
            for (String p : requested) {
                try {
                    int check = activity.checkSelfPermission(p);
                    if (check != PackageManager.PERMISSION_GRANTED) {
                        missing.add(p);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.logError(e.getLocalizedMessage());
                }
            }
        }
        if (null != missing && missing.size() > 0) {
            activity.requestPermissions(missing.toArray(new String[missing.size()]), requestCode);
        }
    }

    /**
     * From API 24 on, the read and write grant flags let the camera app write to a content Uri. If
     * activity is null, the intent is built but never started.
     */
    public static void takePicture(Activity activity, Uri uri, int requestCode) {
        Intent intent = new Intent();
        Logger.logInfo("takePicture: " + uri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Logger.logInfo("临时授权");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so this returns true. If the check
     * throws, it returns false.
     */
    public static boolean checkPermission(Activity activity, String permission) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
                Logger.logInfo("checkSelfPermission: " + permissionCheck);
                return permissionCheck == PackageManager.PERMISSION_GRANTED;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(e.getLocalizedMessage());
            return false;
        }
        return true;
    }

    /**
     * Picks content of any image type through a chooser that has no title.
     */
    public static Intent createImagePickerIntent() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("image/*");
        return Intent.createChooser(i, null);
    }
}
