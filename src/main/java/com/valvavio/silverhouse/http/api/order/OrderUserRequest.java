/*
 * Names the user search path for order entry; declares no parameters.
 */
package com.valvavio.silverhouse.http.api.order;

import com.hjq.http.config.IRequestApi;

//录入列表搜索用户请求
public class OrderUserRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "user-info/getList";
    }
}
