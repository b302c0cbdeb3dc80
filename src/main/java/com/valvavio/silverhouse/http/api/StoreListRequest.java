/*
 * Names the store list endpoint path; no parameters are declared.
 */
package com.valvavio.silverhouse.http.api;

import com.hjq.http.config.IRequestApi;

public class StoreListRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "store/getList";
    }
}
