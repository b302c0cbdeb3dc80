/*
 * Collects a feedback title, content and photos, then posts them. postFeedback checks both texts;
 * when photos exist, it compresses each one and uploads it in its own task, counting successes
 * into imageUrls and failures into failedUploadCount. Whichever callback brings the two counts up
 * to the number of photos calls submitFeedback. submitFeedback sends the title, the joined URLs,
 * the content, the member id and device details, and closes the screen on code 200.
 */
package com.valvavio.silverhouse.ui.activity.setting;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import photo.grid.PhotoLoader;
import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.nanchen.compresshelper.CompressHelper;

import app.ui.binding.FeedbackBinding;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.api.setting.FeedbackRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;
import com.valvavio.silverhouse.http.task.UploadImageTask;
import com.valvavio.silverhouse.component.glide.GlideApp;
import com.valvavio.silverhouse.ui.activity.tools.ImageSelectActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Feedback form opened from the Mine tab: title, content (200 characters at most) and up to five
 * photos. The photos are uploaded one by one like the order screen's, then the feedback is posted.
 */
public class FeedbackActivity extends AppActivity<FeedbackBinding> {

    /**
     * URLs of successful uploads, stored in completion order rather than photo order; cleared at
     * each submit attempt.
     */
    private final List<String> imageUrls = new ArrayList<>();
    /**
     * Uploads that failed or replied with a code other than 200; added to imageUrls.size(), it
     * shows when every upload has finished.
     */
    private int failedUploadCount;

    @Override
    public FeedbackBinding createBinding() {
        return FeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.photoLayout.setAddedListener(new PhotoLoader() {
            @Override
            public void loadPhoto(int position, ImageView imageView, String url) {
                // Both loaders draw with Glide tied to this activity, so image loads follow the
                // activity's lifecycle.
                GlideApp.with(FeedbackActivity.this).load(url).into(imageView);
            }

            @Override
            public void loadSinglePhoto(ImageView imageView, String url) {
                GlideApp.with(FeedbackActivity.this).load(url).into(imageView);
            }
        });
        // Each add tap opens the image picker with 5 and appends the picked path to the photo
        // grid; the position and maxSelect passed in are not used.
        binding.photoLayout.setAddClickListener((position, maxSelect, dataList) ->
                ImageSelectActivity.start(this, 5, path -> binding.photoLayout.addPhotoList(path)));
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 200, e.g. "37/200"; this code only displays the
                // count and does not enforce the limit.
                binding.tvTextCount.setText(s.length() + "/200");
            }
        });
        binding.postButton.setOnClickListener(v -> postFeedback());
    }

    @Override
    public void initData() {
    }

    private void postFeedback() {
        // The title is checked first, then the content; each missing field shows a toast and
        // stops.
        if (TextUtils.isEmpty(binding.etTitle.getText())) {
            toast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(binding.etContent.getText())) {
            toast("请输入反馈内容");
            return;
        }
        // Reset before each attempt so a second tap counts from zero.
        imageUrls.clear();
        failedUploadCount = 0;
        List<String> paths = binding.photoLayout.getPhotoPaths();
        // With no photos, the feedback goes out at once with an empty image list.
        if (paths == null || paths.isEmpty()) {
            submitFeedback();
            return;
        }
        for (String path : paths) {
            // Compression runs on the calling thread before the upload task starts.
            File image = CompressHelper.getDefault(this).compressToFile(new File(path));
            new UploadImageTask(this, image, new UploadImageTask.onUploadImageListener() {
                @Override
                public void onFailure(File upload, Exception e) {
                    failedUploadCount++;
                    // Failures count toward completion, so the feedback is still sent with
                    // whichever photos did upload.
                    if (imageUrls.size() + failedUploadCount == paths.size()) {
                        submitFeedback();
                    }
                }

                @Override
                public void onSuccess(JsonObject jsonObject) {
                    // A reply with code 200 gives the image URL in its "data" string; any other
                    // code counts as a failure.
                    if (jsonObject.get("code").getAsInt() == 200) {
                        imageUrls.add(jsonObject.get("data").getAsString());
                    } else {
                        failedUploadCount++;
                    }
                    // Only the callback that completes the count submits; e.g. 3 photos with 2
                    // successes and 1 failure submit once, on the last reply.
                    if (imageUrls.size() + failedUploadCount == paths.size()) {
                        submitFeedback();
                    }
                }
            }).start();
        }
    }

    private void submitFeedback() {
        // Image URLs are joined with commas, e.g. "a,b", and an empty list gives an empty string;
        // getUserId reads the logged-in member.
        FeedbackRequest request = new FeedbackRequest(binding.etTitle.getText().toString(),
                TextUtils.join(",", imageUrls), binding.etContent.getText().toString(),
                UserUtil.getInstance().getUserId());
        // The app version name, phone brand and model are sent along with the feedback.
        request.setVersino(AppUtils.getAppVersionName());
        request.setEquipment(Build.BRAND);
        request.setModel(Build.MODEL);
        EasyHttp.post(this).api(request).request(new HttpDataCallback<JsonObject>() {
            @Override
            public void onSucceed(JsonObject result) {
                // Only code 200 closes the screen; otherwise the server's "msg" is shown and the
                // form keeps its input for another try.
                if (result.get("code").getAsInt() == 200) {
                    toast("提交成功");
                    finish();
                } else {
                    toast(result.get("msg").getAsString());
                }
            }
        });
    }
}
