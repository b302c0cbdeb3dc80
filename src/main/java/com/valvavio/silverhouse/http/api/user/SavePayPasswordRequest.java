package com.valvavio.silverhouse.http.api.user;

import c.m.d.i.c_2;

/**
 * Sets the pay password. It does not implement m, so it keeps whatever default body form c_2 uses.
 */
public class SavePayPasswordRequest implements c_2 {

    /**
     * The annotations pin the keys code, id and password, whatever the fields are named.
     */
    @c.k.b.w.c_2("code")
    private String code;

    @c.k.b.w.c_2("id")
    private String id;

    @c.k.b.w.c_2("password")
    private String password;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    @Override
    public String c() {
        // Fixed path; the id travels in the body, not in the path.
        return "user-info/saveUserPassword";
    }

    public String getPassword() {
        return password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
