/*
 * Opens the feedback detail screen with a record passed as JSON under "DETAIL" and checks the
 * date, title, content and photo tiles. It then taps a tile and inspects the preview intent it
 * starts. A second test opens the screen with no extra and expects an error toast and the screen
 * closing.
 */
package com.valvavio.silverhouse.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.ui.activity.tools.ImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.FeedbackData;

@RunWith(RobolectricTestRunner.class)
public class FeedbackDetailActivityTest {

    @Test
    public void showsTheRecordAndPreviewsTheTappedPhoto() {
        FeedbackData.Feedback record = new FeedbackData.Feedback();
        // The record belongs to a new member on the in-process backend before it is stored.
        record.userId = Backend.server().store().addMember("13908000201", null).id;
        record.title = "提现";
        record.content = "提现未到账";
        // Two comma-separated URLs yield two tiles in the photo grid.
        record.imageUrl = "http://a/1.jpg,http://a/2.jpg";
        Backend.server().store().feedback.add(record);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackDetailActivity.class)
                .putExtra("DETAIL", GsonUtils.toJson(record));
        FeedbackDetailActivity activity = Robolectric.buildActivity(FeedbackDetailActivity.class, intent).setup().get();

        // The date row shows only the day of createTime, in yyyy-MM-dd form.
        assertEquals(TimeUtils.millis2String(record.createTime, "yyyy-MM-dd"), activity.binding.timeText.getText().toString());
        assertEquals("提现", activity.binding.titleText.getText().toString());
        assertEquals("提现未到账", activity.binding.contentText.getText().toString());
        assertEquals(2, activity.binding.ninePhotoLayout.getChildCount());
        // Tapping the second tile starts the preview at index 1.
        activity.binding.ninePhotoLayout.getChildAt(1).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // -1 as the default shows that the extra was actually set.
        assertEquals(1, preview.getIntExtra("imageIndex", -1));
    }

    @Test
    public void closesWithoutARecord() {
        // No DETAIL extra is given, so the screen has no record to show.
        FeedbackDetailActivity activity = Robolectric.buildActivity(FeedbackDetailActivity.class).setup().get();
        assertEquals("数据异常，请重新进入", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
