package com.valvavio.silverhouse.http.task;

import b.s.l;

import c.g.a.a_2;
import c.k.b.m;
import c.m.d.b_2;
import c.m.d.l.d_2;
import c.m.d.l.f_2;
import c.m.d.l.g_2;
import c.m.d.n.k_2;

import com.valvavio.silverhouse.http.api.UploadImageRequest;

import java.io.File;

import okhttp3.Call;

/**
 * Uploads one file and reports the outcome to the listener, which may be null.
 */
public class UploadImageTask extends a_2 {

    private File file;
    private l owner;
    private onUploadImageListener listener;

    public UploadImageTask(l owner, File file, onUploadImageListener listener) {
        this.file = file;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void j() {
        super.j();
        UploadImageRequest uploadImageRequest = new UploadImageRequest(file);
        // The result of a() is cast to k_2, so any other type fails here with ClassCastException.
        k_2 task = (k_2) b_2.j(owner).a(uploadImageRequest);
        task.s(new g_2() {

            @Override
            public void N0(Call call) {
                d_2.a(this, call);
            }

            @Override
            public void d0(Call call) {

            }

            @Override
            public void k0(long current, long total) {
                f_2.a(this, current, total);
            }

            @Override
            public void B0(Exception e) {
                if (listener != null) {
                    listener.onFailure(file, e);
                }
                // e() then d() run on both paths: after the listener on failure, before it on
                // success.
                UploadImageTask.this.e();
                UploadImageTask.this.d();
            }

            @Override
            public void f0(int httpCode) {

            }

            @Override
            public void K0(Object result, boolean fromCache) {
                d_2.c(this, result, fromCache);
            }

            @Override
            public void D(Object result) {
                // Casts the untyped result and forwards it to the typed overload below; a result
                // of another type throws ClassCastException.
                D((m) result);
            }

            public void D(m result) {
                UploadImageTask.this.e();
                UploadImageTask.this.d();
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }
        });
    }

    public interface onUploadImageListener {
        void onFailure(File file, Exception e);

        void onSuccess(m result);
    }

    /**
     * Static accessors give outside callers the private listener and file.
     */
    public static UploadImageTask.onUploadImageListener getListener(UploadImageTask uploadImageTask) {
        return uploadImageTask.listener;
    }

    public static File getFile(UploadImageTask uploadImageTask) {
        return uploadImageTask.file;
    }
}
