/*
 * Shows a web page in a BrowserView and lets the user share its link or save a screenshot of it.
 * initView finds the views and starts an asynchronous fetch of the share settings into shareInfo;
 * initData then shows loading and loads the link passed to start(). PageClient and ProgressClient
 * drive the progress bar, title and refresh state as the page loads, and pull-to-refresh and retry
 * both end in reloadPage. The share button needs shareInfo, and its save option goes through a
 * permission request to PermissionCallback, which reaches browserView and captureWebView through
 * the static helpers here.
 */
package com.valvavio.silverhouse.ui.activity.share;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.shared.app.action.StatusView;
import com.valvavio.silverhouse.aop.CheckNet;
import com.valvavio.silverhouse.aop.Log;
import com.valvavio.silverhouse.aop.SingleClick;
import app.ui.binding.ActivityShareBinding;
import app.model2.ShareContent;
import app.model2.SystemParam;
import app.ui.dialog.ShareDialog;

import com.hjq.http.EasyHttp;
import com.hjq.permissions.XXPermissions;
import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengClient;
import com.hjq.umeng.UmengShare;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.user.UserConfigRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;
import com.valvavio.silverhouse.ui.widget.BrowserView;
import com.valvavio.silverhouse.ui.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 用于分享的网页预览界面
 */

public class ShareActivity extends AppActivity<ActivityShareBinding> implements StatusView, OnRefreshListener {

    /**
     * Extra key shared by start(), which stores the link, and by initData and onRightClick, which
     * read it back.
     */
    private static final String URL_KEY = "url";

    private StatusLayout statusLayout;
    private ProgressBar progressBar;
    private SmartRefreshLayout refreshLayout;
    private BrowserView browserView;
    /**
     * Title, description and thumbnail for the share card; stays null until loadShareConfig
     * succeeds with a non-empty value, and onRightClick refuses to share while it is null.
     */
    private ShareContent shareInfo;

    @Override
    public ActivityShareBinding createBinding() {
        return ActivityShareBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // These fields are assigned only here, so initData, the web clients and the click handlers
        // all depend on initView having run first.
        statusLayout = findViewById(R.id.hl_browser_hint);
        progressBar = findViewById(R.id.pb_browser_progress);
        refreshLayout = findViewById(R.id.sl_browser_refresh);
        browserView = findViewById(R.id.wv_browser_view);
        browserView.setLifecycleOwner(this);
        setRightTitle("分享");
        // 设置刷新监听
        refreshLayout.setOnRefreshListener(this);
        loadShareConfig();
    }

    @Override
    public void initData() {
        // Registering both clients before loadUrl lets the first page's start, progress and finish
        // events reach the progress bar and refresh layout.
        showLoading();
        // 加载这个链接地址
        browserView.setBrowserViewClient(new PageClient());
        browserView.setBrowserChromeClient(new ProgressClient(browserView));
        browserView.loadUrl(getString(URL_KEY));
    }

    /**
     * Requests the shareConfig parameter; shareInfo is replaced only when the response has data
     * with a non-empty value, so a failed or empty reply leaves it as it was, null on first load.
     */
    private void loadShareConfig() {
        EasyHttp.get(this).api(new UserConfigRequest("shareConfig"))
                .request(new HttpDataCallback<HttpData<SystemParam>>() {
                    @Override
                    public void onSucceed(HttpData<SystemParam> data) {
                        if (data != null && data.getData() != null) {
                            if (!TextUtils.isEmpty(data.getData().getParamValue())) {
                                shareInfo = ShareContent.fromJson(data.getData().getParamValue());
                            }
                        }
                    }
                });
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Returns the hint layout found in initView, or null if called before it.
        return statusLayout;
    }

    @Override
    public void setStatusListener(StatusLayout.OnRetryListener listener) {
        StatusView.super.setStatusListener(listener);
    }

    @Override
    public void showEmptyHint(Drawable icon, CharSequence hint, StatusLayout.OnRetryListener listener) {
        StatusView.super.showEmptyHint(icon, hint, listener);
    }

    @Override
    public void showErrorHint(int iconId, int resId, StatusLayout.OnRetryListener listener) {
        StatusView.super.showErrorHint(iconId, resId, listener);
    }

    @Override
    public void hideStatus() {
        StatusView.super.hideStatus();
    }

    @Override
    public void showLoading() {
        StatusView.super.showLoading();
    }

    @Override
    public void onPageLoaded() {
        StatusView.super.onPageLoaded();
    }

    /**
     * The refresh animation started by this pull is stopped later in PageClient.onPageFinished.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 重新加载
        reloadPage();
    }

    public class PageClient extends BrowserView.BrowserViewClient {

        private PageClient() {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Finishing both refresh and load-more stops whichever pull indicator was active, then
            // onPageLoaded clears the status hint.
            progressBar.setVisibility(View.GONE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            ShareActivity.this.onPageLoaded();
        }

        @Override
        public void onReceivedError(WebView webView, int type, String message, String url) {
            // Posting defers the work to the activity's message queue instead of running it inside
            // the web callback; retryRequest then installs retryLoad as the status layout's retry
            // action, so a retry tap reloads.
            ShareActivity.this.post(()->PageClient.this.retryRequest());
        }

        public void onRetry(StatusLayout layout) {
            // 重新加载
            reloadPage();
        }

        private void retryLoad(StatusLayout layout) {
            reloadPage();
        }

        private void retryRequest() {
            ShareActivity.this.setStatusListener(this::retryLoad);
        }
    }

    public class ProgressClient extends BrowserView.BrowserChromeClient {

        private ProgressClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and is copied straight into the bar.
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A null title is ignored so the previous title stays.
            if (title == null) {
                return;
            }
            ShareActivity.this.setTitle(title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng client so shares that return through another app can
        // report back.
        UmengClient.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history; returning true consumes the key, so the
        // activity stays open until there is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (browserView.canGoBack()) {
                browserView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onRightClick(View v) {
        // shareInfo is null when the config request has not returned yet or came back empty, so
        // tapping share that early closes the screen after a toast.
        if (shareInfo == null) {
            toast("数据异常，请重新进入页面");
            finish();
            return;
        }
        // The card links to the page that was opened, not to any page navigated to afterwards.
        UMWeb web = new UMWeb(getString(URL_KEY));
        web.setTitle(shareInfo.getTitle());
        web.setDescription(shareInfo.getDesc());
        web.setThumb(new UMImage(this, shareInfo.getImgUrl()));
        new ShareDialog.ShareBuilder(this)
                .setShareTitle(shareInfo.getTitle())
                .setShareLink(web)
                .setListener(new UmengShare.OnShareListener() {
                    @Override
                    public void onSucceed(Platform platform) {
                        UmengShare.OnShareListener.super.onSucceed(platform);
                    }

                    @Override
                    public void onError(Platform platform, Throwable throwable) {
                        UmengShare.OnShareListener.super.onError(platform, throwable);
                    }

                    @Override
                    public void onCancel(Platform platform) {
                        UmengShare.OnShareListener.super.onCancel(platform);
                    }

                    @Override
                    public void onStart(Platform platform) {

                    }
                })
                .setOnSaveListener(new ShareDialog.OnSaveListener() {
                    @Override
                    public void onSave() {
                        // Saving goes through requestSaveCapture so the screenshot is taken only
                        // after storage permission is granted.
                        ShareActivity.this.requestSaveCapture();
                    }

                })
                .show();
    }

    /**
     * Static accessor letting PermissionCallback, a separate class, reach the private browserView
     * field.
     */
    public static BrowserView getBrowserView(ShareActivity activity) {
        return activity.browserView;
    }

    public static Bitmap captureWebView(WebView webView) {
        // 重绘出webview生成的图片
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED specs puts no parent limit on the view, and the bitmap is
        // sized from that result; at ARGB_8888, 4 bytes per pixel, a 1080×5000 measurement needs
        // about 21.6 MB.
        webView.measure(widthMeasureSpec, heightMeasureSpec);
        webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());

        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(),
                webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvasBitmap = new Canvas(bitmap);
        canvasBitmap.drawBitmap(bitmap, 0, bitmap.getHeight(), new Paint());
        // The web view draws itself into the canvas, which writes straight into the returned
        // bitmap.
        webView.draw(canvasBitmap);
        return bitmap;

    }

    // 申请存储权限后保存网页截图
    @SingleClick
    private void requestSaveCapture() {
        // Both storage permissions are requested together, and PermissionCallback saves only when
        // all of them are granted.
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new PermissionCallback(ShareActivity.this));
    }

    @CheckNet
    private void reloadPage() {
        browserView.reload();
    }

    @CheckNet
    @Log
    public static void start(Context context, String url) {
        // A null or empty link returns without starting anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra(URL_KEY, url);
        // Starting an activity from a non-activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
