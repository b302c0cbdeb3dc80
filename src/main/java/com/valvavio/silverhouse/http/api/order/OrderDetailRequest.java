package com.valvavio.silverhouse.http.api.order;

import thirdparty.network.http.request.ApiRequest;

public class OrderDetailRequest implements ApiRequest {

    private String orderId;
    private String userId;

    /**
     * Both ids are fixed at construction and the path is fixed.
     */
    public OrderDetailRequest(String orderId, String userId) {
        this.orderId = orderId;
        this.userId = userId;
    }

    @Override
    public String getPath() {
        return "user-order/getOrderDetailByOrderId";
    }
}
