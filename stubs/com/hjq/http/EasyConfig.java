// Stands in for EasyHttp's com.hjq.http.EasyConfig (not served): the client, server, interceptor and
// common headers every request uses; `with(client)...into()` installs it.
package com.hjq.http;

import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.HttpHeaders;

import okhttp3.OkHttpClient;

/**
 * No response handler can be set in this stub, unlike the library's setHandler; HttpRequest parses
 * every reply with Gson itself.
 */
public final class EasyConfig {

    private static volatile EasyConfig sConfig;

    private final OkHttpClient mClient;
    private IRequestServer mServer;
    private IRequestInterceptor mInterceptor;
    private final HttpHeaders mHeaders = new HttpHeaders();

    public static EasyConfig getInstance() {
        if (sConfig == null) {
            throw new IllegalStateException("You haven't initialized the configuration yet");
        }
        return sConfig;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setInterceptor(IRequestInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    public EasyConfig addHeader(String key, String value) {
        mHeaders.put(key, value);
        return this;
    }

    public void into() {
        sConfig = this;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public IRequestInterceptor getInterceptor() {
        return mInterceptor;
    }

    public HttpHeaders getHeaders() {
        return mHeaders;
    }
}
