/*
 * Shows one feedback entry passed in as JSON under the "DETAIL" extra. initView parses it into a
 * FeedbackRecord, fills the date, title and content texts, and, when the record has image links,
 * feeds them to a nine-photo grid. The grid draws each picture through Glide with rounded corners
 * and opens ImagePreviewActivity at the tapped position. initData does nothing, so all the work
 * happens in initView.
 */
package com.valvavio.silverhouse.ui.activity.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import photo.grid.PhotoLoader;
import app.ui.binding.FeedbackDetailBinding;
import com.valvavio.silverhouse.component.glide.GlideApp;
import app.model2.FeedbackRecord;

import com.dorlevan.photolayout.NineRoundPhotoLayout;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.ui.activity.tools.ImagePreviewActivity;

import java.util.List;

public class FeedbackDetailActivity extends AppActivity<FeedbackDetailBinding> {

    @Override
    public FeedbackDetailBinding createBinding() {
        return FeedbackDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        String json = getIntent().getStringExtra("DETAIL");
        FeedbackRecord record = GsonUtils.fromJson(json, FeedbackRecord.class);
        // When parsing yields null, the screen shows a toast and closes before any field is read;
        // the return keeps the rest of initView from running after finish().
        if (record == null) {
            toast("数据异常，请重新进入");
            finish();
            return;
        }
        // createTime is formatted as milliseconds with the pattern yyyy-MM-dd, so only the day is
        // shown.
        binding.timeText.setText(TimeUtils.millis2String(record.getCreateTime(),"yyyy-MM-dd"));
        binding.contentText.setText(record.getContent());
        binding.titleText.setText(record.getTitle());
        String imgs = record.getImageUrl();
        if (!TextUtils.isEmpty(imgs)) {
            // Links are comma separated: "a.jpg,b.jpg" gives two photos; Java's split drops
            // trailing empty strings, so "a.jpg," gives one, but an inner ",," keeps an empty
            // entry.
            String[] arr = imgs.split(",");
            binding.ninePhotoLayout.setVisibility(View.VISIBLE);
            binding.ninePhotoLayout.setImageLoader(new PhotoLoader() {
                @Override
                public void loadPhoto(int i, ImageView v, String url) {
                    GlideApp.with(FeedbackDetailActivity.this).load(url).transform(new RoundedCorners(10)).into(v);
                }

                @Override
                public void loadSinglePhoto(ImageView imageView, String url) {
                    GlideApp.with(FeedbackDetailActivity.this).load(url).transform(new RoundedCorners(10)).into(imageView);
                }
            });
            binding.ninePhotoLayout.setItemClickListener(new NineRoundPhotoLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int i, View view, List<String> list) {
                    ImagePreviewActivity.start(FeedbackDetailActivity.this, list, i);
                }
            });
            binding.ninePhotoLayout.setPhotoArray(arr);
        }
    }
}
