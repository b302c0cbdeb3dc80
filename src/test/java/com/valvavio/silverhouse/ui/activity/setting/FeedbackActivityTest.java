/*
 * Fills the feedback form step by step, checking that each empty required field raises its toast
 * in turn and that the character counter updates. It then posts with a photo and reads the stored
 * feedback back from the in-process backend. The logged-in member is new, so exactly one feedback
 * record is expected.
 */
package com.valvavio.silverhouse.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.GsonUtils;
import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.compat.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.model2.MemberInfo2;
import backend.BackendServer;
import backend.FeedbackData;
import backend.Member;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private final BackendServer server = Backend.server();
    private FeedbackActivity activity;

    /**
     * Clicks post and waits until the latest toast is the expected one.
     */
    private void post(String expectedToast) {
        activity.binding.postButton.performClick();
        Backend.waitUntil(() -> expectedToast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void checksTheFormAndPostsTheFeedbackWithItsUploadedPhoto() throws IOException {
        Member member = server.store().addMember("13908000101", null);
        // A JSON round trip turns the backend Member into the app's MemberInfo2 so the screen
        // posts as that member.
        UserUtil.getInstance().saveUserInfo(GsonUtils.fromJson(GsonUtils.toJson(member), MemberInfo2.class));
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        post("请输入标题");
        activity.binding.etTitle.setText("闪退");
        post("请输入反馈内容");
        activity.binding.etContent.setText("打开订单页闪退");
        // The content has 7 characters, so the counter reads 7 out of the 200 limit.
        assertEquals("7/200", activity.binding.tvTextCount.getText().toString());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "feedback.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        activity.binding.photoLayout.addPhotos(photo.getPath());

        post("提交成功");
        assertTrue(activity.isFinishing());
        // Filtered by this member's id, the list holds only the feedback just posted.
        List<FeedbackData.Feedback> stored = server.store().feedback.ofUser(member.id);
        assertEquals(1, stored.size());
        assertEquals("闪退", stored.get(0).title);
        assertEquals("打开订单页闪退", stored.get(0).content);
        // The photo was uploaded first, and its backend file URL is saved on the record.
        assertTrue(stored.get(0).imageUrl.startsWith(server.url() + "/component/oss/file/"));
    }
}
