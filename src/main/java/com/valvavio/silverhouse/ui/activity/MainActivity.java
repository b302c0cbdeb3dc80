package com.valvavio.silverhouse.ui.activity;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import app.fragment.AppFragment;
import app.ui.binding.MainActivityBinding;
import app.model2.AppUpdateInfo;
import app.ui.dialog.UpdateDialog;
import app.mine.IncomeFragment;
import app.mine.MineFragment;

import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.navigation.NavigationBarView;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.VersionRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;
import com.valvavio.silverhouse.ui.activity.entry.LoginActivity;

public class MainActivity extends AppActivity<MainActivityBinding> {
    private FragmentPagerAdapter<AppFragment<?>> tabAdapter;
    @Override
    public void initData() {
        this.tabAdapter = new FragmentPagerAdapter<>(this.getSupportFragmentManager());
        this.tabAdapter.addFragment(new IncomeFragment());
        this.tabAdapter.addFragment(MineFragment.newInstance());
        this.binding.pager.setAdapter(tabAdapter);
    }

    @Override
    public void initView() {
        this.binding.bottomNav.setItemIconTintList(null);
        this.binding.bottomNav.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.tab_home:
                        MainActivity.this.binding.pager.setCurrentItem(0);
                        break;
                    case R.id.tab_mine:
                        MainActivity.this.binding.pager.setCurrentItem(1);
                        break;
                }
                return true;
            }
        });

        if (!UserUtil.getInstance().isLogin()) {
            final Intent i = new Intent(MainActivity.this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MainActivity.this.startActivity(i);
            finish();
        }

        checkVersion();
    }

    @Override
    public MainActivityBinding createBinding() {
        return MainActivityBinding.inflate(getLayoutInflater());
    }

    private void checkVersion() {
        VersionRequest versionRequest = new VersionRequest("android", AppUtils.getAppVersionCode());
        EasyHttp.get(this).api(versionRequest).request(new HttpDataCallback<HttpData<AppUpdateInfo>>() {
            @Override
            public void onSucceed(HttpData<AppUpdateInfo> data) {
                if (data.getCode() == 200 && data.getData() != null) {
                    AppUpdateInfo appUpdateInfo = data.getData();
                    new UpdateDialog.UpdateDialogBuilder(MainActivity.this)
                            .setForceUpdate(appUpdateInfo.getForce() == 1)
                            .setContent(appUpdateInfo.getRemark())
                            .setOnConfirmListener(new UpdateDialog.OnUpdateConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    MainActivity.this.toast("正在后台自动更新应用");
                                    DownloadManager.getInstance(MainActivity.this)
                                            .setApkName("app.apk")
                                            .setApkUrl(appUpdateInfo.getDownloadUrl())
                                            .setSmallIcon(R.mipmap.ic_launcher_round)
                                            .download();
                                }
                            })
                            .show();
                }
            }
        });
    }
}
