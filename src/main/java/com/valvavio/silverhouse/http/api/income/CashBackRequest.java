/*
 * Carries a user id and an order detail id, set only in the constructor, for the cash-back detail
 * lookup.
 */
package com.valvavio.silverhouse.http.api.income;

import com.hjq.http.config.IRequestApi;

//请求返现数据
public class CashBackRequest implements IRequestApi {

    private String userId;
    private String orderDetailId;

    public CashBackRequest(String userId, String orderDetailId) {
        this.userId = userId;
        this.orderDetailId = orderDetailId;
    }

    @Override
    public String getApi() {
        return "user-order/getCashBackDetailByOrderId";
    }
}
