/*
 * Carries one user's bank account details as bound by Gson from JSON: the holder, the bank and its
 * address, the account number and mobile, and the owning user. It has no parsing helper and no
 * validation, so every field holds exactly what the JSON or a setter put there, with null for a
 * missing string and 0 for a missing time.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class BankAccount {

    @SerializedName("accountAddress")
    private String accountAddress;
    @SerializedName("accountBank")
    private String accountBank;
    @SerializedName("accountHolder")
    private String accountHolder;
    @SerializedName("accountMobile")
    private String accountMobile;
    /**
     * accountNumber and accountMobile are Strings, so leading zeros and separators survive, and
     * Gson turns a numeric JSON value into its text form.
     */
    @SerializedName("accountNumber")
    private String accountNumber;
    /**
     * The two times are longs, and Gson rejects a non-numeric text value for them with an
     * exception.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("id")
    private String id;
    @SerializedName("modifyTime")
    private long modifyTime;
    /**
     * userId links the account to its owner, while userName is a separate copy; nothing here keeps
     * the two in step.
     */
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;

    public String getAccountAddress() {
        return accountAddress;
    }

    public String getAccountBank() {
        return accountBank;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public String getAccountMobile() {
        return accountMobile;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccountAddress(String accountAddress) {
        this.accountAddress = accountAddress;
    }

    public void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public void setAccountMobile(String accountMobile) {
        this.accountMobile = accountMobile;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
