package com.valvavio.silverhouse.compat;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.user.UserInfoRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

import app.model2.MemberInfo2;

/**
 * The logged-in member, kept as JSON in SharedPreferences, and the privacy-consent flag.
 */
public final class UserUtil {

    private static final String KEY_USER_INFO = "user_info";

    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";

    private static final UserUtil INSTANCE = new UserUtil();

    private MemberInfo2 userInfo;

    public static UserUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Null when nobody is logged in.
     */
    public MemberInfo2 getUserInfo() {
        // Cached after the first non-null read; while nobody is logged in the cache stays null and
        // preferences are read on every call.
        if (userInfo == null) {
            userInfo = GsonUtils.fromJson(SPUtils.getInstance().getString(KEY_USER_INFO, null), MemberInfo2.class);
        }
        return userInfo;
    }

    /**
     * Memory and preferences are updated together, keeping the cache and the stored JSON in step.
     */
    public void saveUserInfo(MemberInfo2 info) {
        userInfo = info;
        SPUtils.getInstance().put(KEY_USER_INFO, GsonUtils.toJson(info));
    }

    /**
     * Loads the member again from the server and stores the reply.
     */
    public void refreshUserInfo() {
        // Not tied to any screen's lifecycle; until the reply arrives getUserInfo() returns the
        // previous member.
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new UserInfoRequest())
                .request(new HttpDataCallback<HttpData<MemberInfo2>>() {
                    @Override
                    public void onSucceed(HttpData<MemberInfo2> data) {
                        saveUserInfo(data.getData());
                    }
                });
    }

    public boolean isLogin() {
        return getUserInfo() != null;
    }

    public void logout() {
        userInfo = null;
        SPUtils.getInstance().remove(KEY_USER_INFO);
    }

    /**
     * Needs a logged-in member, since getUserInfo() is null otherwise; the same holds for the
     * getters below except getToken.
     */
    public String getUserId() {
        return getUserInfo().getId();
    }

    /**
     * The login reply carries no separate token: the member id is the credential sent as
     * "access_token"; empty before login.
     */
    public String getToken() {
        return isLogin() ? getUserId() : "";
    }

    public String getMobile() {
        return getUserInfo().getMobile();
    }

    public String getSignature() {
        return getUserInfo().getSignature();
    }

    /**
     * Verified members have an id-card number, set when real-name verification succeeds.
     */
    public boolean isRealNameVerified() {
        return !TextUtils.isEmpty(getUserInfo().getIdCard());
    }

    /**
     * The verified name, or "未实名".
     */
    public String getAuthStatus() {
        return isRealNameVerified() ? getUserInfo().getName() : "未实名";
    }

    public boolean isBankCardBound() {
        return getUserInfo().isUnionPay();
    }

    /**
     * The order centre is for members bound to a role.
     */
    public boolean isOrderCenterEnabled() {
        return !TextUtils.isEmpty(getUserInfo().getHealthRoleId());
    }

    public String getIdCard() {
        return getUserInfo().getIdCard();
    }

    public boolean isPrivacyAgreed() {
        return SPUtils.getInstance().getBoolean(KEY_PRIVACY_AGREED);
    }

    public void setPrivacyAgreed(boolean agreed) {
        SPUtils.getInstance().put(KEY_PRIVACY_AGREED, agreed);
    }

    /**
     * "13812345678" becomes "138****5678".
     */
    public static String hidePhone(String phone) {
        // Every run of eleven consecutive digits is masked; a string without one comes back
        // unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * "110101199001011234" becomes "110101********1234"; none (not verified) gives "".
     */
    public static String formatIdCard(String idCard) {
        // Masks each character with at least six before it and four after; an 18-character number
        // gets 8 stars.
        return TextUtils.isEmpty(idCard) ? "" : idCard.replaceAll("(?<=.{6}).(?=.{4})", "*");
    }

    /**
     * Every digit but the last four becomes "*".
     */
    public static String maskCardNumber(String number) {
        // "6222021234567890" becomes "************7890"; in "6222 0212 3456 7890" no digit has
        // four digits right after it, so nothing changes.
        return number.replaceAll("\\d(?=\\d{4})", "*");
    }
}
