package com.valvavio.silverhouse.http.api.withdraw;

import c.m.d.i.c_2;

public class GetWithdrawDetailRequest implements c_2 {
    private String id;

    public GetWithdrawDetailRequest(String id) {
        this.id = id;
    }

    @Override
    public String c() {
        // The id is appended as-is, so a null id yields the path segment "null".
        return "user-withdraw/baseGetById/"+id;
    }


}
