// Stands in for EasyHttp's com.hjq.http.listener.OnHttpListener (not served). All calls come on the
// main thread: onStart, then onSucceed or onFail, then onEnd.
package com.hjq.http.listener;

import okhttp3.Call;

public interface OnHttpListener<T> {

    default void onStart(Call call) {}

    void onSucceed(T result);

    default void onSucceed(T result, boolean cache) {
        onSucceed(result);
    }

    void onFail(Exception e);

    default void onEnd(Call call) {}
}
