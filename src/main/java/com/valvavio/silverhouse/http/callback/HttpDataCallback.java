/*
 * Base listener for requests that shows any failure as a short toast of the exception message. A
 * response envelope reporting failure is rerouted to onFail, so it never reaches the subclass's
 * success handler.
 */
package com.valvavio.silverhouse.http.callback;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.exception.HttpException;
import com.hjq.http.listener.OnHttpListener;
import com.valvavio.silverhouse.http.HttpData;

import okhttp3.Call;

public abstract class HttpDataCallback<T> implements OnHttpListener<T> {
    @Override
    public void onFail(Exception e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onSucceed(T result, boolean fromCache) {
        // An envelope whose code is not 200 is a failure: its msg goes to onFail
        if (result instanceof HttpData && !((HttpData<?>) result).isSuccess()) {
            onFail(new HttpException(((HttpData<?>) result).getMsg()));
            return;
        }
        // Results that are not envelopes, and successful envelopes, go to the one-argument
        // onSucceed the subclass implements.
        onSucceed(result);
    }

    @Override
    public void onEnd(Call call) {

    }

    @Override
    public void onStart(Call call) {

    }
}
