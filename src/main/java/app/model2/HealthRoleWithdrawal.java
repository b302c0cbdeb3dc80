/*
 * Models one withdrawal entry for a health role, built from JSON through the static fromJson or
 * through any Gson call given this class. Values live in private fields bound to JSON keys by
 * @SerializedName, and the accessors pass them through unchanged. The amount is held as an int
 * while the user balance is a double. Keys absent from the JSON leave numbers at 0 and strings
 * null, and unknown keys are ignored.
 */
package app.model2;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class HealthRoleWithdrawal {

    /**
     * Read as an int. A payload value like 12.5 makes Gson throw instead of giving 12, and a value
     * above Integer.MAX_VALUE also fails to parse.
     */
    @SerializedName("amount")
    private int amount;
    @SerializedName("createTime")
    private long createTime;
    /**
     * Both firstTime here and twoTime below stay 0 when the payload omits them. Code that reads
     * them must treat 0 as "not set".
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
    @SerializedName("status")
    private int status;
    @SerializedName("statusRemark")
    private String statusRemark;
    @SerializedName("twoTime")
    private long twoTime;
    /**
     * Held as a double, so fractional balances survive parsing. An integer payload value like 30
     * reads as 30.0.
     */
    @SerializedName("userBalance")
    private double userBalance;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    /**
     * The three withdraw-channel fields are independent strings. Nothing ties the id, name and
     * number together, so each may be null on its own.
     */
    @SerializedName("userWithdrawChannelsId")
    private String userWithdrawChannelsId;
    @SerializedName("userWithdrawChannelsName")
    private String userWithdrawChannelsName;
    @SerializedName("userWithdrawChannelsNumber")
    private String userWithdrawChannelsNumber;

    /**
     * Builds a new Gson instance on every call. A null argument returns null rather than an
     * object, and malformed JSON throws JsonSyntaxException. For example, {"amount":5} yields
     * amount 5, status 0 and every String null.
     */
    public static HealthRoleWithdrawal fromJson(String json) {
        return new Gson().fromJson(json, HealthRoleWithdrawal.class);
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

    public int getAmount() {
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

    public void setAmount(int amount) {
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
