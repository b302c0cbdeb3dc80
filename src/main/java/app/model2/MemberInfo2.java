/*
 * Holds one member's profile, filled by Gson from the JSON keys named in each @SerializedName and
 * read or changed through plain getters and setters that assign without checks. As a PickerItem
 * the member is shown by getPickerText, which gives the name or, when the name is empty, the id;
 * toString returns the same text. getMaskedIdCard and getMaskedMobile build starred copies for
 * display and leave the stored idCard and mobile as they are.
 */
package app.model2;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.ui.picker.PickerItem;

public class MemberInfo2 implements PickerItem {
    @SerializedName("aliOpenId")
    private String aliOpenId;
    @SerializedName("birthday")
    private String birthday;//    出生日期
    @SerializedName("cash")
    private double cash;
    //    现金积分
    @SerializedName("code")
    private String code;
    //    邀请码
    @SerializedName("createTime")
    private Object createTime;
    //    注册时间
    @SerializedName("cumulativeIncome")
    private double cumulativeIncome;
    @SerializedName("healthRoleId")
    private String healthRoleId;
    //    绑定的角色ID
    @SerializedName("healthRoleName")
    private String healthRoleName;
    //    绑定的角色名称
    @SerializedName("id")
    private String id;
    @SerializedName("idCard")
    private String idCard;
    //    身份证号码
    @SerializedName("idCardFront")
    private String idCardFront;
    @SerializedName("idCardNegative")
    private String idCardNegative;
    @SerializedName("mobile")
    private String mobile;
    /**
     * Typed Object like createTime, so Gson keeps whatever JSON value arrives: a number becomes a
     * Double, a string a String and an object a map, and callers must check the type before using
     * it.
     */
    @SerializedName("modifyTime")
    private Object modifyTime;
    /**
     * Starts as 未实名 instead of null; Gson builds the object through the default constructor, so a
     * payload without a name key keeps this text and getPickerText shows it rather than the id.
     */
    @SerializedName("name")
    private String name = "未实名";
    //    姓名
    @SerializedName("password")
    private String password;
    @SerializedName("referralCode")
    private String referralCode;
    //    推荐人编号
    @SerializedName("referrerId")
    private String referrerId;
    //    推荐人
    @SerializedName("referrerName")
    private String referrerName;
    //    推荐人姓名
    @SerializedName("salt")
    private String salt;
    @SerializedName("sex")
    private String sex;
    @SerializedName("signature")
    private String signature;
    @SerializedName("status")
    private int status;
    //    注销冷静期满的时间
    @SerializedName("coldTime")
    private long coldTime;
    @SerializedName("unionPay")
    private boolean unionPay;
    //    是否绑定银联卡
    @SerializedName("withdrawn")
    private double withdrawn;
//    已提现

    @SerializedName("wxOpenId")
    private String wxOpenId;
    private String nickname;

    @SerializedName("imei")
    private String imei;

    public String getImei() {
        return imei;
    }

    public boolean isUnionPay() {
        return unionPay;
    }

    public String getNickname() {
        return nickname;
    }

    public double getWithdrawn() {
        return withdrawn;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setAliOpenId(String aliOpenId) {
        this.aliOpenId = aliOpenId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * The int argument widens to the double field, so this setter stores whole values only, while
     * Gson may still fill in a fraction.
     */
    public void setCash(int cash) {
        this.cash = cash;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Accepts any object, matching the Object type Gson gives createTime.
     */
    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setCumulativeIncome(double cumulativeIncome) {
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

    public void setModifyTime(Object modifyTime) {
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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Like setCash, an int widened to the double field.
     */
    public void setWithdrawn(int withdrawn) {
        this.withdrawn = withdrawn;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    @Override
    public String getPickerText() {
        // TextUtils.isEmpty is true for both null and "", so either falls back to id, which is
        // returned even if it is null.
        if (TextUtils.isEmpty(getName())){
            return getId();
        }
        return getName();
    }

    public String getAliOpenId() {
        return aliOpenId;
    }

    public String getBirthday() {
        return birthday;
    }

    public double getCash() {
        return cash;
    }

    public String getCode() {
        return code;
    }

    public Object getCreateTime() {
        return createTime;
    }

    /**
     * A null or empty idCard gives "". Otherwise the first 6 and the last 4 chars stay and each
     * char between them becomes a star, so an 18-char value keeps chars 0-5 and 14-17 and a
     * 15-char one chars 0-5 and 11-14; the result is as long as idCard.
     */
    public String getMaskedIdCard() {
        // A value of 10 chars or fewer has no char with six before it and four after it, so the
        // regex replaces nothing and the value comes back unchanged.
        return TextUtils.isEmpty(idCard) ? "" : idCard.replaceAll("(?<=.{6}).(?=.{4})", "*");
    }

    public String getMaskedMobile() {
        // Null and empty both give "" rather than null, so callers can show the result directly.
        if (TextUtils.isEmpty(mobile)) {
            return "";
        }
        // Values under 11 chars are shown unmasked, because the substring bounds below need
        // indexes up to 11.
        if (mobile.length() < 11) {
            return mobile;
        }
        // Keeps chars 0-2 and 7-10 around four stars and drops anything past index 10, so
        // 12345678901 gives 123****8901 and a 12-char value loses its last char.
        return mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
    }

    public double getCumulativeIncome() {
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

    public Object getModifyTime() {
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

    public long getColdTime() {
        return coldTime;
    }

    public void setColdTime(long coldTime) {
        this.coldTime = coldTime;
    }

    @Override
    public String toString() {
        // Returns the picker label, so any view that prints the object through toString shows the
        // same name-or-id text.
        return getPickerText();
    }
}
