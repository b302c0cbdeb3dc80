/*
 * Tests RealNameAuthActivity. It covers the submit checks, a verified submit that saves the name
 * and ID number and posts an EventBus event, and the refusal of a code of the wrong type. It also
 * follows the front card-photo slot through camera, upload, preview and removal. The test class
 * subscribes to EventBus itself to record the posted string. Camera permission is granted up
 * front, and NATIVE graphics mode makes bitmaps real, so compressing and decoding the photo give
 * real sizes.
 */
package com.valvavio.silverhouse.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.ui.activity.tools.CameraActivity;
import com.valvavio.silverhouse.ui.activity.tools.ImagePreviewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.model2.MemberInfo2;
import backend.BackendServer;
import backend.Member;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RealNameAuthActivityTest {

    private final BackendServer server = Backend.server();
    private Member member;
    private RealNameAuthActivity activity;
    private String event;

    @Before
    public void setUp() {
        // The permission is granted before the activity is built, so the camera option goes ahead
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The member count goes into the mobile, giving a unique number for each test.
        member = server.store().addMember("1390005" + (1000 + server.store().members().size()), null);
        MemberInfo2 info = new MemberInfo2();
        info.setId(member.id);
        info.setMobile(member.mobile);
        UserUtil.getInstance().saveUserInfo(info);
        activity = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
    }

    /**
     * Records String events posted while this instance is registered, which happens only around
     * the successful submit.
     */
    @Subscribe
    public void onEvent(String event) {
        this.event = event;
    }

    /**
     * Taps submit and waits for the given toast, which names the first missing field or gives the
     * server's answer.
     */
    private void post(String expectedToast) {
        activity.binding.stvPost.performClick();
        Backend.waitUntil(() -> expectedToast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void sendCode() {
        activity.binding.countDownView.performClick();
        Backend.waitUntil(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void submitStoresTheVerificationAndClosesTheScreen() {
        // The mobile field is prefilled from the saved user.
        assertEquals(member.mobile, activity.binding.etMobilePhone.getText().toString());
        // The checks run in order: name, ID number, then SMS code.
        post("请输入姓名");
        activity.binding.etName.setText("张三");
        post("请输入身份证号");
        activity.binding.etCardNum.setText("110101199001011234");
        post("请输入短信验证码");

        sendCode();
        // The code issued with type 4 for the member's mobile is filled in automatically.
        assertEquals(server.store().smsCode(member.mobile, 4), activity.binding.etCode.getText().toString());
        // Registration covers only the successful submit, and the finally block unregisters even
        // if the wait fails.
        EventBus.getDefault().register(this);
        try {
            post("身份认证成功");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Name and ID number are stored on the member, the ID number is kept locally, and
        // "FINISH_SETTINGS_PAGE" is posted.
        assertEquals("张三", member.name);
        assertEquals("110101199001011234", member.idCard);
        assertEquals("110101199001011234", UserUtil.getInstance().getIdCard());
        assertEquals("FINISH_SETTINGS_PAGE", event);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void codeMustBeTheOneSentForVerification() {
        activity.binding.etName.setText("李四");
        activity.binding.etCardNum.setText("110101199001015678");
        // a code of another type (2: bank card) for the same phone is not taken
        activity.binding.etCode.setText(server.store().newSmsCode(member.mobile, 2));
        post("验证码错误");
        // After the refusal, nothing is saved and the screen stays open.
        assertNull(member.idCard);
        assertFalse(activity.isFinishing());
    }

    /**
     * Card slot: dialog, camera into a file, the file compressed and uploaded, shown, previewed,
     * cleared; a failed upload first leaves the slot empty. (One test: FileProvider keeps the first
     * test's cache dir for good.)
     */
    @Test
    public void cardPhotoIsUploadedPreviewedAndClearedAndAFailedUploadLeavesTheSlotEmpty() throws Exception {
        // A server is started and stopped at once, so its URL answers nothing and the upload
        // fails. The host property is restored in the finally block.
        BackendServer down = new BackendServer().start(0);
        down.stop();
        System.setProperty("silverhouse.host", down.url());
        try {
            takeCardPhoto();
            // String.valueOf keeps the check working while no toast exists yet, and the message is
            // matched by prefix.
            Backend.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("选择图片失败，请重新尝试"));
        } finally {
            System.setProperty("silverhouse.host", server.url());
        }
        // The failed upload leaves the delete icon hidden and no front URL.
        assertEquals(View.GONE, activity.binding.ivDeleteLeft.getVisibility());
        assertNull(RealNameAuthActivity.getFrontImageUrl(activity));

        takeCardPhoto();
        Backend.waitUntil(() -> activity.binding.ivDeleteLeft.getVisibility() == View.VISIBLE);
        // The second upload goes to the live server, whose URL prefixes the stored image URL.
        String url = RealNameAuthActivity.getFrontImageUrl(activity);
        assertTrue(url.startsWith(server.url()));
        // the stand-in serves the compressed photo back under the URL: scaled from 1600 to 720 wide
        try (InputStream in = new URL(url).openStream()) {
            // The 1600-wide capture decodes as 720 wide.
            assertEquals(720, BitmapFactory.decodeStream(in).getWidth());
        }

        // Tapping the filled slot starts the preview, with the URL in the imageList extra.
        activity.binding.ivCardLeft.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringArrayListExtra("imageList").contains(url));

        // Delete hides the icon and clears the URL, so the slot is empty again.
        activity.binding.ivDeleteLeft.performClick();
        assertEquals(View.GONE, activity.binding.ivDeleteLeft.getVisibility());
        assertNull(RealNameAuthActivity.getFrontImageUrl(activity));
    }

    /** Front card, camera option: the system camera "writes" a 1600x1200 photo, which goes to the upload */
    private void takeCardPhoto() throws Exception {
        // Tapping the empty slot opens a chooser dialog. Its camera option starts CameraActivity
        // for a result.
        activity.binding.ivCardLeft.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_type_camera).performClick();
        ShadowActivity.IntentForResult toCamera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), toCamera.intent.getComponent().getClassName());

        // On setup, CameraActivity asks for ACTION_IMAGE_CAPTURE with an EXTRA_OUTPUT Uri.
        ActivityController<CameraActivity> camera = Robolectric.buildActivity(CameraActivity.class, toCamera.intent).setup();
        ShadowActivity.IntentForResult capture = shadowOf(camera.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The Uri path is resolved under the camera activity's cache dir, and a 1600x1200 PNG is
        // written there as the camera would write it.
        try (OutputStream out = new FileOutputStream(new File(camera.get().getCacheDir(), output.getPath()))) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK makes CameraActivity finish with its own result. That result is then handed to
        // the auth screen together with the original request.
        shadowOf(camera.get()).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertTrue(camera.get().isFinishing());
        shadowOf(activity).receiveResult(toCamera.intent, shadowOf(camera.get()).getResultCode(), shadowOf(camera.get()).getResultIntent());
    }
}
