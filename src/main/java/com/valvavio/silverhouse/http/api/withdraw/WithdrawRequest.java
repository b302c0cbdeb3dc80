/*
 * Submits a withdrawal as a JSON body: an amount, a code, the user id and the chosen withdrawal
 * channel id, all fixed at construction with no setters.
 */
package com.valvavio.silverhouse.http.api.withdraw;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class WithdrawRequest implements IRequestApi, IRequestType {

    private double amount;
    private String code;
    private String userId;
    private String userWithdrawChannelsId;

    public WithdrawRequest(double amount, String code, String userId, String userWithdrawChannelsId) {
        this.amount = amount;
        this.code = code;
        this.userId = userId;
        this.userWithdrawChannelsId = userWithdrawChannelsId;
    }

    @Override
    public String getApi() {
        return "user-withdraw/saveUserWithdraw";
    }

    @Override
    public BodyType getBodyType() {
        // JSON here, unlike the form-encoded list request, so the four fields go out as one JSON
        // object.
        return BodyType.JSON;
    }
}
