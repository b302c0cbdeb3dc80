/*
 * Handles the server's reply to the card binding request sent from BindUnionCardActivity. A code
 * other than 200 toasts the server's msg and keeps the form open. A code of 200 marks the cached
 * member as union-pay bound, saves it and closes the activity.
 */
package com.valvavio.silverhouse.ui.activity.me;

import com.google.gson.JsonObject;

import app.model2.MemberInfo2;

import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

public class BindCardCallback extends HttpDataCallback<JsonObject> {

    public final BindUnionCardActivity activity;

    public BindCardCallback(BindUnionCardActivity bindUnionCardActivity) {
        this.activity =bindUnionCardActivity ;
    }

    @Override
    public void onSucceed(JsonObject result) {
        if (result.get("code").getAsInt() != 200) {
            activity.toast(result.get("msg").getAsString());
            return;
        }
        activity.toast("绑定银行卡成功");
        MemberInfo2 memberInfo = UserUtil.getInstance().getUserInfo();
        memberInfo.setUnionPay(true);
        UserUtil.getInstance().saveUserInfo(memberInfo);
        activity.finish();
    }

}
