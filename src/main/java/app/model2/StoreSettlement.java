/*
 * Models one store settlement entry as Gson reads it. The counts and amounts are ints, the times
 * are longs, and auditTime is an untyped Object whose runtime type follows the payload. Private
 * fields map to JSON keys via @SerializedName, and the getters and setters copy values without
 * checks or conversion. Keys missing from the payload leave 0 in the numbers and null in the
 * strings and in auditTime.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class StoreSettlement {

    /**
     * Read as an int. A payload value like 99.5 makes Gson throw instead of rounding, and a
     * missing key leaves 0.
     */
    @SerializedName("amountTotal")
    private int amountTotal;
    /**
     * Untyped, so Gson stores a JSON number as a Double, a string as a String and null as null.
     * Code that reads it must test the type before casting.
     */
    @SerializedName("auditTime")
    private Object auditTime;
    /**
     * Also an int. A missing key leaves 0, so a real zero cash-back total cannot be told apart
     * from an absent one.
     */
    @SerializedName("cashBackTotal")
    private int cashBackTotal;
    @SerializedName("consumerName")
    private String consumerName;
    /**
     * Read as an int, like paymentAmount and inventoryBalance. A fractional JSON value in any of
     * them fails the whole parse.
     */
    @SerializedName("consumptionAmount")
    private int consumptionAmount;
    /**
     * Stays 0 when the key is absent. The same holds for modifyTime and paymentTime.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("employeeId")
    private String employeeId;
    @SerializedName("employeeName")
    private String employeeName;
    @SerializedName("id")
    private String id;
    @SerializedName("inventoryBalance")
    private int inventoryBalance;
    @SerializedName("inventoryUrl")
    private String inventoryUrl;
    @SerializedName("modifyTime")
    private long modifyTime;
    @SerializedName("paymentAmount")
    private int paymentAmount;
    @SerializedName("paymentTime")
    private long paymentTime;
    @SerializedName("status")
    private int status;
    @SerializedName("statusRemark")
    private String statusRemark;
    /**
     * Parsed on its own, separately from storeName. Either may be null while the other is set.
     */
    @SerializedName("storeId")
    private String storeId;
    @SerializedName("storeName")
    private String storeName;
    @SerializedName("title")
    private String title;
    /**
     * userCode, userId, userName and userRole are independent strings. Nothing keeps them
     * consistent with each other or with employeeId.
     */
    @SerializedName("userCode")
    private String userCode;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userRole")
    private String userRole;

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public void setConsumptionAmount(int consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public void setCreateTime(long createTime) {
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

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPaymentAmount(int paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentTime(long paymentTime) {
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

    public int getAmountTotal() {
        return amountTotal;
    }

    public Object getAuditTime() {
        return auditTime;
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

    public long getCreateTime() {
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

    public long getModifyTime() {
        return modifyTime;
    }

    public int getPaymentAmount() {
        return paymentAmount;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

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
     * Stores the value as given. Nothing recomputes it from paymentAmount or consumptionAmount.
     */
    public void setAmountTotal(int amountTotal) {
        this.amountTotal = amountTotal;
    }

    /**
     * Accepts any object. When this instance is written back out with Gson, the value is
     * serialized by its runtime type, so a Double stays a number and a String stays a string.
     */
    public void setAuditTime(Object auditTime) {
        this.auditTime = auditTime;
    }

    public void setCashBackTotal(int cashBackTotal) {
        this.cashBackTotal = cashBackTotal;
    }
}
