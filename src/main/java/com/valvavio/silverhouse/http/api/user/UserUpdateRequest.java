package com.valvavio.silverhouse.http.api.user;

import c.m.d.i.c_2;

/**
 * Full user record for updateById. It does not implement m, so it keeps the c_2 default body form.
 */
public class UserUpdateRequest implements c_2 {

    @c.k.b.w.c_2("aliOpenId")
    private String aliOpenId;
    @c.k.b.w.c_2("birthday")
    private String birthday;
    /**
     * cash, cumulativeIncome, status and withdrawn are ints and default to 0, so a record built
     * without them sends 0 rather than leaving them out.
     */
    @c.k.b.w.c_2("cash")
    private int cash;
    @c.k.b.w.c_2("code")
    private String code;
    @c.k.b.w.c_2("createTime")
    private String createTime;
    @c.k.b.w.c_2("cumulativeIncome")
    private int cumulativeIncome;
    @c.k.b.w.c_2("healthRoleId")
    private String healthRoleId;
    @c.k.b.w.c_2("healthRoleName")
    private String healthRoleName;
    @c.k.b.w.c_2("id")
    private String id;
    @c.k.b.w.c_2("idCard")
    private String idCard;
    @c.k.b.w.c_2("idCardFront")
    private String idCardFront;
    @c.k.b.w.c_2("idCardNegative")
    private String idCardNegative;
    @c.k.b.w.c_2("mobile")
    private String mobile;
    @c.k.b.w.c_2("modifyTime")
    private String modifyTime;
    @c.k.b.w.c_2("name")
    private String name;
    @c.k.b.w.c_2("password")
    private String password;
    @c.k.b.w.c_2("referralCode")
    private String referralCode;
    @c.k.b.w.c_2("referrerId")
    private String referrerId;
    @c.k.b.w.c_2("referrerName")
    private String referrerName;
    /**
     * The key stays "salt", like every annotated key here; changing an annotation changes what the
     * server receives.
     */
    @c.k.b.w.c_2("salt")
    private String salt;
    @c.k.b.w.c_2("sex")
    private String sex;
    @c.k.b.w.c_2("signature")
    private String signature;
    @c.k.b.w.c_2("status")
    private int status;
    /**
     * unionPay defaults to false and is read through isUnionPay rather than a get method.
     */
    @c.k.b.w.c_2("unionPay")
    private boolean unionPay;
    @c.k.b.w.c_2("withdrawn")
    private int withdrawn;
    @c.k.b.w.c_2("wxOpenId")
    private String wxOpenId;

    /**
     * Getters and setters are plain field access with no checks; null strings are kept as null.
     */
    public boolean isUnionPay() {
        return unionPay;
    }

    public void setAliOpenId(String aliOpenId) {
        this.aliOpenId = aliOpenId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCumulativeIncome(int cumulativeIncome) {
        this.cumulativeIncome = cumulativeIncome;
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

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public void setIdCardNegative(String idCardNegative) {
        this.idCardNegative = idCardNegative;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setReferrerId(String referrerId) {
        this.referrerId = referrerId;
    }

    public void setReferrerName(String referrerName) {
        this.referrerName = referrerName;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnionPay(boolean unionPay) {
        this.unionPay = unionPay;
    }

    public void setWithdrawn(int withdrawn) {
        this.withdrawn = withdrawn;
    }

    public String getAliOpenId() {
        return aliOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public String getBirthday() {
        return birthday;
    }

    @Override
    public String c() {
        // Fixed path; the record is found by the id field, so setId must hold the target user.
        return "user-info/updateById";
    }

    public int getCash() {
        return cash;
    }

    public String getCode() {
        return code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCumulativeIncome() {
        return cumulativeIncome;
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

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public String getIdCardNegative() {
        return idCardNegative;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getReferrerId() {
        return referrerId;
    }

    public String getReferrerName() {
        return referrerName;
    }

    public String getSalt() {
        return salt;
    }

    public String getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public int getStatus() {
        return status;
    }

    public int getWithdrawn() {
        return withdrawn;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }
}
