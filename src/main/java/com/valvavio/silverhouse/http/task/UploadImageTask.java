/*
 * Uploads one image file as a single step of a serial task chain. run() posts the file through
 * EasyHttp, bound to the given lifecycle owner. Whether the request succeeds or fails, the task
 * marks itself finished and starts the next task before telling the optional listener. The
 * listener receives either the file and the exception, or the server's raw JSON object. Two static
 * accessors expose the file and the listener of a given task.
 */
package com.valvavio.silverhouse.http.task;

import androidx.lifecycle.LifecycleOwner;

import c.g.a.SerialTask;
import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnUpdateListener;

import com.valvavio.silverhouse.http.api.UploadImageRequest;

import java.io.File;

import okhttp3.Call;

public class UploadImageTask extends SerialTask {

    private File file;
    private LifecycleOwner owner;
    private onUploadImageListener listener;

    public UploadImageTask(LifecycleOwner owner, File file, onUploadImageListener listener) {
        this.file = file;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        super.run();
        // The owner ties the request to that lifecycle; start, byte and progress callbacks are
        // either left to the interface defaults or ignored.
        EasyHttp.post(owner).api(new UploadImageRequest(file)).request(new OnUpdateListener<JsonObject>() {

            @Override
            public void onStart(Call call) {
                OnUpdateListener.super.onStart(call);
            }

            @Override
            public void onEnd(Call call) {

            }

            @Override
            public void onByte(long current, long total) {
                OnUpdateListener.super.onByte(current, total);
            }

            @Override
            public void onFail(Exception e) {
                // finish() then runNext() run on both paths, before the listener, so the next task is
                // already running when the listener is told.
                UploadImageTask.this.finish();
                UploadImageTask.this.runNext();
                if (listener != null) {
                    // The file is passed back so a caller sharing one listener can tell which
                    // upload failed.
                    listener.onFailure(file, e);
                }
            }

            @Override
            public void onProgress(int httpCode) {

            }

            @Override
            public void onSucceed(JsonObject result, boolean fromCache) {
                OnUpdateListener.super.onSucceed(result, fromCache);
            }

            @Override
            public void onSucceed(JsonObject result) {
                UploadImageTask.this.finish();
                UploadImageTask.this.runNext();
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }
        });
    }

    /**
     * Outcome callback for one upload; it may be null, in which case results are dropped after the
     * chain advances.
     */
    public interface onUploadImageListener {
        void onFailure(File file, Exception e);

        void onSuccess(JsonObject result);
    }

    public static UploadImageTask.onUploadImageListener getListener(UploadImageTask uploadImageTask) {
        return uploadImageTask.listener;
    }

    public static File getFile(UploadImageTask uploadImageTask) {
        return uploadImageTask.file;
    }
}
