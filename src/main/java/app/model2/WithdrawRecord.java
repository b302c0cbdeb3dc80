/*
 * Parses a single record through the static fromJson. It carries the amount, the user and their
 * balance, the health role, the withdraw channel, and a status with a remark. Its field types
 * differ from RechargeRecord: amount is a double, firstTime a String and twoTime an Object, so
 * values that bind here may fail there.
 */
package app.model2;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Withdrawal record.
 */
public class WithdrawRecord {

    /**
     * A double, so fractional amounts such as 99.5 bind, though binary rounding means values like
     * 0.1 are not stored exactly.
     */
    @SerializedName("amount")
    private double amount;
    @SerializedName("createTime")
    private long createTime;
    /**
     * As a String, firstTime accepts either text or a number, and Gson turns a numeric 12345 into
     * "12345".
     */
    @SerializedName("firstTime")
    private String firstTime;
    @SerializedName("healthRoleId")
    private String healthRoleId;
    @SerializedName("healthRoleName")
    private String healthRoleName;
    @SerializedName("id")
    private String id;
    @SerializedName("modifyTime")
    private long modifyTime;
    @SerializedName("paymentMethod")
    private String paymentMethod;
    /**
     * status stays the raw int from the JSON, with statusRemark beside it, and no mapping of codes
     * lives here.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("statusRemark")
    private String statusRemark;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON token: a number becomes a Double
     * (12345 reads back as 12345.0), text becomes a String and null stays null, so callers must
     * check the type before casting.
     */
    @SerializedName("twoTime")
    private Object twoTime;
    /**
     * userBalance is stored as sent and is not recomputed from amount.
     */
    @SerializedName("userBalance")
    private double userBalance;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userWithdrawChannelsId")
    private String userWithdrawChannelsId;
    @SerializedName("userWithdrawChannelsName")
    private String userWithdrawChannelsName;
    @SerializedName("userWithdrawChannelsNumber")
    private String userWithdrawChannelsNumber;

    /**
     * Uses a new Gson on each call. It returns null for null or empty input, and it throws
     * JsonSyntaxException for malformed JSON or for a value that doesn't fit its field, such as
     * non-numeric text in amount.
     */
    public static WithdrawRecord fromJson(String jsonData) {
        return new Gson().fromJson(jsonData, WithdrawRecord.class);
    }
    public void setStatus(int status){
        this.status = status;
    }

    public void setStatusRemark(String statusRemark){
        this.statusRemark = statusRemark;
    }

    /**
     * Any object is accepted, so code that sets this by hand decides which type later readers will
     * find.
     */
    public void setTwoTime(Object twoTime){
        this.twoTime = twoTime;
    }
    public void setUserBalance(double userBalance){
        this.userBalance = userBalance;
    }
    public void setUserId(String userId){
        this.userId = userId;
    }
    public void setUserName(String userName){
        this.userName = userName;

    }
    public void setUserWithdrawChannelsId(String userWithdrawChannelsId){
        this.userWithdrawChannelsId = userWithdrawChannelsId;
    }
    public void setUserWithdrawChannelsName(String userWithdrawChannelsName){
        this.userWithdrawChannelsName = userWithdrawChannelsName;
    }
    public void setUserWithdrawChannelsNumber(String userWithdrawChannelsNumber){
        this.userWithdrawChannelsNumber = userWithdrawChannelsNumber;
    }

    public double getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public String getHealthRoleId() {
        return healthRoleId;
    }

    public String getHealthRoleName() {
        return healthRoleName;
    }

    public String getId() {
        return id;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusRemark() {
        return statusRemark;
    }

    public Object getTwoTime() {
        return twoTime;
    }

    public double getUserBalance() {
        return userBalance;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserWithdrawChannelsId() {
        return userWithdrawChannelsId;
    }

    public String getUserWithdrawChannelsName() {
        return userWithdrawChannelsName;
    }

    public String getUserWithdrawChannelsNumber() {
        return userWithdrawChannelsNumber;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public void setHealthRoleId(String healthRoleId) {
        this.healthRoleId = healthRoleId;
    }

    public void setHealthRoleName(String healthRoleName) {
        this.healthRoleName = healthRoleName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
