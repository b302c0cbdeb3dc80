package com.valvavio.silverhouse.http.api;

import thirdparty.network.http.request.ApiRequest;

public class StoreListRequest implements ApiRequest {
    @Override
    public String getPath() {
        return "store/getList";
    }
}
