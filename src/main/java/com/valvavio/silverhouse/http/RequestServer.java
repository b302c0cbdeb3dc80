/*
 * Tells the HTTP library where and how to send requests: the host comes from AppConfig, the path
 * is the root "/", and bodies are form-encoded, while cache mode and client come from the
 * interface defaults.
 */
package com.valvavio.silverhouse.http;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.CacheMode;
import com.valvavio.silverhouse.other.AppConfig;

import okhttp3.OkHttpClient;

public class RequestServer implements IRequestServer {

    @Override
    public String getPath() {
        return "/";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    @Override
    public CacheMode getCacheMode() {
        // Delegating to the interface default keeps the library's own cache mode, and the client
        // below works the same way.
        return IRequestServer.super.getCacheMode();
    }

    @Override
    public OkHttpClient getClient() {
        return IRequestServer.super.getClient();
    }

    @Override
    public String getHost() {
        return AppConfig.getHostUrl();
    }
}
