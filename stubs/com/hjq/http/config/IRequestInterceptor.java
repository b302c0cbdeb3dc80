// Stands in for EasyHttp's com.hjq.http.config.IRequestInterceptor (not served): sees each request's
// params and headers before it is sent.
package com.hjq.http.config;

import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

public interface IRequestInterceptor {

    default void interceptArguments(IRequestApi api, HttpParams params, HttpHeaders headers) {}
}
