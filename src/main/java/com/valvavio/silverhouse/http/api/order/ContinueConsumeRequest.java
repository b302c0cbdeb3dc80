/*
 * Holds one consumption entry for an order, made of an amount plus order, detail and payment-time
 * strings, and sends it as a JSON body. Instances come from the no-argument constructor and
 * setters, or from fromJson, which reads the same key names that the SerializedName annotations
 * declare.
 */
package com.valvavio.silverhouse.http.api.order;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

//继续消费，保存订单明细
public class ContinueConsumeRequest implements IRequestApi, IRequestType {

    /**
     * consumptionAmount : 0
     * orderDetailId :
     * orderId : string
     * paymentTime :
     */

    @SerializedName("consumptionAmount")
    private double consumptionAmount;
    @SerializedName("orderDetailId")
    private String orderDetailId;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("paymentTime")
    private String paymentTime;

    /**
     * Creates a new Gson on each call; keys absent from the JSON leave their fields at 0.0 or
     * null, and a null json string yields null rather than a request.
     */
    public static ContinueConsumeRequest fromJson(String json) {
        return new Gson().fromJson(json, ContinueConsumeRequest.class);
    }

    @Override
    public String getApi() {
        return "order-detail/saveOrderDetail";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public double getConsumptionAmount() {
        return consumptionAmount;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    /**
     * The amount is a double, so a fractional value such as 12.5 passes through unchanged.
     */
    public void setConsumptionAmount(double consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }
}
