/*
 * Handles the reply to the identity verification request that RealNameAuthActivity sends, holding
 * the name and ID number that were submitted. A true "data" flag updates and saves the cached user
 * record and closes the screen; otherwise the server's "msg" text is shown.
 */
package com.valvavio.silverhouse.ui.activity.me;

import com.google.gson.JsonObject;
import app.model2.MemberInfo2;

import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

import org.greenrobot.eventbus.EventBus;

public class AuthCallback extends HttpDataCallback<JsonObject> {

    private final RealNameAuthActivity activity;

    private final String name;

    private final String idCard;

    public AuthCallback(RealNameAuthActivity activity, String name, String idCard) {
        this.activity = activity;
        this.name = name;
        this.idCard = idCard;
    }

    @Override
    public void onSucceed(JsonObject result) {
        if (result.get("data").getAsBoolean()) {
            activity.toast("身份认证成功");
            MemberInfo2 memberInfo = UserUtil.getInstance().getUserInfo();
            memberInfo.setName(name);
            memberInfo.setIdCard(idCard);
            // The image URLs are read from the activity when the reply arrives, so any upload or
            // delete done while the request was in flight is what gets saved.
            memberInfo.setIdCardFront(RealNameAuthActivity.getFrontImageUrl(activity));
            memberInfo.setIdCardNegative(RealNameAuthActivity.getBackImageUrl(activity));
            UserUtil.getInstance().saveUserInfo(memberInfo);
            // SettingActivity finishes itself on this exact string, so it closes along with this
            // screen.
            EventBus.getDefault().post("FINISH_SETTINGS_PAGE");
            activity.finish();
        } else {
            activity.toast(result.get("msg").getAsString());
        }
    }
}
