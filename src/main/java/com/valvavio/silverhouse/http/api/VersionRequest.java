/*
 * Describes the app version lookup keyed by a type key and an integer version, both fixed at
 * construction with no setters.
 */
package com.valvavio.silverhouse.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 程序更新接口
 */
public class VersionRequest implements IRequestApi {

    private String typeKey;
    private int version;

    public VersionRequest(String typeKey, int version) {
        this.typeKey = typeKey;
        this.version = version;
    }

    @Override
    public String getApi() {
        return "sys-app-version/getByTypeKeyVersion";
    }
}
