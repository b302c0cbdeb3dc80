package com.valvavio.silverhouse.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.hjq.http.EasyConfig;
import com.valvavio.silverhouse.http.RequestServer;
import com.valvavio.silverhouse.http.intercept.TokenExpiredInterceptor;

import okhttp3.OkHttpClient;

/**
 * Sets up the utilities and the HTTP layer once, when the process starts.
 */
public class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first: utilcode helpers such as SPUtils, used by UserUtil, need the application
        // context set here.
        Utils.init(this);
        EasyConfig.with(new OkHttpClient())
                .setServer(new RequestServer())
                .setInterceptor(new TokenExpiredInterceptor())
                .into();
    }
}
