package com.valvavio.silverhouse.http.api.user;

import com.hjq.http.config.IRequestApi;

import com.valvavio.silverhouse.compat.UserUtil;

/**
 * Fetches the withdrawal channels of the current user.
 */
public class GetBankCardsRequest implements IRequestApi {

    @Override
    public String getApi() {
        // The user id is read each time getApi() is called, so the path follows whoever is logged in at
        // send time.
        return "user-withdrawal-channels/getByUserId/" + UserUtil.getInstance().getUserId();
    }
}
