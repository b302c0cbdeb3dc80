package com.valvavio.silverhouse.http.callback;

import c.m.d.l.d_2;
import c.m.d.l.e_2;
import c.m.g.k_2;

import okhttp3.Call;

public abstract class HttpDataCallback<T> implements e_2<T> {
    @Override
    public void B0(Exception e) {
        // Only the exception's message is passed on, not the exception itself.
        k_2.u(e.getMessage());
    }

    @Override
    public void K0(Object object, boolean fromCache) {
        d_2.c(this, object, fromCache);
    }

    @Override
    public void N0(Call call) {

    }

    @Override
    public void d0(Call call) {

    }
}
