package com.valvavio.silverhouse.ui.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import c.k.b.m;
import c.m.d.b_2;
import c.m.d.l.g_2;
import com.valvavio.silverhouse.aop.SingleClick;
import app.ui.binding.RealNameAuthBinding;
import c.shared.app.image.loader.ImageLoader;
import app.ui.dialog.ThreeActionDialog;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.api.SendSMSRequest;
import com.valvavio.silverhouse.http.api.UploadImageRequest;
import com.valvavio.silverhouse.http.api.user.UserAuthRequest;
import com.valvavio.silverhouse.ui.activity.tools.CameraActivity;
import com.valvavio.silverhouse.ui.activity.tools.ImagePreviewActivity;
import com.valvavio.silverhouse.ui.activity.tools.ImageSelectActivity;
import com.valvavio.silverhouse.ui.activity.tools.SignatureActivity;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class RealNameAuthActivity extends AppActivity<RealNameAuthBinding> {

    private static final int SIDE_FRONT = 1;
    private static final int SIDE_BACK = 2;

    private int side;

    private String frontImageUrl;
    private String backImageUrl;

    @SingleClick
    private void chooseCard(int side) {
        this.side = side;
        //弹窗
        new ThreeActionDialog.ThreeActionDialogBuilder(RealNameAuthActivity.this)
                .setListener(new PermissionCallback(this))
                .show();
    }

    private void openCamera() {
        CameraActivity.start(this, new CameraActivity.CameraListener() {
            @Override
            public void onPhotoTaken(File file) {
                uploadCardImage(file);
            }

            @Override
            public void onError(String message) {
                toast(message);
            }
        });
    }

    private void openImageSelector() {
        ImageSelectActivity.start(RealNameAuthActivity.this, new ImageSelectActivity.ImageSelectListener() {
            @Override
            public void onImagesSelected(List<String> list) {
                if (list != null && list.size() == 1) {
                    uploadCardImage(new File(list.get(0)));
                }
            }
        });
    }

    @SingleClick
    private void postRealName() {
        String name = binding.nameEdit.getText().toString();
        String idCard = binding.cardNumEdit.getText().toString();
        String code = binding.codeEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            toast("请输入身份证号");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            toast("请输入短信验证码");
            return;
        }

        UserAuthRequest userAuthRequest = new UserAuthRequest();
        userAuthRequest.setId(UserUtil.getInstance().getUserId());
        userAuthRequest.setIdCard(UserUtil.getInstance().getUserId());
        userAuthRequest.setName(name);
        userAuthRequest.setIdCard(idCard);
        userAuthRequest.setCode(code);
        userAuthRequest.setIdCardFront(frontImageUrl);
        userAuthRequest.setIdCardNegative(backImageUrl);
        userAuthRequest.setSignature(UserUtil.getInstance().getSignature());

        b_2.j(RealNameAuthActivity.this)
                .a(userAuthRequest)
                .s(new AuthCallback(this, name, idCard));
    }

    @SingleClick
    private void postSendSMSCode() {
        String mobile = UserUtil.getInstance().getMemberInfo().getMobile();
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入手机号码");
            return;
        }

        b_2.j(RealNameAuthActivity.this)
                .a(SendSMSRequest.Builder
                        .create()
                        .withMobile(mobile)
                        .withType(4)
                        .build())
                .s(new SmsCallback(this));
    }

    @Override
    public void initView() {
        setOnClickListener(R.id.stv_post, R.id.iv_card_left, R.id.iv_card_right,
                R.id.iv_delete_left, R.id.iv_delete_right,
                R.id.count_down_view, R.id.ll_signature);
    }

    @Override
    public void initData() {
        frontImageUrl = UserUtil.getInstance().getMemberInfo().getIdCardFront();
        backImageUrl = UserUtil.getInstance().getMemberInfo().getIdCardNegative();
        binding.mobileText.setText(UserUtil.getInstance().getMobile());
    }

    @Override
    public RealNameAuthBinding createBinding() {
        return RealNameAuthBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_signature: {
                startActivity(new Intent(this, SignatureActivity.class));
                break;
            }
            case R.id.iv_card_left: {
                if (!TextUtils.isEmpty(frontImageUrl)) {
                    ImagePreviewActivity.start(RealNameAuthActivity.this, frontImageUrl);
                    return;
                }
                chooseCard(SIDE_FRONT);
                break;
            }
            case R.id.iv_card_right: {
                if (!TextUtils.isEmpty(backImageUrl)) {
                    ImagePreviewActivity.start(RealNameAuthActivity.this, backImageUrl);
                    return;
                }
                chooseCard(SIDE_BACK);
                break;
            }
            case R.id.iv_delete_left:
                clearCardImage(SIDE_FRONT);
                break;
            case R.id.iv_delete_right:
                clearCardImage(SIDE_BACK);
                break;
            case R.id.count_down_view: {
                postSendSMSCode();
                break;
            }
            case R.id.stv_post: {
                postRealName();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String url = UserUtil.getInstance().getSignature();
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.with(this).load(url)
                    .k1(binding.signatureImage);
        }
    }

    private void clearCardImage(int side) {
        if (side == SIDE_FRONT) {
            ImageLoader.with(this).loadResource(R.drawable.icon_front_id_card)
                    .k1(binding.cardLeftImage);
            binding.deleteLeftImage.setVisibility(View.GONE);
            frontImageUrl = null;
        } else {
            ImageLoader.with(this).loadResource(R.drawable.icon_reverse_id_card)
                    .k1(binding.cardRightImage);
            binding.deleteRightImage.setVisibility(View.GONE);
            backImageUrl = null;
        }
    }

    private void uploadCardImage(File file) {
        File photo = c.r.a.c_2.k(this).j(file);
        b_2.j(this)
                .a(new UploadImageRequest(photo))
                .s(new g_2<m>() {
                    @Override
                    public void D(m t) {
                        String url = t.D("data").r();
                        if (side == SIDE_FRONT) {
                            ImageLoader.with(RealNameAuthActivity.this).load(url).k1(binding.cardLeftImage);
                            binding.deleteLeftImage.setVisibility(View.VISIBLE);
                            frontImageUrl = url;
                        } else {
                            ImageLoader.with(RealNameAuthActivity.this).load(url).k1(binding.cardRightImage);
                            binding.deleteRightImage.setVisibility(View.VISIBLE);
                            backImageUrl = url;
                        }
                    }

                    @Override
                    public void B0(Exception e) {
                        toast("选择图片失败，请重新尝试: " + e.toString());
                    }

                    @Override
                    public void d0(Call call) {
                    }

                    @Override
                    public void f0(int progress) {
                    }
                });
    }

    // Access points for the listener and callback classes of this package
    public static void launchCamera(RealNameAuthActivity activity) {
        activity.openCamera();
    }

    public static void launchImageSelector(RealNameAuthActivity activity) {
        activity.openImageSelector();
    }

    public static String getFrontImageUrl(RealNameAuthActivity activity) {
        return activity.frontImageUrl;
    }

    public static String getBackImageUrl(RealNameAuthActivity activity) {
        return activity.backImageUrl;
    }

    public static RealNameAuthBinding getBinding(RealNameAuthActivity activity) {
        return activity.binding;
    }
}
