package com.valvavio.silverhouse.http.api.user;

import c.m.d.i.c_2;

/**
 * 撤销注销申请的请求
 */
public class CancelLogoffRequest implements c_2 {
    private String uid;

    public CancelLogoffRequest(String uid) {
        this.uid = uid;
    }

    @Override
    public String c() {
        // The uid becomes the last path segment, e.g. uid 42 gives "user-info/withdrawLogout/42".
        String sub="user-info/withdrawLogout/%s";
        return String.format(sub,this.uid);
    }
}
