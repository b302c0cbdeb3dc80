/*
 * Represents one order bound from JSON together with its line items, held as a list of the nested
 * OrderDetail class that Gson fills in the same pass. The order keeps its money as doubles
 * (amount, balance, paymentAmount, inventoryBalance), except refundAmount, which is a String, and
 * auditTime is an untyped Object. Each OrderDetail holds two cashback levels, first and two, each
 * with a user, a ratio and an amount, plus employee and payment data. Gson writes the fields by
 * reflection, and the setters play no part in parsing.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderRecord {

    @SerializedName("amount")
    private double amount;
    /**
     * auditTime is an Object, so Gson decides its type from the JSON: a number such as 12345
     * becomes the Double 12345.0, text becomes a String and null stays null, so check the type
     * before casting.
     */
    @SerializedName("auditTime")
    private Object auditTime;
    @SerializedName("balance")
    private double balance;
    @SerializedName("consumerName")
    private String consumerName;
    /**
     * createTime and paymentTime are longs, and a non-numeric text value in the JSON makes Gson
     * throw.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("id")
    private String id;
    /**
     * inventoryBalance also appears on each OrderDetail; the two values are bound separately and
     * nothing here checks that they agree.
     */
    @SerializedName("inventoryBalance")
    private double inventoryBalance;
    @SerializedName("inventoryUrl")
    private String inventoryUrl;
    /**
     * paymentAmount is a double here but a String inside OrderDetail, so the order's figure and a
     * line's figure come back as different types.
     */
    @SerializedName("paymentAmount")
    private double paymentAmount;
    @SerializedName("paymentTime")
    private long paymentTime;
    @SerializedName("status")
    private int status;
    @SerializedName("storeName")
    private String storeName;
    /**
     * A missing orderDetailList key leaves null rather than an empty list, while an empty JSON
     * array gives an empty list, so check for null before iterating.
     */
    @SerializedName("orderDetailList")
    private List<OrderDetail> orderDetailList;
    /**
     * refundAmount is a String: Gson turns a numeric 12.5 into "12.5", and callers must parse it
     * before doing arithmetic.
     */
    @SerializedName("refundAmount")
    private String refundAmount;
    public void setStatus(int status){
        this.status = status;
    }

    public void setStoreName(String storeName){
        this.storeName = storeName;
    }

    public double getAmount() {
        return amount;
    }

    public Object getAuditTime() {
        return auditTime;
    }

    public double getBalance() {
        return balance;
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

    public List<OrderDetail> getOrderDetailList() {
        return orderDetailList;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAuditTime(Object auditTime) {
        this.auditTime = auditTime;
    }

    public void setBalance(double balance) {
        this.balance = balance;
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

    public void setInventoryBalance(double inventoryBalance) {
        this.inventoryBalance = inventoryBalance;
    }

    public void setInventoryUrl(String inventoryUrl) {
        this.inventoryUrl = inventoryUrl;
    }

    public void setOrderDetailList(List<OrderDetail> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentTime(long paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }
    /**
     * One line item of the order, with one instance built by Gson for each element of
     * orderDetailList. Its two cashback levels, first and two, each pair a user id and name with
     * an int ratio and a double amount. The class computes nothing between a ratio and its amount.
     */
    public static class OrderDetail{

        /**
         * amount and paymentAmount are Strings, unlike the double consumptionAmount, so numeric
         * JSON values arrive as text such as "12.5".
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("consumptionAmount")
        private double consumptionAmount;
        @SerializedName("createTime")
        private long createTime;
        /**
         * employeeId and employeeName are independent strings, and nothing checks that they match.
         */
        @SerializedName("employeeId")
        private String employeeId;
        @SerializedName("employeeName")
        private String employeeName;
        /**
         * The JSON key is firstCashbacAmount while the accessors say FirstCashbackAmount. Gson
         * goes by the annotation, so binding works whatever the accessors are called, and changing
         * the key string would stop the value from binding.
         */
        @SerializedName("firstCashbacAmount")
        private double firstCashbacAmount;
        /**
         * Both ratios are ints, so a ratio of 5 binds while a fractional ratio such as 2.5 makes
         * Gson throw; no range is enforced.
         */
        @SerializedName("firstCashbackRatio")
        private int firstCashbackRatio;
        @SerializedName("firstUserId")
        private String firstUserId;
        @SerializedName("firstUserName")
        private String firstUserName;
        @SerializedName("id")
        private String id;
        @SerializedName("inventoryBalance")
        private double inventoryBalance;
        @SerializedName("modifyTime")
        private long modifyTime;
        /**
         * orderId ties the line back to its order; it is bound from the JSON and not copied from
         * the enclosing OrderRecord.
         */
        @SerializedName("orderId")
        private String orderId;
        @SerializedName("paymentTime")
        private long paymentTime;
        /**
         * status is a raw int with statusRemark text beside it, and neither is interpreted here.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("statusRemark")
        private String statusRemark;
        @SerializedName("twoCashbackAmount")
        private double twoCashbackAmount;
        @SerializedName("twoCashbackRatio")
        private int twoCashbackRatio;
        @SerializedName("twoUserId")
        private String twoUserId;
        @SerializedName("twoUserName")
        private String twoUserName;
        @SerializedName("paymentAmount")
        private String paymentAmount;
        /**
         * Writes the field annotated firstCashbacAmount, so getFirstCashbackAmount returns this
         * value and Gson would serialize it under that key.
         */
        public void setFirstCashbackAmount(double firstCashbackAmount){
            this.firstCashbacAmount = firstCashbackAmount;
        }
        public void setFirstCashbackRatio(int firstCashbackRatio){
            this.firstCashbackRatio = firstCashbackRatio;
        }
        public void setFirstUserId(String firstUserId){
            this.firstUserId = firstUserId;
        }
        public void setFirstUserName(String firstUserName){
            this.firstUserName = firstUserName;
        }
        public void setId(String id){
            this.id = id;
        }
        public void setInventoryBalance(double inventoryBalance){
            this.inventoryBalance = inventoryBalance;
        }
        public void setModifyTime(long modifyTime){
            this.modifyTime = modifyTime;
        }
        public void setOrderId(String orderId){
            this.orderId = orderId;
        }
        public void setPaymentAmount(String paymentAmount){
            this.paymentAmount = paymentAmount;
        }
        public void setPaymentTime(long paymentTime){
            this.paymentTime = paymentTime;
        }
        public void setStatus(int status){
            this.status = status;
        }
        public void setStatusRemark(String statusRemark){
            this.statusRemark = statusRemark;
        }
        public void setTwoCashbackAmount(double twoCashbackAmount){
            this.twoCashbackAmount = twoCashbackAmount;
        }
        public void setTwoCashbackRatio(int twoCashbackRatio){
            this.twoCashbackRatio = twoCashbackRatio;
        }
        public void setTwoUserId(String twoUserId){
            this.twoUserId = twoUserId;
        }
        public void setTwoUserName(String twoUserName){
            this.twoUserName = twoUserName;
        }

        public String getAmount() {
            return amount;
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

        public double getFirstCashbackAmount() {
            return firstCashbacAmount;
        }

        public int getFirstCashbackRatio() {
            return firstCashbackRatio;
        }

        public String getFirstUserId() {
            return firstUserId;
        }

        public String getFirstUserName() {
            return firstUserName;
        }

        public String getId() {
            return id;
        }

        public double getInventoryBalance() {
            return inventoryBalance;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPaymentAmount() {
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

        public double getTwoCashbackAmount() {
            return twoCashbackAmount;
        }

        public int getTwoCashbackRatio() {
            return twoCashbackRatio;
        }

        public String getTwoUserId() {
            return twoUserId;
        }

        public String getTwoUserName() {
            return twoUserName;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setConsumptionAmount(double consumptionAmount) {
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

    }
}
