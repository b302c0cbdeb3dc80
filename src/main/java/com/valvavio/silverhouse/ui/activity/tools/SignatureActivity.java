/*
 * Saves the drawn signature and attaches it to the current member. The title's right button
 * triggers onRightClick, which writes the pad's bitmap to a new cache file and uploads it with
 * EasyHttp. On success it stores the returned string in the member record through UserUtil, then
 * closes.
 */
package com.valvavio.silverhouse.ui.activity.tools;

import android.graphics.Bitmap;
import android.view.View;

import app.model2.MemberInfo2;
import app.ui.binding.ActivitySignatureBinding;

import com.hjq.http.EasyHttp;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.UploadImageRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The member signs on the pad; "保存" saves the strokes as a PNG, uploads it and keeps the
 * returned URL as the member's signature.
 */
public final class SignatureActivity extends AppActivity<ActivitySignatureBinding> {

    @Override
    public ActivitySignatureBinding createBinding() {
        return ActivitySignatureBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // This right title button is what routes to onRightClick.
        setRightTitle("保存");
    }

    @Override
    public void initData() {
    }

    @Override
    public void onRightClick(View view) {
        // Each press writes a new timestamped file.
        File file = new File(getCacheDir(), "signature_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 does not change the output.
            binding.signatureView.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Returns here so nothing is uploaded when the file could not be written.
            toast("保存签名失败");
            return;
        }
        EasyHttp.post(this)
                .api(new UploadImageRequest(file))
                .request(new HttpDataCallback<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        // The stored user info is read, changed and saved back, so it keeps its
                        // other fields and gains the string returned as the response data.
                        MemberInfo2 member = UserUtil.getInstance().getUserInfo();
                        member.setSignature(data.getData());
                        UserUtil.getInstance().saveUserInfo(member);
                        finish();
                    }
                });
    }
}
