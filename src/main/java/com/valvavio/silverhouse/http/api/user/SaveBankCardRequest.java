package com.valvavio.silverhouse.http.api.user;

import c.m.d.i.c_2;
import c.m.d.i.m;
import c.m.d.m.a_2;

/**
 * Saves or updates a withdrawal channel. The code goes into the path, and the account fields are
 * sent as JSON because d() returns a_2.JSON.
 */
public class SaveBankCardRequest implements c_2, m {

    private String code;

    /**
     * Only the code is set here; every account field stays null until its setter runs.
     */
    public SaveBankCardRequest(String code) {
        this.code = code;
    }

    @Override
    public String c() {
        // Example: code "123" gives "user-withdrawal-channels/saveOrUpdateChannel/123". A null
        // code gives the text "null".
        return new StringBuilder()
                .append("user-withdrawal-channels/saveOrUpdateChannel/")
                .append(code).toString();
    }

    @Override
    public a_2 d() {
        return a_2.JSON;
    }

    /**
     * 银行账号的地址
     */
    @c.k.b.w.c_2("accountAddress")
    private String accountAddress;

    /**
     * 提现渠道
     */
    @c.k.b.w.c_2("accountBank")
    private String accountBank;

    /**
     * 提现账号户主
     */
    @c.k.b.w.c_2("accountHolder")
    private String accountHolder;

    /**
     * 提现账号电话
     */
    @c.k.b.w.c_2("accountMobile")
    private String accountMobile;

    /**
     * 提现银行卡号
     */
    @c.k.b.w.c_2("accountNumber")
    private String accountNumber;

    /**
     * 创建时间
     */
    @c.k.b.w.c_2("createTime")
    private String createTime;

    /**
     * 提现码渠道ID
     */
    @c.k.b.w.c_2("id")
    private String id;

    /**
     * 修改时间
     */
    @c.k.b.w.c_2("modifyTime")
    private String modifyTime;

    /**
     * 用户id
     */
    @c.k.b.w.c_2("userId")
    private String userId;

    /**
     * 用户名
     */
    @c.k.b.w.c_2("userName")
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
