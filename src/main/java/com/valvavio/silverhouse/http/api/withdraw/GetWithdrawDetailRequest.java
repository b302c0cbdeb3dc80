/*
 * Builds the endpoint path for one withdrawal record by appending the given id to the fixed base
 * path.
 */
package com.valvavio.silverhouse.http.api.withdraw;

import com.hjq.http.config.IRequestApi;

public class GetWithdrawDetailRequest implements IRequestApi {
    private String id;

    public GetWithdrawDetailRequest(String id) {
        this.id = id;
    }

    @Override
    public String getApi() {
        return "user-withdraw/baseGetById/"+id;
    }


}
