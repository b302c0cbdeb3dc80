package com.valvavio.silverhouse.http.api.user;

import c.m.d.i.c_2;

import com.valvavio.silverhouse.compat.UserUtil;

/**
 * Base info for the current user, looked up by id at the time c() is called.
 */
public class UserInfoRequest implements c_2 {

    @Override
    public String c() {
        return new StringBuilder()
                .append("user-info/baseGetById/")
                .append(UserUtil.getInstance().getUserId()).toString();
    }

}
