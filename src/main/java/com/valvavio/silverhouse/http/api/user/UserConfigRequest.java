package com.valvavio.silverhouse.http.api.user;

import c.m.d.i.c_2;

/**
 * Looks up one entry by key.
 */
public class UserConfigRequest implements c_2 {

    private String key;

    public UserConfigRequest(String key) {
        this.key = key;
    }

    @Override
    public String c() {
        // The key is not in the path, so it must travel as a field.
        return "sys-dictionary/getByKey";
    }

}
