package app.model2;

import c.e.a.d.n1;

// 订单数据
public class OrderInfo2 {

    /**
     * The JSON names in these annotations match the field names, so renaming a field here does not
     * change the JSON name it is tied to.
     */
    @c.k.b.w.c_2("id")
    private String id;
    @c.k.b.w.c_2("userId")
    private String userId;
    @c.k.b.w.c_2("amountTotal")
    private int amountTotal;
    @c.k.b.w.c_2("auditTime")
    private Object auditTime;
    @c.k.b.w.c_2("cash")
    private String cash;
    @c.k.b.w.c_2("cashBackTotal")
    private int cashBackTotal;
    @c.k.b.w.c_2("cashbackAmount")
    private double cashbackAmount;
    @c.k.b.w.c_2("consumerName")
    private String consumerName;
    @c.k.b.w.c_2("consumptionAmount")
    private int consumptionAmount;
    @c.k.b.w.c_2("createTime")
    private long createTime;
    @c.k.b.w.c_2("employeeId")
    private String employeeId;
    @c.k.b.w.c_2("employeeName")
    private String employeeName;
    @c.k.b.w.c_2("inventoryBalance")
    private int inventoryBalance;
    @c.k.b.w.c_2("inventoryUrl")
    private String inventoryUrl;
    @c.k.b.w.c_2("modifyTime")
    private long modifyTime;
    @c.k.b.w.c_2("orderType")
    private String orderType;
    @c.k.b.w.c_2("paymentAmount")
    private int paymentAmount;
    @c.k.b.w.c_2("paymentTime")
    private long paymentTime;
    @c.k.b.w.c_2("status")
    private int status;
    @c.k.b.w.c_2("statusRemark")
    private String statusRemark;
    @c.k.b.w.c_2("storeId")
    private String storeId;
    @c.k.b.w.c_2("storeName")
    private String storeName;
    @c.k.b.w.c_2("title")
    private String title;
    @c.k.b.w.c_2("userCode")
    private String userCode;
    @c.k.b.w.c_2("userName")
    private String userName;
    @c.k.b.w.c_2("userRole")
    private String userRole;

    public void setAmountTotal(int amountTotal) {
        this.amountTotal = amountTotal;
    }

    public void setAuditTime(Object auditTime) {
        this.auditTime = auditTime;
    }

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

    public Object getAuditTime() {
        return auditTime;
    }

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
     * This passes the raw paymentTime and the pattern "yyyy-MM-dd HH:mm" to n1.Q0. If paymentTime
     * was never set, the value passed is 0.
     */
    public String getPaymentTimeText(){
        return n1.Q0(this.paymentTime, "yyyy-MM-dd HH:mm");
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
}
