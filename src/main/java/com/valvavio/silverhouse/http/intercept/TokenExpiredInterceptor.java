package com.valvavio.silverhouse.http.intercept;

import c.m.d.i.c_2;
import c.m.d.i.j_2;
import c.m.d.m.g_2;
import c.m.d.m.i_2;

import com.valvavio.silverhouse.compat.UserUtil;

public class TokenExpiredInterceptor implements j_2 {

    @Override
    public void a(c_2 request, i_2 response, g_2 header) {
        // Sets the "access_token" header from the current token of UserUtil on every call.
        header.e("access_token", UserUtil.getInstance().getToken());
    }
}
