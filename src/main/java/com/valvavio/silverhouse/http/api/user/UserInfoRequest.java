package com.valvavio.silverhouse.http.api.user;

import com.hjq.http.config.IRequestApi;

import com.valvavio.silverhouse.compat.UserUtil;

/**
 * Base info for the current user, looked up by id at the time getApi() is called.
 */
public class UserInfoRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "user-info/baseGetById/" + UserUtil.getInstance().getUserId();
    }

}
