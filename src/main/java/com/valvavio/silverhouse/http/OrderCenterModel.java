/*
 * Holds one page of order results that Gson maps from JSON through the @SerializedName keys. It
 * carries paging numbers (current, pages, size, total, searchCount), an untyped orders list, and
 * records, whose RecordsModel items each describe one order with its amounts, times, staff, store,
 * customer and status. Every member is a plain getter or setter with no checks, so a missing key
 * leaves a number at 0, a boolean false and a reference null.
 */
package com.valvavio.silverhouse.http;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderCenterModel {

    /**
     * Each JSON key equals its field name, and the annotation keeps the mapping fixed if a field
     * is renamed.
     */
    @SerializedName("current")
    private int current;
    @SerializedName("pages")
    private int pages;
    @SerializedName("searchCount")
    private boolean searchCount;
    @SerializedName("size")
    private int size;
    @SerializedName("total")
    private int total;
    /**
     * Declared as List<?>, so its elements come back only as Object and callers must cast them,
     * since no element type is given to Gson.
     */
    @SerializedName("orders")
    private List<?> orders;
    /**
     * This is null, not empty, when the key is missing from the JSON, so callers iterating it need
     * a null check.
     */
    @SerializedName("records")
    private List<RecordsModel> records;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * Stored as received: nothing here derives it from total and size or checks current against
     * it.
     */
    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<?> getOrders() {
        return orders;
    }

    public void setOrders(List<?> orders) {
        this.orders = orders;
    }

    public List<RecordsModel> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsModel> records) {
        this.records = records;
    }

    /**
     * One order row. The money fields are double except cashBackTotal, which is an int, and the
     * time fields are long values whose unit this class does not set.
     */
    public static class RecordsModel {

        @SerializedName("amountTotal")
        private double amountTotal;//总金额
        @SerializedName("auditTime")
        private long auditTime;//审核时间
        /**
         * cashBackTotal is the one amount typed int, so its getter and setter use int too.
         */
        @SerializedName("cashBackTotal")
        private int cashBackTotal;//返现总金额
        @SerializedName("consumerName")
        private String consumerName;//消费人昵称
        @SerializedName("consumptionAmount")
        private double consumptionAmount;//消费金额
        /**
         * createTime and modifyTime use the same long type as auditTime and paymentTime, and no
         * conversion is applied on read or write.
         */
        @SerializedName("createTime")
        private long createTime;
        @SerializedName("employeeId")
        private String employeeId;//业务员id
        @SerializedName("employeeName")
        private String employeeName;//业务员名称
        @SerializedName("id")
        private String id;//主键
        @SerializedName("inventoryBalance")
        private double inventoryBalance;//库存余额
        /**
         * Kept as a plain string, with no URL parsing or checking here.
         */
        @SerializedName("inventoryUrl")
        private String inventoryUrl;//盘点单地址
        @SerializedName("modifyTime")
        private long modifyTime;
        @SerializedName("paymentAmount")
        private double paymentAmount;//应付金额
        @SerializedName("paymentTime")
        private long paymentTime;//付款时间
        /**
         * Kept as a raw int: this class gives no status value a meaning, and statusRemark is a
         * separate field that is not tied to it.
         */
        @SerializedName("status")
        private int status;//处理状态
        @SerializedName("statusRemark")
        private String statusRemark;//状态备注
        @SerializedName("storeId")
        private String storeId;//店铺id
        @SerializedName("storeName")
        private String storeName;//店铺名称
        @SerializedName("title")
        private String title;//单据标题
        @SerializedName("userCode")
        private String userCode;//业务员或顾客识别码
        @SerializedName("userId")
        private String userId;//用户id（顾客）
        @SerializedName("userName")
        private String userName;//用户名称（顾客）
        @SerializedName("userRole")
        private String userRole;//用户角色

        /**
         * The setters and getters below store and return values as they are, with no null, range
         * or format checks.
         */
        public void setConsumerName(String consumerName) {
            this.consumerName = consumerName;
        }

        /**
         * The int argument is widened into the double field, so 15 is stored as 15.0, and a
         * fractional amount cannot be set through this method.
         */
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

        public void setInventoryBalance(double inventoryBalance) {
            this.inventoryBalance = inventoryBalance;
        }

        public void setInventoryUrl(String inventoryUrl) {
            this.inventoryUrl = inventoryUrl;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        /**
         * Unlike the setters for consumptionAmount and amountTotal, this one takes a double
         * directly.
         */
        public void setPaymentAmount(double paymentAmount) {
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

        public double getAmountTotal() {
            return amountTotal;
        }

        public long getAuditTime() {
            return auditTime;
        }

        public int getCashBackTotal() {
            return cashBackTotal;
        }

        public String getConsumerName() {
            return consumerName;
        }

        public double getConsumptionAmount() {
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

        /**
         * id is returned as received, and nothing here ensures it is present or unique within
         * records.
         */
        public String getId() {
            return id;
        }

        public double getInventoryBalance() {
            return inventoryBalance;
        }

        public String getInventoryUrl() {
            return inventoryUrl;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public double getPaymentAmount() {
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
         * As with setConsumptionAmount, the int is widened, so 99 becomes 99.0 in amountTotal.
         */
        public void setAmountTotal(int amountTotal) {
            this.amountTotal = amountTotal;
        }

        public void setAuditTime(long auditTime) {
            this.auditTime = auditTime;
        }

        public void setCashBackTotal(int cashBackTotal) {
            this.cashBackTotal = cashBackTotal;
        }
    }
}
