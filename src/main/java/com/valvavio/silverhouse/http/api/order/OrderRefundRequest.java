package com.valvavio.silverhouse.http.api.order;

import thirdparty.network.http.request.ApiRequest;
import thirdparty.network.http.request.ContentTyped;
import thirdparty.network.http.body.ContentType;

//发起退款请求
public class OrderRefundRequest implements ApiRequest, ContentTyped {

    private String orderId;
    private String orderRefundId;
    private String userId;

    /**
     * The path is spelled "saveOrderRefun" to match the server endpoint, so it must keep that
     * spelling.
     */
    @Override
    public String getPath() {
        return "order-refund/saveOrderRefun";
    }

    @Override
    public ContentType getContentType() {
        // The body is sent as JSON.
        return ContentType.JSON;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderRefundId() {
        return orderRefundId;
    }

    public String getUserId() {
        return userId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderRefundId(String orderRefundId) {
        this.orderRefundId = orderRefundId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
