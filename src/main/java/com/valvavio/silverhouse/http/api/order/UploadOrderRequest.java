/*
 * Holds a full order record for the save-or-update path shared with PostOrderRequest, including
 * fields such as audit, create and modify times, status and user details. Each amount is an int,
 * so only whole values fit, and the class does not implement IRequestType, so it sets no body type
 * of its own. There is no fromJson; fields are filled one by one through setters, and each of the
 * 23 fields has both a setter and a getter.
 */
package com.valvavio.silverhouse.http.api.order;

import com.hjq.http.config.IRequestApi;

import com.google.gson.annotations.SerializedName;

/**
 * 功能：上传订单
 */
public class UploadOrderRequest implements IRequestApi {

    /**
     * amountTotal : 11
     * auditTime :
     * cashBackTotal : 11
     * consumerName : string
     * consumptionAmount : 11
     * createTime :
     * employeeId : string
     * employeeName : string
     * id : string
     * inventoryBalance : 11
     * inventoryUrl : string
     * modifyTime :
     * paymentAmount : 11
     * paymentTime :
     * status : 11
     * statusRemark : string
     * storeId : string
     * storeName : string
     * title : string
     * userCode : string
     * userId : string
     * userName : string
     * userRole : string
     */
    @SerializedName("amountTotal")
    private int amountTotal;
    /**
     * Timestamps such as auditTime, createTime, modifyTime and paymentTime are plain strings, so
     * their format is whatever the caller supplies; nothing here parses them.
     */
    @SerializedName("auditTime")
    private String auditTime;
    @SerializedName("cashBackTotal")
    private int cashBackTotal;
    @SerializedName("consumerName")
    private String consumerName;
    /**
     * consumptionAmount and paymentAmount are ints here but doubles in PostOrderRequest, so the
     * caller has to turn a fraction such as 12.5 into a whole number before calling
     * setConsumptionAmount.
     */
    @SerializedName("consumptionAmount")
    private int consumptionAmount;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("employeeId")
    private String employeeId;
    @SerializedName("employeeName")
    private String employeeName;
    @SerializedName("id")
    private String id;
    /**
     * inventoryBalance is an int like the other amounts, so it starts at 0 when never set, and
     * that 0 cannot be told apart from an explicit zero.
     */
    @SerializedName("inventoryBalance")
    private int inventoryBalance;
    @SerializedName("inventoryUrl")
    private String inventoryUrl;
    @SerializedName("modifyTime")
    private String modifyTime;
    @SerializedName("paymentAmount")
    private int paymentAmount;
    @SerializedName("paymentTime")
    private String paymentTime;
    /**
     * status is an int defaulting to 0, so an unset status looks the same as an explicit 0;
     * statusRemark is a free string beside it.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("statusRemark")
    private String statusRemark;
    @SerializedName("storeId")
    private String storeId;
    @SerializedName("storeName")
    private String storeName;
    @SerializedName("title")
    private String title;
    /**
     * The user fields for code, id, name and role are independent strings; setting userId does not
     * fill the others.
     */
    @SerializedName("userCode")
    private String userCode;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userRole")
    private String userRole;

    /**
     * Setters store values as given, with no range or null checks; a negative cashBackTotal such
     * as -5 is kept as -5.
     */
    public void setCashBackTotal(int cashBackTotal) {
        this.cashBackTotal = cashBackTotal;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public void setConsumptionAmount(int consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInventoryBalance(int inventoryBalance) {
        this.inventoryBalance = inventoryBalance;
    }

    public void setInventoryUrl(String inventoryUrl) {
        this.inventoryUrl = inventoryUrl;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPaymentAmount(int paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusRemark(String statusRemark) {
        this.statusRemark = statusRemark;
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

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    /**
     * Getters return the fields directly; amountTotal is read here, while its setter sits after
     * the last getter.
     */
    public int getAmountTotal() {
        return amountTotal;
    }

    public String getAuditTime() {
        return auditTime;
    }

    /**
     * This path string also appears in PostOrderRequest; changing one does not change the other.
     */
    @Override
    public String getApi() {
        return "user-order/saveOrUpdateOrder";
    }

    public int getCashBackTotal() {
        return cashBackTotal;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public int getConsumptionAmount() {
        return consumptionAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getId() {
        return id;
    }

    public int getInventoryBalance() {
        return inventoryBalance;
    }

    public String getInventoryUrl() {
        return inventoryUrl;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    /**
     * Returns 0 when setStatus was never called.
     */
    public int getStatus() {
        return status;
    }

    public String getStatusRemark() {
        return statusRemark;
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

    public String getUserCode() {
        return userCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRole() {
        return userRole;
    }

    /**
     * setAmountTotal and setAuditTime are placed after the getters but behave like the other
     * setters.
     */
    public void setAmountTotal(int amountTotal) {
        this.amountTotal = amountTotal;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }
}
