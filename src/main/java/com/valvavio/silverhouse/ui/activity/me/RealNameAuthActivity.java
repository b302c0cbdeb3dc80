/*
 * Collects a name, ID number, SMS code and both sides of an ID card, then submits them for
 * identity verification. Tapping an empty card slot stores the side and opens ThreeActionDialog;
 * PermissionCallback then launches the camera or picker, and each result is compressed and
 * uploaded, with the returned URL shown and kept in frontImageUrl or backImageUrl. A filled slot
 * opens a preview instead, and its delete icon resets it. The SMS button sends a code through
 * SmsCallback, and submission builds a UserAuthRequest whose reply AuthCallback handles. The
 * static accessors at the end give those helper classes reach into private state.
 */
package com.valvavio.silverhouse.ui.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnUpdateListener;
import com.nanchen.compresshelper.CompressHelper;
import com.valvavio.silverhouse.aop.SingleClick;
import app.ui.binding.RealNameAuthBinding;
import app.ui.dialog.ThreeActionDialog;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.component.glide.GlideApp;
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

    /**
     * Card side codes; uploadCardImage treats any value other than SIDE_FRONT as the back.
     */
    private static final int SIDE_FRONT = 1;
    private static final int SIDE_BACK = 2;

    /**
     * Side picked by the last chooseCard call, read when an upload starts.
     */
    private int side;

    /**
     * Seeded from the cached user record in initData, set by a successful upload and set to null
     * by the delete icons; they go into the verification request as they stand, null when cleared.
     */
    private String frontImageUrl;
    private String backImageUrl;

    /**
     * The side must be stored before the dialog shows, because the camera and picker callbacks
     * carry no side and uploadCardImage reads this field.
     */
    @SingleClick
    private void chooseCard(int side) {
        this.side = side;
        //弹窗
        new ThreeActionDialog.ThreeActionDialogBuilder(RealNameAuthActivity.this)
                .setListener(new PermissionCallback(this))
                .show();
    }

    /**
     * A taken photo goes straight to upload; a camera error message is only shown as a toast.
     */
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

    /**
     * Only a list of exactly one path is uploaded; a null, empty or multi-item result does
     * nothing.
     */
    private void openImageSelector() {
        ImageSelectActivity.start(RealNameAuthActivity.this, new ImageSelectActivity.ImageSelectListener() {
            @Override
            public void onSelected(List<String> list) {
                if (list != null && list.size() == 1) {
                    uploadCardImage(new File(list.get(0)));
                }
            }
        });
    }

    /**
     * Checks name, ID number and code in that order and stops at the first empty one with a toast.
     * Values are sent as typed without trimming, so whitespace-only input passes these checks.
     */
    @SingleClick
    private void postRealName() {
        String name = binding.etName.getText().toString();
        String idCard = binding.etCardNum.getText().toString();
        String code = binding.etCode.getText().toString();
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

        // The card URLs and the stored signature URL are added as they are; nothing here requires
        // them to be present.
        UserAuthRequest userAuthRequest = new UserAuthRequest();
        userAuthRequest.setId(UserUtil.getInstance().getUserId());
        userAuthRequest.setIdCard(UserUtil.getInstance().getUserId());
        userAuthRequest.setName(name);
        userAuthRequest.setIdCard(idCard);
        userAuthRequest.setCode(code);
        userAuthRequest.setIdCardFront(frontImageUrl);
        userAuthRequest.setIdCardNegative(backImageUrl);
        userAuthRequest.setSignature(UserUtil.getInstance().getSignature());

        // The name and ID number go to AuthCallback so it can write them into the user record if
        // the server accepts them.
        EasyHttp.post(RealNameAuthActivity.this)
                .api(userAuthRequest)
                .request(new AuthCallback(this, name, idCard));
    }

    /**
     * Uses the mobile number stored for the user, not the displayed field, and passes type 4 to
     * the SMS request; SmsCallback starts the countdown on success.
     */
    @SingleClick
    private void postSendSMSCode() {
        String mobile = UserUtil.getInstance().getMobile();
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入手机号码");
            return;
        }

        EasyHttp.post(RealNameAuthActivity.this)
                .api(SendSMSRequest.Builder
                        .create()
                        .withMobile(mobile)
                        .withType(4)
                        .build())
                .request(new SmsCallback(this));
    }

    @Override
    public void initView() {
        setOnClickListener(R.id.stv_post, R.id.iv_card_left, R.id.iv_card_right,
                R.id.iv_delete_left, R.id.iv_delete_right,
                R.id.count_down_view, R.id.ll_signature);
    }

    /**
     * Loading the saved card URLs means slots that already have images open a preview instead of
     * the source dialog.
     */
    @Override
    public void initData() {
        frontImageUrl = UserUtil.getInstance().getUserInfo().getIdCardFront();
        backImageUrl = UserUtil.getInstance().getUserInfo().getIdCardNegative();
        binding.etMobilePhone.setText(UserUtil.getInstance().getMobile());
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
                // A slot with a URL opens a preview and returns; only an empty slot leads to
                // chooseCard.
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
            // Delete icons reset the slot so the next tap on it opens the source dialog again.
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

    /**
     * Reading the stored signature URL on every resume, not once, shows any change made while
     * another screen was on top.
     */
    @Override
    public void onResume() {
        super.onResume();
        String url = UserUtil.getInstance().getSignature();
        if (!TextUtils.isEmpty(url)) {
            GlideApp.with(this).load(url)
                    .into(binding.ivSignature);
        }
    }

    /**
     * Restores the placeholder drawable, hides the delete icon and nulls the URL, so onClick and
     * the next submission treat the slot as empty.
     */
    private void clearCardImage(int side) {
        if (side == SIDE_FRONT) {
            GlideApp.with(this).load(R.drawable.icon_front_id_card)
                    .into(binding.ivCardLeft);
            binding.ivDeleteLeft.setVisibility(View.GONE);
            frontImageUrl = null;
        } else {
            GlideApp.with(this).load(R.drawable.icon_reverse_id_card)
                    .into(binding.ivCardRight);
            binding.ivDeleteRight.setVisibility(View.GONE);
            backImageUrl = null;
        }
    }

    /**
     * Compresses the file before upload; on success the "data" string is the image URL, shown in
     * the matching slot and stored for that side with its delete icon revealed. For example, with
     * side 2 the URL fills the right image and backImageUrl.
     */
    private void uploadCardImage(File file) {
        // the side chosen for this upload, as the field may change before the reply
        int side = this.side;
        File photo = CompressHelper.getDefault(this).compressToFile(file);
        EasyHttp.post(this)
                .api(new UploadImageRequest(photo))
                .request(new OnUpdateListener<JsonObject>() {
                    @Override
                    public void onSucceed(JsonObject t) {
                        String url = t.get("data").getAsString();
                        if (side == SIDE_FRONT) {
                            GlideApp.with(RealNameAuthActivity.this).load(url).into(binding.ivCardLeft);
                            binding.ivDeleteLeft.setVisibility(View.VISIBLE);
                            frontImageUrl = url;
                        } else {
                            GlideApp.with(RealNameAuthActivity.this).load(url).into(binding.ivCardRight);
                            binding.ivDeleteRight.setVisibility(View.VISIBLE);
                            backImageUrl = url;
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed upload leaves the slot and its stored URL unchanged, so the
                        // user can tap the slot again.
                        toast("选择图片失败，请重新尝试: " + e.toString());
                    }

                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onProgress(int progress) {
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

    /**
     * Read by AuthCallback when verification succeeds, so the values current at reply time are
     * saved.
     */
    public static String getFrontImageUrl(RealNameAuthActivity activity) {
        return activity.frontImageUrl;
    }

    public static String getBackImageUrl(RealNameAuthActivity activity) {
        return activity.backImageUrl;
    }

    /**
     * Lets SmsCallback start the countdown and fill the code field.
     */
    public static RealNameAuthBinding getBinding(RealNameAuthActivity activity) {
        return activity.binding;
    }
}
