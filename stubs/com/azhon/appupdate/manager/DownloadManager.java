// Stands in for com.azhon.appupdate.manager.DownloadManager (azhon/AppUpdate 3.x, not served here):
// downloads the apk at the given URL over OkHttp, on a background thread, into the app's external
// cache dir under the given name. Installing the file is left to the device.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class DownloadManager {

    private static final String TAG = "DownloadManager";

    private final Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context);
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** The icon the library shows in its download notification; kept, this stand-in shows none. */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /**
     * Gives no progress or end callback, while the library reports both to an OnDownloadListener.
     */
    public void download() {
        File file = new File(context.getExternalCacheDir(), apkName);
        new Thread(() -> {
            Request request = new Request.Builder().url(apkUrl).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                Log.i(TAG, "downloaded " + apkUrl + " to " + file);
            } catch (IOException e) {
                Log.e(TAG, "download of " + apkUrl + " failed", e);
            }
        }, TAG).start();
    }
}
