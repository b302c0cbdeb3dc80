/*
 * In-app web page screen. start checks the URL and packs it with an optional title. initView ties
 * the BrowserView to this activity's lifecycle and wires pull-to-refresh and the hint's retry to
 * reload. initData installs the page and chrome callbacks before loading the URL; those callbacks
 * drive the progress bar, end a running refresh, and show or hide the hint. Back walks the page
 * history before leaving the screen.
 */
package com.valvavio.silverhouse.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import app.ui.binding.BrowserActivityBinding;

import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.ui.widget.BrowserView;

/**
 * 浏览器界面
 */
public class BrowserActivity extends AppActivity<BrowserActivityBinding> {

    private static final String INTENT_KEY_IN_URL = "url";
    private static final String INTENT_KEY_IN_TITLE = "title";

    public static void start(Context context, String url) {
        start(context, url, null);
    }

    public static void start(Context context, String url, String title) {
        // A null or empty url starts nothing and reports nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(INTENT_KEY_IN_URL, url);
        intent.putExtra(INTENT_KEY_IN_TITLE, title);
        // Starting an activity from a non-Activity context, such as the application, needs a new
        // task, or the platform throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public BrowserActivityBinding createBinding() {
        return BrowserActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The view pauses, resumes and is destroyed with this activity only after this
        // subscription.
        binding.browserView.setLifecycleOwner(this);
        binding.refreshLayout.setOnRefreshListener(layout -> binding.browserView.reload());
        binding.browserHintLayout.setOnRetryListener(layout -> binding.browserView.reload());
    }

    @Override
    public void initData() {
        // A title passed in wins. onReceivedTitle below checks the same extra, so the page's own
        // title is used only when none was passed.
        String title = getIntent().getStringExtra(INTENT_KEY_IN_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        binding.browserView.setBrowserViewClient(new BrowserView.BrowserViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
                // Ends a pull refresh if one is running; on a normal load this has nothing to end.
                binding.refreshLayout.finishRefresh();
                // Clears a hint left from an earlier failure, e.g. once a retry loads.
                binding.browserHintLayout.hide();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows the error description as the hint; a tap on it reloads through the retry
                // listener set in initView.
                binding.browserHintLayout.show(null, description);
            }
        });
        binding.browserView.setBrowserChromeClient(new BrowserView.BrowserChromeClient(binding.browserView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (title != null && TextUtils.isEmpty(getIntent().getStringExtra(INTENT_KEY_IN_TITLE))) {
                    setTitle(title);
                }
            }
        });
        // Loaded only after both clients are set, so the first page's callbacks reach them.
        binding.browserView.loadUrl(getIntent().getStringExtra(INTENT_KEY_IN_URL));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first; only with no history left does it fall
        // through and close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.browserView.canGoBack()) {
            binding.browserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
