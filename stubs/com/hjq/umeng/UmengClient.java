// Stand-in for the Umeng share module (com.hjq.umeng, a share service, not served): shares through the system share sheet.
package com.hjq.umeng;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web page. The Umeng share SDK is not in this build, so the page goes out through the
 * system share sheet (title, description and link as text); the sheet's result comes back through
 * onActivityResult and is reported to the listener.
 */
public final class UmengClient {

    private static final int REQUEST_CODE_SHARE = 0x5348;

    private static Platform pendingPlatform;
    private static UmengShare.OnShareListener pendingListener;

    private UmengClient() {
    }

    public static void share(Activity activity, Platform platform, UMWeb web, UmengShare.OnShareListener listener) {
        // Here the platform does not pick the target app: the user chooses from the sheet, whereas
        // Umeng opens the platform's app directly.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, web.getTitle() + "\n" + web.getDescription() + "\n" + web.toUrl());
        pendingPlatform = platform;
        pendingListener = listener;
        if (listener != null) {
            listener.onStart(platform);
        }
        try {
            activity.startActivityForResult(Intent.createChooser(send, web.getTitle()), REQUEST_CODE_SHARE);
        } catch (ActivityNotFoundException e) {
            pendingListener = null;
            if (listener != null) {
                listener.onError(platform, e);
            }
        }
    }

    /**
     * To be called from the sharing activity's onActivityResult.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SHARE || pendingListener == null) {
            return;
        }
        UmengShare.OnShareListener listener = pendingListener;
        pendingListener = null;
        if (resultCode == Activity.RESULT_OK) {
            listener.onSucceed(pendingPlatform);
        } else {
            listener.onCancel(pendingPlatform);
        }
    }
}
