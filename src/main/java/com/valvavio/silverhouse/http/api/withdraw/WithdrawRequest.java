package com.valvavio.silverhouse.http.api.withdraw;

import c.m.d.i.c_2;
import c.m.d.i.m;
import c.m.d.m.a_2;

public class WithdrawRequest implements c_2, m {

    private double amount;
    private String code;
    private String userId;
    private String userWithdrawChannelsId;

    /**
     * All four values are fixed here; the class has no setters.
     */
    public WithdrawRequest(double amount, String code, String userId, String userWithdrawChannelsId) {
        this.amount = amount;
        this.code = code;
        this.userId = userId;
        this.userWithdrawChannelsId = userWithdrawChannelsId;
    }

    @Override
    public String c() {
        return "user-withdraw/saveUserWithdraw";
    }

    @Override
    public a_2 d() {
        return a_2.JSON;
    }
}
