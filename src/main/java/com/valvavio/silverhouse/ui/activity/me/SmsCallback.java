/*
 * Handles a successful SMS send for RealNameAuthActivity: it shows a toast, starts the countdown
 * view, and fills the code field when the reply's data is a non-empty string.
 */
package com.valvavio.silverhouse.ui.activity.me;

import android.text.TextUtils;

import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

public class SmsCallback extends HttpDataCallback<HttpData<Object>> {

    private final RealNameAuthActivity activity;

    public SmsCallback(RealNameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpData<Object> data) {
        activity.toast("短信发送成功");
        RealNameAuthActivity.getBinding(activity).countDownView.start();
        // Other data types or an empty string leave the field for the user to type.
        if (data.getData() instanceof String) {
            String code = (String) data.getData();
            if (!TextUtils.isEmpty(code)) {
                RealNameAuthActivity.getBinding(activity).etCode.setText(code);
            }
        }
    }
}
