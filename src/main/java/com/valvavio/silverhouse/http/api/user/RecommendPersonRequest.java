/*
 * Requests the logged-in user's totals, appending the user id read fresh on every getApi call.
 */
package com.valvavio.silverhouse.http.api.user;

import com.hjq.http.config.IRequestApi;

import com.valvavio.silverhouse.compat.UserUtil;

public class RecommendPersonRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "user-info/getUserInfoTotal/" + UserUtil.getInstance().getUserId();
    }
}
