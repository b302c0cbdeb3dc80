// Stands in for EasyHttp's com.hjq.http.listener.OnUpdateListener (not served): upload progress.
package com.hjq.http.listener;

public interface OnUpdateListener<T> extends OnHttpListener<T> {

    default void onByte(long totalByte, long updateByte) {}

    void onProgress(int progress);
}
