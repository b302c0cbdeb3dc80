package com.valvavio.silverhouse.http.api;

import thirdparty.network.http.request.ApiRequest;

/**
 * Request with no fields, so only the path is sent.
 */
public class BannerRequest implements ApiRequest {
    @Override
    public String getPath() {
        return "sys-banner/getList";
    }
}
