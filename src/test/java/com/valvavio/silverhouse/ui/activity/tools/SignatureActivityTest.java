/*
 * Draws one horizontal stroke on the signature screen, saves it, and checks that the uploaded
 * image matches the view. The class runs in native graphics mode so drawn strokes produce real
 * pixels that can be read back. The logged-in user carries only the id of a backend member. The
 * signature URL is read from the user's saved info and downloaded from the in-process backend.
 */
package com.valvavio.silverhouse.ui.activity.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;

import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.compat.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;

import app.model2.MemberInfo2;
import backend.BackendServer;
import backend.Member;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureActivityTest {

    private final BackendServer server = Backend.server();

    @Test
    public void savedStrokesAreUploadedAndKeptAsTheSignature() throws Exception {
        Member member = server.store().addMember("13900080001", null);
        // The user info holds only the member id, which is enough here to upload and save the
        // signature.
        MemberInfo2 info = new MemberInfo2();
        info.setId(member.id);
        UserUtil.getInstance().saveUserInfo(info);

        SignatureActivity activity = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        // Touches are only sent once layout has given the view a width.
        Backend.waitUntil(() -> activity.binding.signatureView.getWidth() > 0);
        // The stroke runs along y = 40 from x = 20 to x = 200.
        activity.binding.signatureView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 40, 0));
        activity.binding.signatureView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 40, 0));
        activity.binding.signatureView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, 40, 0));
        // The title bar's right button saves, and the screen finishes when the upload is done.
        activity.getTitleBar().getRightView().performClick();
        Backend.waitUntil(activity::isFinishing);

        String url = UserUtil.getInstance().getSignature();
        assertTrue(url.startsWith(server.url()));
        try (InputStream in = new URL(url).openStream()) {
            Bitmap signature = BitmapFactory.decodeStream(in);
            // The image is as wide as the view, so the whole pad is saved rather than a crop
            // around the stroke.
            assertEquals(activity.binding.signatureView.getWidth(), signature.getWidth());
            // (150, 40) lies on the stroke, so it is black; (150, 120) is 80 pixels below, so it
            // is transparent background.
            assertEquals(Color.BLACK, signature.getPixel(150, 40));
            assertEquals(Color.TRANSPARENT, signature.getPixel(150, 120));
        }
    }
}
