package com.valvavio.silverhouse.http.api.order;

import com.hjq.http.config.IRequestApi;

import com.google.gson.annotations.SerializedName;

//继续进货
public class OrderContinueRequest implements IRequestApi {

    @SerializedName("orderId")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String getApi() {
        // The order id goes into the path, so it must be set before getApi is called or the path
        // ends in the text "null".
        return String.format("user-order/updateOrder/%s", orderId);
    }
}
