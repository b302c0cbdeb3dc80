package com.example.weblibrary.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KFWebViewActivityTest {

    @Test
    public void loadsItsUrlWithHttpAddedAndHandsOtherSchemesToTheSystem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KFWebViewActivity.class)
                .putExtra("url", "www.example.com/help");
        KFWebViewActivity activity = Robolectric.buildActivity(KFWebViewActivity.class, intent).setup().get();
        // No title extra is given, so the default 网页 is shown.
        assertEquals("网页", activity.titleView.getText().toString());
        assertEquals("http://www.example.com/help", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.webView.getSettings().getMixedContentMode());

        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // false means the web view loads the https link itself.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://www.example.com/next"));
        // true means the tel: link is handed off as an ACTION_VIEW intent carrying the same URI.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "tel:10086"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("tel:10086", next.getDataString());
    }
}
