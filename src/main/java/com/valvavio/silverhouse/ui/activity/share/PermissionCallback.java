/*
 * Handles the storage-permission result for ShareActivity's save action. Once every requested
 * permission is granted, it captures the activity's web view into a bitmap, writes it with
 * ImageSaver and toasts whether saving worked.
 */
package com.valvavio.silverhouse.ui.activity.share;

import android.graphics.Bitmap;

import c.shared.app.util.ImageSaver;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public class PermissionCallback implements OnPermissionCallback {

    public final ShareActivity activity;

    public PermissionCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        OnPermissionCallback.super.onDenied(permissions, never);
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // A partial grant does nothing, so no capture is attempted.
        if (all) {
            Bitmap bitmap = ShareActivity.captureWebView(ShareActivity.getBrowserView(activity));
            if (ImageSaver.save(activity, bitmap)) {
                activity.toast("保存图片成功");
            } else {
                activity.toast("保存图片失败,请重新尝试");
            }
        }
    }
}
