/*
 * Holds an order to be saved or updated: consumer, store and employee identities, an inventory
 * URL, a title, a payment time and two double amounts, sent as a JSON body to the same path
 * UploadOrderRequest uses. Each field's SerializedName repeats its Java name, so renaming a field
 * keeps its JSON key. Instances come from the setters or from fromJson.
 */
package com.valvavio.silverhouse.http.api.order;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PostOrderRequest implements IRequestApi, IRequestType {

    @SerializedName("consumerName")
    private String consumerName;
    @SerializedName("consumptionAmount")
    private double consumptionAmount;
    @SerializedName("employeeId")
    private String employeeId;
    /**
     * id is a plain string; nothing here chooses between save and update, and the server receives
     * whatever id is set, null included.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("inventoryUrl")
    private String inventoryUrl;
    /**
     * Both amounts are doubles, so a value such as 99.9 keeps its fraction, unlike the int amounts
     * in UploadOrderRequest.
     */
    @SerializedName("paymentAmount")
    private double paymentAmount;
    @SerializedName("paymentTime")
    private String paymentTime;
    @SerializedName("storeId")
    private String storeId;
    @SerializedName("storeName")
    private String storeName;
    @SerializedName("title")
    private String title;
    @SerializedName("userId")
    private String userId;

    /**
     * Uses a new Gson on each call; JSON keys with no matching field are ignored, missing keys
     * leave 0.0 or null, and a null string returns null.
     */
    public static PostOrderRequest fromJson(String json) {
        return new Gson().fromJson(json, PostOrderRequest.class);
    }

    @Override
    public String getApi() {
        return "user-order/saveOrUpdateOrder";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public double getConsumptionAmount() {
        return consumptionAmount;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getId() {
        return id;
    }

    public String getInventoryUrl() {
        return inventoryUrl;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public void setConsumptionAmount(double consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInventoryUrl(String inventoryUrl) {
        this.inventoryUrl = inventoryUrl;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The setters do no checks, so blank or null strings reach the request unchanged.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
