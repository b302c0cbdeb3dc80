/*
 * Holds one order record as Gson maps it from JSON, with one field per key named in
 * @SerializedName and a setter and getter for each. Amount fields come in mixed types: most are
 * int, cashbackAmount is a double and cash is a String, so callers must read each in its own type.
 * Times are longs except auditTime, which is an Object. getPaymentTimeText is the only method that
 * derives a value, turning paymentTime into display text; every other method just stores or
 * returns a field.
 */
package app.model2;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.annotations.SerializedName;

// 订单数据
public class OrderInfo2 {

    @SerializedName("id")
    private String id;
    @SerializedName("userId")
    private String userId;
    @SerializedName("amountTotal")
    private int amountTotal;
    /**
     * Typed Object, so Gson keeps whatever JSON value arrives: a number becomes a Double, a string
     * a String, an object a map; check the type before use.
     */
    @SerializedName("auditTime")
    private Object auditTime;
    /**
     * Kept as the raw string from the JSON, not a number, so arithmetic needs parsing first; a
     * missing key leaves it null.
     */
    @SerializedName("cash")
    private String cash;
    @SerializedName("cashBackTotal")
    private int cashBackTotal;
    /**
     * The only fractional amount here; the other amount fields are int and hold whole values.
     */
    @SerializedName("cashbackAmount")
    private double cashbackAmount;
    @SerializedName("consumerName")
    private String consumerName;
    @SerializedName("consumptionAmount")
    private int consumptionAmount;
    /**
     * When a key is missing, Gson leaves primitive fields such as this long at 0 and object fields
     * at null.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("employeeId")
    private String employeeId;
    @SerializedName("employeeName")
    private String employeeName;
    @SerializedName("inventoryBalance")
    private int inventoryBalance;
    @SerializedName("inventoryUrl")
    private String inventoryUrl;
    @SerializedName("modifyTime")
    private long modifyTime;
    @SerializedName("orderType")
    private String orderType;
    @SerializedName("paymentAmount")
    private int paymentAmount;
    /**
     * getPaymentTimeText reads this as milliseconds since the epoch; at its default 0 the text is
     * the epoch instant in the device's time zone.
     */
    @SerializedName("paymentTime")
    private long paymentTime;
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
    @SerializedName("userCode")
    private String userCode;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userRole")
    private String userRole;

    public void setAmountTotal(int amountTotal) {
        this.amountTotal = amountTotal;
    }

    /**
     * Accepts any object, matching the Object type of auditTime; nothing here checks what it
     * holds.
     */
    public void setAuditTime(Object auditTime) {
        this.auditTime = auditTime;
    }

    /**
     * Stores the string as given, with no numeric check.
     */
    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setCashBackTotal(int cashBackTotal) {
        this.cashBackTotal = cashBackTotal;
    }

    public void setCashbackAmount(double cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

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

    public void setOrderType(String orderType) {
        this.orderType = orderType;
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

    /**
     * Returns the stored object as is, so callers cast it to the type Gson produced.
     */
    public Object getAuditTime() {
        return auditTime;
    }

    /**
     * Returns the raw string, which is null when the JSON had no cash key.
     */
    public String getCash() {
        return cash;
    }

    public int getCashBackTotal() {
        return cashBackTotal;
    }

    public double getCashbackAmount() {
        return cashbackAmount;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public int getConsumptionAmount() {
        return consumptionAmount;
    }

    /**
     * Raw long; no method here formats createTime or modifyTime.
     */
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

    public String getOrderType() {
        return orderType;
    }

    public int getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * This passes the raw paymentTime and the pattern "yyyy-MM-dd HH:mm" to TimeUtils.millis2String. If paymentTime
     * was never set, the value passed is 0.
     */
    public String getPaymentTimeText(){
        // millis2String formats with the device's default locale and time zone, so the same
        // paymentTime can read differently on devices set to other zones; the pattern stops at
        // minutes, with no seconds.
        return TimeUtils.millis2String(this.paymentTime, "yyyy-MM-dd HH:mm");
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
        // Returns the role string as received; no method here interprets it.
        return userRole;
    }
}
