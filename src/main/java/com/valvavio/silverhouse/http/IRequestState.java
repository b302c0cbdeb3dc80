/*
 * Callbacks a caller implements to follow a request's start, success and end.
 */
package com.valvavio.silverhouse.http;

public interface IRequestState {

    void onStart();//请求开始前的方法

    void onSucceed();//请求成功后会回调的方法

    void onEnd();//请求结束后会回调的方法

}
