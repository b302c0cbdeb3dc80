/*
 * Shows one of three server-held configuration texts as HTML in a WebView. The "TYPE" intent extra
 * (default 0) indexes both configKeys and configTitles, so 0, 1 and 2 each select one key and
 * title pair. initView sets the title from that index, and initData requests the matching key and
 * loads the returned paramValue.
 */
package com.valvavio.silverhouse.ui.activity.me;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import app.model2.SystemParam;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.hjq.http.EasyHttp;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.user.UserConfigRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;

public class UserConfigActivity extends BaseActivity {
    /**
     * Read from the "TYPE" extra. It must lie in 0..2, since it indexes both arrays directly
     * without a range check.
     */
    private int typeIndex;
    private TitleBar titleBar;
    private WebView webView;
    /**
     * Parallel to configTitles: the key at an index is the request type sent for the title at the
     * same index.
     */
    private String[] configKeys = {"rightsAndInterests", "operationProcess", "aboutUs"};
    private String[] configTitles = {"我的权益", "操作流程", "关于我们"};
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_config;
    }

    @Override
    public void initView() {
        typeIndex = getIntent().getIntExtra("TYPE", 0);

        titleBar = findViewById(R.id.title_bar);
        webView = findViewById(R.id.webview);

        titleBar.setTitle(configTitles[typeIndex]);

        titleBar = findViewById(R.id.title_bar);
        webView = findViewById(R.id.webview);

        // The left view of the title bar closes the screen.
        titleBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Dark status-bar text suits a light background; ImmersionBar.setTitleBar adjusts the
        // title bar for the status bar area.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ImmersionBar.setTitleBar(this, titleBar);

    }

    @Override
    public void initData() {
        // Depends on initView having read typeIndex from the intent first.
        loadConfig(configKeys[typeIndex]);
    }

    private void loadConfig(String type){
        // The selected key is sent as the request type; the response's paramValue holds the HTML.
        EasyHttp.get(this)
                .api(new UserConfigRequest(type))
                .request(new HttpDataCallback<HttpData<SystemParam>>(){
                    @Override
                    public void onSucceed(HttpData<SystemParam> data) {
                        // Only a non-empty value is loaded into the WebView as HTML (UTF-8, taken
                        // as is, so a "#" stays text); a missing or empty value leaves the page blank.
                        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getParamValue())){
                            webView.loadDataWithBaseURL(null, data.getData().getParamValue(), "text/html", "UTF-8", null);
                        }
                    }
                });
    }
}
