package com.valvavio.silverhouse.ui.activity.me;

import c.k.b.m;

import app.model2.MemberInfo2;

import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

public class BindCardCallback extends HttpDataCallback<m> {

    public final BindUnionCardActivity activity;

    public BindCardCallback(BindUnionCardActivity bindUnionCardActivity) {
        this.activity =bindUnionCardActivity ;
    }

    @Override
    public void onSuccess(m result) {
        if (result.D("code").j() != 200) {
            activity.toast(result.D("msg").r());
            return;
        }
        activity.toast("绑定银行卡成功");
        MemberInfo2 memberInfo2 = UserUtil.getUserManager().getMemberInfo();
        memberInfo2.setUnionPay(true);
        UserUtil.getUserManager().saveMemberInfo(memberInfo2);
        activity.finish();
    }

}
