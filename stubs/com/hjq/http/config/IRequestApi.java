// Stands in for EasyHttp's com.hjq.http.config.IRequestApi (not served): the path of a request.
package com.hjq.http.config;

public interface IRequestApi {

    String getApi();
}
