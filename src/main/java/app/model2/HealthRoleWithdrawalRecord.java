/*
 * Models one withdrawal record for a health role. Gson fills it through the static fromJson or any
 * call that names this class. Each private field maps to a JSON key via @SerializedName, and the
 * getters and setters copy values in and out without checks. The amount and the user balance are
 * both doubles here, so fractional values in either are kept as sent. Keys absent from the JSON
 * leave numbers at 0 and strings null.
 */
package app.model2;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class HealthRoleWithdrawalRecord {

    /**
     * Held as a double, so an amount of 12.5 stays 12.5 and an integer 12 reads back as 12.0.
     * Callers that need an exact money value must round it themselves.
     */
    @SerializedName("amount")
    private double amount;
    @SerializedName("createTime")
    private long createTime;
    /**
     * Stays 0 when the key is missing. Like twoTime and the other long times, it offers no
     * separate "absent" marker.
     */
    @SerializedName("firstTime")
    private long firstTime;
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
     * Read as an int. A JSON status with a fraction makes the parse fail, while a missing status
     * leaves 0.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("statusRemark")
    private String statusRemark;
    @SerializedName("twoTime")
    private long twoTime;
    @SerializedName("userBalance")
    private double userBalance;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    /**
     * The withdraw-channel id, name and number are parsed independently. Any one of them may be
     * null while the others are set.
     */
    @SerializedName("userWithdrawChannelsId")
    private String userWithdrawChannelsId;
    @SerializedName("userWithdrawChannelsName")
    private String userWithdrawChannelsName;
    @SerializedName("userWithdrawChannelsNumber")
    private String userWithdrawChannelsNumber;

    /**
     * Creates a fresh Gson each time it is called. A null input yields null, malformed JSON throws
     * JsonSyntaxException, and unknown keys are skipped. For example, {"amount":3.5,"status":1}
     * gives amount 3.5, status 1 and null strings.
     */
    public static HealthRoleWithdrawalRecord fromJson(String json) {
        return new Gson().fromJson(json, HealthRoleWithdrawalRecord.class);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusRemark(String statusRemark) {
        this.statusRemark = statusRemark;
    }

    public void setTwoTime(long twoTime) {
        this.twoTime = twoTime;
    }

    public void setUserBalance(double userBalance) {
        this.userBalance = userBalance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserWithdrawChannelsId(String userWithdrawChannelsId) {
        this.userWithdrawChannelsId = userWithdrawChannelsId;
    }

    public void setUserWithdrawChannelsName(String userWithdrawChannelsName) {
        this.userWithdrawChannelsName = userWithdrawChannelsName;
    }

    public void setUserWithdrawChannelsNumber(String userWithdrawChannelsNumber) {
        this.userWithdrawChannelsNumber = userWithdrawChannelsNumber;
    }

    public double getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getFirstTime() {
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

    public long getTwoTime() {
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

    public void setFirstTime(long firstTime) {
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
