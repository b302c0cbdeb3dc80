package com.valvavio.silverhouse.http.api.income;

import thirdparty.support.text.builder.Encoder;
import thirdparty.network.http.request.ApiRequest;

import com.valvavio.silverhouse.compat.UserUtil;

//获取用户收入
public class AmountIncomeRequest implements ApiRequest {

    @Override
    public String getPath() {
        // The path ends in the current user's id, so it reads the id each time it is called and
        // always follows the signed-in user.
        return Encoder.withPrefix("user-info/getUserAmount/").append(UserUtil.getInstance().getUserId()).toString();
    }
}
