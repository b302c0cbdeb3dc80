package com.valvavio.silverhouse.ui.activity.me;

import c.k.b.m;
import app.model2.MemberInfo2;

import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

import i.b.a.c_2;

public class AuthCallback extends HttpDataCallback<m> {

    private final RealNameAuthActivity activity;

    private final String name;

    private final String idCard;

    public AuthCallback(RealNameAuthActivity activity, String name, String idCard) {
        this.activity = activity;
        this.name = name;
        this.idCard = idCard;
    }

    @Override
    public void D(m t) {
        if (t.D("data").e()) {
            activity.toast("身份认证成功");
            MemberInfo2 memberInfo2 = UserUtil.getInstance().getMemberInfo();
            memberInfo2.setName(name);
            memberInfo2.setIdCard(idCard);
            memberInfo2.setIdCardFront(RealNameAuthActivity.getFrontImageUrl(activity));
            memberInfo2.setIdCardNegative(RealNameAuthActivity.getBackImageUrl(activity));
            UserUtil.getInstance().setMemberInfo(memberInfo2);
            c_2.f().q("FINISH_SETTINGS_PAGE");
            activity.finish();
        } else {
            activity.toast(t.D("msg").r());
        }
    }
}
