/*
 * Represents an order as Gson reads it, including a nested list of OrderDetail entries under
 * orderDetailList. The top-level amount arrives as a String, while paymentAmount and
 * inventoryBalance are doubles. Code that adds amounts must therefore parse amount itself. One
 * Gson pass over an order JSON fills the order and every detail entry. A detail entry can also be
 * parsed alone through OrderDetail.fromJson. Fields missing from the payload keep Java defaults:
 * 0, 0.0, false or null.
 */
package app.model2;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderInfo {

    /**
     * Kept as text. Gson accepts a JSON string here and, for a bare JSON number, stores its text,
     * so 12.50 becomes "12.50". A missing key leaves null.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("auditTime")
    private long auditTime;
    @SerializedName("consumerName")
    private String consumerName;
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("id")
    private String id;
    /**
     * Stored as a double. An integer payload such as 40 reads as 40.0, and a missing key leaves
     * 0.0.
     */
    @SerializedName("inventoryBalance")
    private double inventoryBalance;
    @SerializedName("inventoryUrl")
    private String inventoryUrl;
    @SerializedName("paymentAmount")
    private double paymentAmount;
    /**
     * Stays 0 when absent, the same as auditTime and createTime. A zero here does not prove the
     * order was paid at time zero.
     */
    @SerializedName("paymentTime")
    private long paymentTime;
    @SerializedName("status")
    private int status;
    /**
     * Null when the key is absent, not an empty list. When present, Gson builds an ArrayList
     * holding one OrderDetail per JSON array element.
     */
    @SerializedName("orderDetailList")
    private List<OrderDetail> orderDetailList;
    @SerializedName("statusRemark")
    private String statusRemark;
    @SerializedName("storeName")
    private String storeName;
    @SerializedName("title")
    private String title;
    @SerializedName("userName")
    private String userName;

    public void setStatusRemark(String statusRemark) {
        this.statusRemark = statusRemark;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAmount() {
        return amount;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public double getInventoryBalance() {
        return inventoryBalance;
    }

    public String getInventoryUrl() {
        return inventoryUrl;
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

    /**
     * Returns the stored list itself. Changes a caller makes to it are visible through this order.
     */
    public List<OrderDetail> getOrderDetailList() {
        return orderDetailList;
    }

    public String getStatusRemark() {
        return statusRemark;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public void setOrderDetailList(List<OrderDetail> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public void setPaymentAmount(int paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentTime(long paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Declared static, so Gson can create it without an enclosing OrderInfo. Its four fields are
     * read from each element of orderDetailList.
     */
    public static class OrderDetail {

        @SerializedName("amount")
        private double amount;
        @SerializedName("paymentAmount")
        private double paymentAmount;
        @SerializedName("paymentTime")
        private long paymentTime;
        @SerializedName("status")
        private int status;

        /**
         * Parses a single detail object with a new Gson. A null input gives null, and malformed
         * JSON throws JsonSyntaxException.
         */
        public static OrderDetail fromJson(String json) {
            return new Gson().fromJson(json, OrderDetail.class);
        }

        public double getAmount() {
            return amount;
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

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setPaymentAmount(double paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public void setPaymentTime(long paymentTime) {
            this.paymentTime = paymentTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
