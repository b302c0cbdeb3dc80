/*
 * Builds the account logoff API path by appending the user id, so "42" gives user-info/logout/42.
 * Any later getApi call uses the id last set through setUserid.
 */
package com.valvavio.silverhouse.http.api.user;

import com.hjq.http.config.IRequestApi;

/**
 * 注销账号的请求
 */
public class LogoffRequest implements IRequestApi {
    private String userid;

    public LogoffRequest(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String getApi() {
        return String.format("user-info/logout/%s",this.userid);
    }
}
