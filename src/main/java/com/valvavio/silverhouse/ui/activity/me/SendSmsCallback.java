package com.valvavio.silverhouse.ui.activity.me;

import android.text.TextUtils;

import app.ui.binding.BindUnionCardBinding;

import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

public class SendSmsCallback extends HttpDataCallback<HttpData<Object>> {

    public final BindUnionCardActivity activity;

    public SendSmsCallback(BindUnionCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpData<Object> data) {
        activity.toast("短信发送成功");
        ((BindUnionCardBinding) BindUnionCardActivity.getBindingForCountDown(activity)).countDownView.start();

        if (data.getData() instanceof String){

            String code = (String ) data.getData();
            if (!TextUtils.isEmpty(code)){
                ((BindUnionCardBinding) BindUnionCardActivity.getBindingForCode(activity)).code.setText(code);
            }

        }

    }
}
