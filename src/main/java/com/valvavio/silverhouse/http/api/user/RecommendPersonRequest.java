package com.valvavio.silverhouse.http.api.user;

import c.m.d.i.c_2;

import com.valvavio.silverhouse.compat.UserUtil;

/**
 * Totals for the current user; the id is appended to the path.
 */
public class RecommendPersonRequest implements c_2 {
    @Override
    public String c() {
        // A null user id would be appended as the text "null".
        return new StringBuilder()
                .append("user-info/getUserInfoTotal/")
                .append(UserUtil.getInstance().getUserId()).toString();
    }
}
