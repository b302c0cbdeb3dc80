/*
 * Builds the income path on each call by appending the user id that UserUtil holds at that moment.
 */
package com.valvavio.silverhouse.http.api.income;

import com.hjq.http.config.IRequestApi;

import com.valvavio.silverhouse.compat.UserUtil;

//获取用户收入
public class AmountIncomeRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "user-info/getUserAmount/" + UserUtil.getInstance().getUserId();
    }
}
