/*
 * Builds the API path that withdraws a logoff request by appending the uid, so uid "42" gives
 * user-info/withdrawLogout/42.
 */
package com.valvavio.silverhouse.http.api.user;

import com.hjq.http.config.IRequestApi;

/**
 * 撤销注销申请的请求
 */
public class CancelLogoffRequest implements IRequestApi {
    private String uid;

    public CancelLogoffRequest(String uid) {
        this.uid = uid;
    }

    @Override
    public String getApi() {
        return String.format("user-info/withdrawLogout/%s",this.uid);
    }
}
