package com.valvavio.silverhouse.http;

import c.m.d.i.e_2;
import c.m.d.i.l;
import c.m.d.m.a_2;
import c.m.d.m.b_2;

import com.hjq.http.config.IRequestServer;

import okhttp3.OkHttpClient;

/**
 * This supplies the server settings used by the HTTP library for every request made with it.
 */
public class RequestServer implements IRequestServer {

    @Override
    public String a() {
        // Paths in Url are relative and are appended after this "/" prefix.
        return "/";
    }

    @Override
    public a_2 d() {
        // Request bodies are sent form-encoded, not as JSON.
        return a_2.FORM;
    }

    @Override
    public b_2 b() {
        return l.a(this);
    }

    @Override
    public OkHttpClient c() {
        return e_2.a(this);
    }

    @Override
    public String e() {
        // The host comes from another class at call time, so it can change between requests.
        return c.s.a.g.b_2.c();
    }
}
