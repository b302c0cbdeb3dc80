/*
 * Shows the page named by the intent's url extra in a WebView with JavaScript, DOM storage and
 * zoom enabled, and puts the page title in the toolbar once a page finishes. bindEvents finds the
 * WebView that loadData then configures and loads, so it must run first. http and https links stay
 * in the view and other schemes go to whatever app handles them. Back walks the WebView history
 * until it reaches the starting page.
 */
package com.example.weblibrary.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.base.ToolbarBaseActivity;
import app.common.Logger;

/**
 * WebView 页面 Activity
 */
@SuppressWarnings("deprecation")
public class KFWebViewActivity extends ToolbarBaseActivity {

    public WebView webView;
    public String url;

    @Override
    public int getNavIconRes() {
        return getResources().getIdentifier("ic_close_20dp", "drawable", getPackageName());
    }

    @Override
    public int getLightLayoutId() {
        return getResources().getIdentifier("activity_kf_webview_black", "layout", getPackageName());
    }

    @Override
    public String getToolbarTitle() {
        return "网页";
    }

    @Override
    public int getDefaultLayoutId() {
        return getResources().getIdentifier("activity_kf_webview_white", "layout", getPackageName());
    }

    @Override
    public void loadData() {
        // 获取传入的URL
        url = getIntent().getStringExtra("url");

        // 配置WebView
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        // Pages loaded over HTTPS may not pull in HTTP subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        // Cached copies are used whenever present, even if expired, and the network only on a
        // cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

        // 补全URL
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }

        // 设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 获取网页标题
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    // The toolbar title changes only for a non-empty page title, so a page without
                    // one keeps the previous title.
                    setTitleText(title);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Makes the WebView visible as soon as a page begins to load.
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 默认实现会取消加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.logInfo("shouldOverrideUrlLoading: " + url);
                // Returning false lets the WebView load http and https links itself; other schemes
                // go to another app through ACTION_VIEW, and true is returned even when
                // startActivity throws because no app handles them.
                if (url.startsWith("http")) {
                    return false;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });

        // 加载URL
        webView.loadUrl(url);

        // 设置WebChromeClient
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }
        });
    }

    @Override
    public void prepareViews() {
        // WebView已经在bindEvents中初始化
    }

    @Override
    public void setupObservers() {
        // 暂无事件监听
    }

    @Override
    public void bindEvents() {
        // Must run before loadData, which dereferences webView.
        webView = findViewById(getResources().getIdentifier("webView", "id", getPackageName()));
    }

    @Override
    public void onBackPressed() {
        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        WebHistoryItem webHistoryItem = webBackForwardList.getCurrentItem();
        if (null != webHistoryItem) {
            String url = webHistoryItem.getOriginalUrl();
            if (!webView.canGoBack() || url.equals(this.url) || url.equals(this.url + "/index")) {
                super.onBackPressed();
            } else {
                webView.goBack();
            }
        } else {
            // Without a current history item the activity closes normally.
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
