package com.valvavio.silverhouse.http.api.order;

import thirdparty.network.http.request.ApiRequest;

import com.google.gson.annotations.SerializedName;

//继续进货
public class OrderContinueRequest implements ApiRequest {

    @SerializedName("orderId")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String getPath() {
        // The order id goes into the path, so it must be set before getPath is called or the path
        // ends in the text "null".
        return String.format("user-order/updateOrder/%s", orderId);
    }
}
