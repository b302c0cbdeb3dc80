/*
 * Handles a successful SMS send for one of two screens, chosen by the constructor used; the other
 * activity field is left null. For the withdraw screen it only shows toasts. For the card binding
 * screen it also starts the countdown view and may fill the code field.
 */
package com.valvavio.silverhouse.ui.activity.me;

import android.text.TextUtils;

import app.ui.binding.BindUnionCardBinding;

import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

public class SendSmsCallback extends HttpDataCallback<HttpData<Object>> {

    public final BindUnionCardActivity activity;
    private final WithdrawSecretCodeActivity withdrawActivity;

    public SendSmsCallback(BindUnionCardActivity activity) {
        this.activity = activity;
        this.withdrawActivity = null;
    }

    public SendSmsCallback(WithdrawSecretCodeActivity activity){
        this.activity = null;
        this.withdrawActivity = activity;
    }

    @Override
    public void onSucceed(HttpData<Object> data) {
        // The withdraw branch returns early, so the code below runs only for an instance built
        // with the BindUnionCardActivity constructor.
        if (withdrawActivity != null) {
            withdrawActivity.toast("短信发送成功");
            if (data.getData() instanceof String){
                String msg = (String) data.getData();
                if (!TextUtils.isEmpty(msg)){
                    withdrawActivity.toast(msg);
                }
            }
            return;
        }
        activity.toast("短信发送成功");
        ((BindUnionCardBinding) BindUnionCardActivity.getBindingForCountDown(activity)).countDownView.start();

        // If the server returns the code itself as a non-empty string, it is written straight into
        // the code field.
        if (data.getData() instanceof String){

            String code = (String ) data.getData();
            if (!TextUtils.isEmpty(code)){
                ((BindUnionCardBinding) BindUnionCardActivity.getBindingForCode(activity)).code.setText(code);
            }

        }

    }
}
