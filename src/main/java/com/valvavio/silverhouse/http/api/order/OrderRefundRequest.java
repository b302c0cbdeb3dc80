/*
 * Describes a refund submission made of an order id, a refund id and a user id, sent as a JSON
 * body.
 */
package com.valvavio.silverhouse.http.api.order;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

//发起退款请求
public class OrderRefundRequest implements IRequestApi, IRequestType {

    /**
     * All three ids start null, and the setters accept any value, including null, without checks.
     */
    private String orderId;
    private String orderRefundId;
    private String userId;

    @Override
    public String getApi() {
        return "order-refund/saveOrderRefun";
    }

    /**
     * A JSON body means the three ids travel as one JSON object rather than as form fields.
     */
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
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
