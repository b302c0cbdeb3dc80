/*
 * Carries one withdrawal channel to save or update: the code passed to the constructor becomes the
 * final path segment, and the account fields are filled through setters and read back through
 * getters with no logic between.
 */
package com.valvavio.silverhouse.http.api.user;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import com.google.gson.annotations.SerializedName;

/**
 * Saves or updates a withdrawal channel. The code goes into the path, and the account fields are
 * sent as JSON because getBodyType() returns BodyType.JSON.
 */
public class SaveBankCardRequest implements IRequestApi, IRequestType {

    /**
     * code has no setter, so the path segment is fixed once the object exists; to target another
     * code, build a new request.
     */
    private String code;

    /**
     * The constructor sets only code; every account field starts null until its setter is called.
     */
    public SaveBankCardRequest(String code) {
        this.code = code;
    }

    @Override
    public String getApi() {
        // Example: new SaveBankCardRequest("A1") yields
        // user-withdrawal-channels/saveOrUpdateChannel/A1; with a null code, string concatenation
        // ends the path with the text null.
        return "user-withdrawal-channels/saveOrUpdateChannel/" + code;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * 银行账号的地址
     */
    @SerializedName("accountAddress")
    private String accountAddress;

    /**
     * 提现渠道
     */
    @SerializedName("accountBank")
    private String accountBank;

    /**
     * 提现账号户主
     */
    @SerializedName("accountHolder")
    private String accountHolder;

    /**
     * 提现账号电话
     */
    @SerializedName("accountMobile")
    private String accountMobile;

    /**
     * 提现银行卡号
     */
    @SerializedName("accountNumber")
    private String accountNumber;

    /**
     * 创建时间
     */
    @SerializedName("createTime")
    private String createTime;

    /**
     * 提现码渠道ID
     */
    @SerializedName("id")
    private String id;

    /**
     * 修改时间
     */
    @SerializedName("modifyTime")
    private String modifyTime;

    /**
     * 用户id
     */
    @SerializedName("userId")
    private String userId;

    /**
     * 用户名
     */
    @SerializedName("userName")
    private String userName;

    /**
     * Getters return the stored value unchanged; a field never set reads null, and createTime and
     * modifyTime are plain strings in whatever format the caller gave.
     */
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

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Setters assign without checks, so nulls and empty strings are kept as given; each touches
     * only its own field.
     */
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
