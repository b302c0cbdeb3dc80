/*
 * Checks that UserConfigActivity, opened with TYPE 1, shows its title and loads the HTML that the
 * backend holds under the operationProcess parameter into its WebView as UTF-8 text. The key for
 * TYPE 1 and the title text come from the activity.
 */
package com.valvavio.silverhouse.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.hjq.bar.TitleBar;
import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserConfigActivityTest {

    @Test
    public void showsThePageStoredForItsKey() {
        // Stored before the activity is built, because the page content is fetched when the
        // activity is created.
        Backend.server().store().mine.putParam("operationProcess", "<p>下单流程 #1</p>");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserConfigActivity.class).putExtra("TYPE", 1);
        UserConfigActivity activity = Robolectric.buildActivity(UserConfigActivity.class, intent).setup().get();

        assertEquals("操作流程", ((TitleBar) activity.findViewById(R.id.title_bar)).getTitle().toString());
        WebView webView = activity.findViewById(R.id.webview);
        // as UTF-8 text, not a data URL, where a "#" would end the page
        Backend.waitUntil(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        // The "#" must survive, which is the case only when the data is loaded as text with a base
        // URL.
        assertEquals("<p>下单流程 #1</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
        assertEquals("UTF-8", shadowOf(webView).getLastLoadDataWithBaseURL().encoding);
    }
}
