/*
 * Replaces the media store with a provider that returns three image paths, then starts the image
 * picker from a bare host activity. Without read permission, start launches nothing; once the
 * permission is granted it launches the picker for a result. The picker refuses a third image
 * beyond its limit of two, finishes on confirm, and its result is handed back by hand so the
 * callback receives the two chosen paths in query order.
 */
package com.valvavio.silverhouse.ui.activity.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.hjq.base.BaseActivity;
import com.valvavio.silverhouse.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectActivityTest {

    /** The screen that asks for images */
    public static class Host extends BaseActivity {
        /**
         * The host has no layout or data; it only starts other screens and receives their results.
         */
        @Override
        protected void initLayout() {
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
        }
    }

    /** The device's MediaStore with three images */
    public static class Images extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as created.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor uses the requested projection but puts one value per row, so it assumes a
            // single path column; rows come in the order c, b, a.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : Arrays.asList("/sdcard/DCIM/c.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/a.jpg")) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Filled by the picker's callback once the result reaches the host.
     */
    private List<String> selected;

    @Test
    public void picksUpToMaxImagesOfTheDeviceAfterThePermissionCheck() {
        // Registered under the media store authority so the picker's image query reaches this
        // provider.
        Robolectric.buildContentProvider(Images.class).create(MediaStore.AUTHORITY);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ImageSelectActivity.start(host, 2, data -> selected = data);
        // Read permission is not granted yet, so start opens no screen.
        assertNull(shadowOf(host).getNextStartedActivityForResult());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImageSelectActivity.start(host, 2, data -> selected = data);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        ImageSelectActivity screen = Robolectric.buildActivity(ImageSelectActivity.class, started.intent).setup().get();
        // The images load after setup, so the test waits for all three tiles.
        Backend.waitUntil(() -> screen.binding.recyclerView.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            // With a limit of 2, the third click is refused with a toast.
            screen.binding.recyclerView.getChildAt(i).performClick();
        }
        assertEquals("最多只能选择 2 张图片", ShadowToast.getTextOfLatestToast());
        // The floating button confirms the selection, sets the result and finishes.
        screen.binding.floatButton.performClick();
        assertTrue(screen.isFinishing());

        // The two activities are built separately, so the result is passed to the host by hand;
        // that triggers the callback.
        shadowOf(host).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The first two tiles were chosen, in the provider's row order.
        assertEquals(Arrays.asList("/sdcard/DCIM/c.jpg", "/sdcard/DCIM/b.jpg"), selected);
    }
}
