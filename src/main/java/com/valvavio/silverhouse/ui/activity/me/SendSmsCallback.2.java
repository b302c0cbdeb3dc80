package com.valvavio.silverhouse.ui.activity.me;

import android.text.TextUtils;

import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

public class SendSmsCallback extends HttpDataCallback<HttpData<Object>> {
    private final WithdrawSecretCodeActivity activity;

    public SendSmsCallback(WithdrawSecretCodeActivity activity){
        this.activity = activity;
    }

    @Override
    public void D(HttpData<Object> data) {
        // The success toast always shows; a non-empty string in the data field is shown after it
        // as an extra message.
        activity.P("短信发送成功");
        if (data.getData() instanceof String){
            String msg = (String) data.getData();
            if (!TextUtils.isEmpty(msg)){
                activity.P(msg);
            }
        }
    }
}
