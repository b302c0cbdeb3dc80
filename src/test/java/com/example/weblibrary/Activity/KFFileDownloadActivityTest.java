package com.example.weblibrary.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.builder.SdkManager;
import app.config.AppConfig;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class KFFileDownloadActivityTest {

    private final BackendServer server = Backend.server();

    /** The screen for a file the chat received, in an app that has initialised and styled the SDK */
    private KFFileDownloadActivity open(String url, String name, long size) {
        // AppConfig.context is set before the screen starts.
        AppConfig.context = RuntimeEnvironment.getApplication();
        SdkManager.getInstance().gameBuilder().navIconRes(R.drawable.icon_return_24_black).send();
        // Write permission is granted up front so the download starts without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KFFileDownloadActivity.class)
                .putExtra("file_url", url).putExtra("file_name", name).putExtra("file_size", size);
        return Robolectric.buildActivity(KFFileDownloadActivity.class, intent).setup().get();
    }

    @Test
    public void downloadsTheFileWithProgressThenOpensItAndShowsItDownloadedNextTime() throws Exception {
        byte[] data = new byte[3000];
        // A non-zero last byte makes the full-array comparison below fail if the saved file is cut
        // short.
        data[2999] = 7;
        String url = server.url() + "/component/oss/file/" + server.store().auth.addFile(data);
        KFFileDownloadActivity activity = open(url, "说明.pdf", data.length);
        assertEquals("说明.pdf", activity.nameView.getText().toString());
        // The size is shown in units of 1024: 3000 / 1024 = 2.9296..., shown as 2.93K.
        assertEquals("2.93K", activity.sizeView.getText().toString());
        assertEquals("未下载", activity.stateView.getText().toString());

        activity.button.performClick();
        Backend.waitUntil(() -> "已下载".equals(activity.stateView.getText().toString()));
        // The progress bar reaches 100 once the whole file has arrived.
        assertEquals(100, activity.progressBar.getProgress());
        assertTrue(activity.localPath.endsWith("/53KF_SDK/FileReceive/说明.pdf"));
        assertArrayEquals(data, Files.readAllBytes(new File(activity.localPath).toPath()));
        assertEquals("打开", activity.button.getText().toString());
        activity.button.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Opening the file uses a content Uri from the library's FileProvider authority rather
        // than the file path.
        assertEquals("com.example.weblibrary.fileprovider", view.getData().getAuthority());

        KFFileDownloadActivity again = open(url, "说明.pdf", data.length);
        // A screen opened again for the same name finds the saved file and offers to open it
        // straight away.
        assertEquals("已下载", again.stateView.getText().toString());
        assertEquals("打开", again.button.getText().toString());
    }

    @Test
    public void aFailedDownloadShowsItsMessageAndOffersToDownloadAgain() {
        KFFileDownloadActivity activity = open(server.url() + "/no-such-file", "missing.txt", 10);
        activity.button.performClick();
        Backend.waitUntil(() -> "重新下载".equals(activity.button.getText().toString()));
        assertEquals("文件下载失败，请检查网络", activity.stateView.getText().toString());
        // A failed download leaves no file behind at localPath.
        assertFalse(new File(activity.localPath).exists());
    }
}
