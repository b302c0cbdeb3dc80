/*
 * Opens the share page for an invite URL and walks through loading, refreshing and both share
 * actions. Robolectric loads no web pages, so the page-finished callback is called directly to
 * hide the loading state. The share dialog is opened only after the share config has loaded from
 * the backend. The dialog then sends text through a chooser and saves a screenshot once storage
 * permissions are granted.
 */
package com.valvavio.silverhouse.ui.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.ui.widget.BrowserView;
import com.valvavio.silverhouse.ui.widget.StatusLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /**
     * This URL is both the page loaded and the last line of the shared text.
     */
    private static final String URL = "https://share.example/#/extension?userId=42";

    @Test
    public void showsTheInvitePageSharesItAndSavesAScreenshot() {
        // The backend's share config supplies the title and description that appear in the shared
        // text.
        Backend.server().store().mine.putParam("shareConfig", "{\"title\":\"邀请有礼\",\"desc\":\"一起来赚佣金\",\"imgUrl\":\"\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("url", URL);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();

        BrowserView browser = activity.findViewById(R.id.wv_browser_view);
        StatusLayout status = activity.findViewById(R.id.hl_browser_hint);
        assertEquals(URL, shadowOf(browser).getLastLoadedUrl());
        // The status layout shows while loading and hides once the page-finished callback runs.
        assertTrue(status.isShow());
        shadowOf(browser).getWebViewClient().onPageFinished(browser, URL);
        assertFalse(status.isShow());
        // A pull-to-refresh reloads the browser exactly once.
        activity.onRefresh(activity.findViewById(R.id.sl_browser_refresh));
        assertEquals(1, shadowOf(browser).getReloadInvocations());

        // shareInfo is private and filled from the backend after setup, so reflection polls it
        // before the share button is used.
        Backend.waitUntil(() -> ReflectionHelpers.getField(activity, "shareInfo") != null);
        activity.getTitleBar().getRightView().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_share_friend).performClick();
        // The text goes out through a chooser, which carries the real send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is title, description and URL, one per line.
        assertEquals("邀请有礼\n一起来赚佣金\n" + URL, send.getStringExtra(Intent.EXTRA_TEXT));

        // Both storage permissions are granted so saving the picture goes ahead.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The minimum sizes give the browser non-zero dimensions for the screenshot bitmap.
        browser.setMinimumWidth(100);
        browser.setMinimumHeight(200);
        dialog.findViewById(R.id.tv_save_pic).performClick();
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
    }
}
