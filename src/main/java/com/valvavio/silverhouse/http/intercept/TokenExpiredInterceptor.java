/*
 * Request interceptor that puts UserUtil's current token into an access_token header on each
 * request it handles. It reads the token again on every call, so a token that changes is picked
 * up.
 */
package com.valvavio.silverhouse.http.intercept;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import com.valvavio.silverhouse.compat.UserUtil;

public class TokenExpiredInterceptor implements IRequestInterceptor {

    @Override
    public void interceptArguments(IRequestApi request, HttpParams params, HttpHeaders headers) {
        headers.put("access_token", UserUtil.getInstance().getToken());
    }
}
