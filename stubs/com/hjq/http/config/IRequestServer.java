// Stands in for EasyHttp's com.hjq.http.config.IRequestServer (not served): host, path prefix, default
// body type, cache mode and client of every request.
package com.hjq.http.config;

import com.hjq.http.EasyConfig;
import com.hjq.http.model.CacheMode;

import okhttp3.OkHttpClient;

public interface IRequestServer extends IRequestType {

    String getHost();

    String getPath();

    default CacheMode getCacheMode() {
        return CacheMode.DEFAULT;
    }

    default OkHttpClient getClient() {
        return EasyConfig.getInstance().getClient();
    }
}
