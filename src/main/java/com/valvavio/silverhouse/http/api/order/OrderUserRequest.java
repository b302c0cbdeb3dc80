package com.valvavio.silverhouse.http.api.order;

import thirdparty.network.http.request.ApiRequest;

//录入列表搜索用户请求
public class OrderUserRequest implements ApiRequest {
    @Override
    public String getPath() {
        return "user-info/getList";
    }
}
