/*
 * Carries an order id and a user id, fixed at construction, for the single order detail lookup.
 */
package com.valvavio.silverhouse.http.api.order;

import com.hjq.http.config.IRequestApi;

public class OrderDetailRequest implements IRequestApi {

    private String orderId;
    private String userId;

    public OrderDetailRequest(String orderId, String userId) {
        this.orderId = orderId;
        this.userId = userId;
    }

    @Override
    public String getApi() {
        return "user-order/getOrderDetailByOrderId";
    }
}
