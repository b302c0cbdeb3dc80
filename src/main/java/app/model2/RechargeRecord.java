/*
 * Records one recharge of a user's balance as bound from JSON: amount, payment method, status with
 * remark, the related health role, the withdraw channel fields and several timestamps. Gson fills
 * the fields directly by reflection, so the setters come into play only when code builds or
 * changes a record itself. Unlike WithdrawRecord, it has no fromJson; it shares most of
 * WithdrawRecord's fields but with different types.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class RechargeRecord {

    /**
     * amount is an int, so only whole numbers bind: 100 works, while 99.5 makes Gson throw
     * JsonSyntaxException because its int reader rejects values that would lose a fraction.
     */
    @SerializedName("amount")
    private int amount;
    @SerializedName("createTime")
    private long createTime;
    /**
     * firstTime and twoTime are longs here, whereas WithdrawRecord holds them as String and
     * Object, so the same JSON can bind into one class and fail in the other when a time arrives
     * as non-numeric text.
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
    /**
     * paymentMethod is free text as sent, with no check against a set of allowed values.
     */
    @SerializedName("paymentMethod")
    private String paymentMethod;
    /**
     * status is a raw int code paired with the statusRemark text, and this class maps neither to
     * any meaning.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("statusRemark")
    private String statusRemark;
    @SerializedName("twoTime")
    private long twoTime;
    /**
     * userBalance is a double, so balances keep fractions even though amount can't.
     */
    @SerializedName("userBalance")
    private double userBalance;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    /**
     * The three channel fields are plain Strings, and nothing ensures that the id, name and number
     * belong to the same channel.
     */
    @SerializedName("userWithdrawChannelsId")
    private String userWithdrawChannelsId;
    @SerializedName("userWithdrawChannelsName")
    private String userWithdrawChannelsName;
    @SerializedName("userWithdrawChannelsNumber")
    private String userWithdrawChannelsNumber;

    public void setStatusRemark(String statusRemark){
        this.statusRemark = statusRemark;
    }

    public void setTwoTime(long twoTime){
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

    public void setStatus(int status) {
        this.status = status;
    }
}
