package com.valvavio.silverhouse.http.api.user;

import c.m.d.i.c_2;

import com.valvavio.silverhouse.compat.UserUtil;

/**
 * Fetches the withdrawal channels of the current user.
 */
public class GetBankCardsRequest implements c_2 {

    @Override
    public String c() {
        // The user id is read each time c() is called, so the path follows whoever is logged in at
        // send time.
        return new StringBuilder()
                .append("user-withdrawal-channels/getByUserId/")
                .append(UserUtil.getInstance().getUserId()).toString();
    }
}
