/*
 * Carries a whole user record for one update call: each field has its own setter and getter with
 * no logic between them. Every field starts at its type's default, null for strings, 0 for the int
 * fields and false for unionPay, so a field the caller never sets still holds that default.
 */
package com.valvavio.silverhouse.http.api.user;

import com.hjq.http.config.IRequestApi;

import com.google.gson.annotations.SerializedName;

/**
 * Full user record for updateById. It does not implement IRequestType, so it keeps the server's default body type.
 */
public class UserUpdateRequest implements IRequestApi {

    @SerializedName("aliOpenId")
    private String aliOpenId;
    @SerializedName("birthday")
    private String birthday;
    /**
     * cash is an int: it holds whole numbers only, and an unset cash and an explicit 0 look the
     * same.
     */
    @SerializedName("cash")
    private int cash;
    @SerializedName("code")
    private String code;
    @SerializedName("createTime")
    private String createTime;
    /**
     * cumulativeIncome shares the int rules of cash: whole numbers only, 0 when unset.
     */
    @SerializedName("cumulativeIncome")
    private int cumulativeIncome;
    @SerializedName("healthRoleId")
    private String healthRoleId;
    @SerializedName("healthRoleName")
    private String healthRoleName;
    @SerializedName("id")
    private String id;
    @SerializedName("idCard")
    private String idCard;
    @SerializedName("idCardFront")
    private String idCardFront;
    @SerializedName("idCardNegative")
    private String idCardNegative;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("modifyTime")
    private String modifyTime;
    @SerializedName("name")
    private String name;
    /**
     * password and salt are plain strings stored as given; nothing here hashes or pairs them.
     */
    @SerializedName("password")
    private String password;
    @SerializedName("referralCode")
    private String referralCode;
    @SerializedName("referrerId")
    private String referrerId;
    @SerializedName("referrerName")
    private String referrerName;
    @SerializedName("salt")
    private String salt;
    @SerializedName("sex")
    private String sex;
    @SerializedName("signature")
    private String signature;
    /**
     * status defaults to 0, so leaving it unset and setting 0 are indistinguishable here.
     */
    @SerializedName("status")
    private int status;
    /**
     * unionPay is a primitive boolean, so it is never null and reads false until set; its getter
     * is isUnionPay, not getUnionPay.
     */
    @SerializedName("unionPay")
    private boolean unionPay;
    /**
     * withdrawn follows the same int rules as cash and cumulativeIncome.
     */
    @SerializedName("withdrawn")
    private int withdrawn;
    /**
     * wxOpenId and aliOpenId are separate fields with no link between them here; setting one
     * leaves the other unchanged.
     */
    @SerializedName("wxOpenId")
    private String wxOpenId;

    /**
     * isUnionPay is the boolean accessor for unionPay and sits apart from the other getters; the
     * rest appear in mixed order with the setters, which has no effect on behaviour.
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

    /**
     * setCash and the other int setters accept any int, negative values included; no range check
     * happens here.
     */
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

    /**
     * Calling setUnionPay(false) leaves the same state as never calling it.
     */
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

    /**
     * The path carries no user id, unlike UserInfoRequest, so this request never reads the
     * logged-in user; any id sent comes from setId.
     */
    @Override
    public String getApi() {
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
