/*
 * Describes a paged query of the current user's orders by status, with the user id taken from
 * UserUtil when getApi runs.
 */
package com.valvavio.silverhouse.http.api.order;

import com.hjq.http.config.IRequestApi;

import com.valvavio.silverhouse.compat.UserUtil;

public class TradeOrdersRequest implements IRequestApi {

    private int current;
    private int size;
    /**
     * The field initializer runs before the constructor body, so status always ends up as the
     * constructor argument.
     */
    private int status = 1;

    public TradeOrdersRequest(int status) {
        this.status = status;
    }

    public int getCurrent() {
        return current;
    }

    public int getSize() {
        return size;
    }

    @Override
    public String getApi() {
        return "user-order/getOrderByUserId/" + UserUtil.getInstance().getUserId();
    }

    public int getStatus() {
        return status;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
