/*
 * Names the banner list endpoint path; the request carries no parameters.
 */
package com.valvavio.silverhouse.http.api;

import com.hjq.http.config.IRequestApi;

public class BannerRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "sys-banner/getList";
    }
}
