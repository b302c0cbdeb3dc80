/*
 * Describes an operation-log lookup for one order and one integer log type, set through plain
 * setters.
 */
package com.valvavio.silverhouse.http.api.order;

import com.hjq.http.config.IRequestApi;

//订单关键操作记录
public class OrderOperationLogRequest implements IRequestApi {

    private String orderId;
    private int type;

    public String getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    @Override
    public String getApi() {
        return "sys-operation-log/getLogByOrderAndType";
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * If setType is never called, the type sent is 0.
     */
    public void setType(int type) {
        this.type = type;
    }
}
