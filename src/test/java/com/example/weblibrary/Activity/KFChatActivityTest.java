package com.example.weblibrary.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebChromeClient;

import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.bridge.JsBridge;
import app.builder.SdkManager;
import app.builder.SdkManagerTest;
import app.config.AppConfig;
import app.socket.SocketClient;

@RunWith(RobolectricTestRunner.class)
public class KFChatActivityTest {

    /**
     * This list is passed to SdkManagerTest.initAndConnect together with the chat setup.
     */
    private final List<String> heard = new ArrayList<>();
    private final ShadowWebView page;

    public KFChatActivityTest() {
        Backend.chat();
        page = SdkManagerTest.initAndConnect(heard);
    }

    @After
    public void closeSocket() {
        // The socket is a shared holder instance, so it is closed after each test to keep one
        // test's connection from reaching the next.
        SocketClient.Holder.instance.close();
    }

    /** MineFragment's enterCustomerServiceRoom: style the screen, then sendMessage; Android starts the screen */
    private KFChatActivity open(String arg, String title) {
        SdkManager.getInstance().gameBuilder().navIconRes(R.drawable.icon_return_24_black).send();
        SdkManager.getInstance().sendMessage(arg, "1", title, RuntimeEnvironment.getApplication(), null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The activity is built from the exact intent sendMessage started, so it gets the extras
        // as Android would deliver them.
        return Robolectric.buildActivity(KFChatActivity.class, intent).setup().get();
    }

    @Test
    public void theTitleIsTheExtraElseThePagesNameForTheArgElseTheDefaultAndBackLeavesTheTalkPage() {
        KFChatActivity titled = open("YOUR_APP_ID", "在线客服咨询");
        assertEquals("在线客服咨询", titled.titleView.getText().toString());
        // The shared web view is moved into this screen's ll_wv container.
        assertSame(titled.findViewById(R.id.ll_wv), AppConfig.webView.getParent());
        ((JsBridge) page.getJavascriptInterface("JsBridge")).talkInfo("{\"msgList\":[{\"sender\":\"2\",\"workerName\":\"小王\"}]}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("在线客服咨询", titled.titleView.getText().toString());
        titled.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // On back, the screen tells the page it is leaving the talk page through a javascript:
        // URL, then finishes.
        assertEquals("javascript:sdkSocket.outTalkPage()", page.getLastLoadedUrl());
        assertTrue(titled.isFinishing());

        KFChatActivity named = open("YOUR_APP_ID", null);
        // With no title extra, the same arg takes the worker name reported earlier.
        assertEquals("小王", named.titleView.getText().toString());
        assertSame(named.findViewById(R.id.ll_wv), AppConfig.webView.getParent());
        // An arg with no known worker name falls back to 客服.
        assertEquals("客服", open("another", null).titleView.getText().toString());
    }

    @Test
    public void theFileChooserOffersAlbumOrCameraAndHandsBackThePickedFileOrNull() throws Exception {
        KFChatActivity activity = open("YOUR_APP_ID", "客服");
        WebChromeClient chrome = shadowOf(AppConfig.webView).getWebChromeClient();
        List<Uri[]> answers = new ArrayList<>();
        WebChromeClient.FileChooserParams single = new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return null;
            }
        };
        // Returning true means the screen handles the chooser. answers::add is the callback that
        // receives the chosen Uri array, or null.
        assertTrue(chrome.onShowFileChooser(AppConfig.webView, answers::add, single));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{"相册", "拍照"}, shadowOf(dialog).getItems());
        // Read permission is granted before choosing the album, so picking the item starts the
        // album directly without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(dialog).clickOnItem(0);
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The album's result carries the file's Uri, which is handed back as a one-element array.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertArrayEquals(new Uri[]{Uri.fromFile(photo)}, answers.get(0));

        chrome.onShowFileChooser(AppConfig.webView, answers::add, single);
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        // Cancelling the dialog answers null. Running the looper lets the cancel listener run
        // before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, answers.size());
        assertNull(answers.get(1));

        chrome.onShowFileChooser(AppConfig.webView, answers::add, single);
        // The camera path answers with cameraUri instead of the result data, so the test sets it
        // directly. The request code of 2 selects that path.
        activity.cameraUri = Uri.fromFile(photo);
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent());
        assertArrayEquals(new Uri[]{Uri.fromFile(photo)}, answers.get(2));
    }
}
