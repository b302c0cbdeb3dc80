/*
 * Hosts a two-page pager driven by a bottom navigation bar, sends a user without a login to
 * LoginActivity, and asks the server whether a newer build exists. initData builds the pager
 * adapter, and the order it adds fragments in fixes the page indices that the navigation listener
 * in initView selects by number. checkVersion shows an update dialog whose confirm button starts
 * an APK download. loadUserProfile passes the stored IMEI to SdkManager, saves any non-empty
 * result as the user's nickname and toasts progress text.
 */
package com.valvavio.silverhouse.ui.activity;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import app.builder.SdkManager;
import app.callback.ErrorCallback;
import app.callback.ProgressCallback;
import app.callback.ResultCallback;
import app.fragment.AppFragment;
import app.ui.binding.MainActivityBinding;
import app.model2.AppUpdateInfo;
import app.model2.MemberInfo2;
import app.ui.dialog.UpdateDialog;
import app.mine.IncomeFragment;
import app.mine.MineFragment;
import device.info.DeviceInfo;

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
    /**
     * Page 0 is IncomeFragment and page 1 is MineFragment because of the order initData adds them
     * in.
     */
    private FragmentPagerAdapter<AppFragment<?>> tabAdapter;
    /**
     * Passed along with the SDK result to SdkManager.setError in loadUserProfile.
     */
    private final ErrorCallback callbackListener = new ErrorCallback() {
        @Override
        public void onError(String error) {

        }

        @Override
        public void onWarning(String warning) {

        }
    };

    @Override
    public void initData() {
        this.tabAdapter = new FragmentPagerAdapter<>(this.getSupportFragmentManager());
        // Added first, so it becomes page 0, which tab_home selects; reordering these calls would
        // swap what each tab shows.
        this.tabAdapter.addFragment(new IncomeFragment());
        this.tabAdapter.addFragment(MineFragment.newInstance());
        this.binding.pager.setAdapter(tabAdapter);
    }

    @Override
    public void initView() {
        // A null tint list makes the bar draw menu icons in their own colors instead of tinting
        // them by selection state.
        this.binding.bottomNav.setItemIconTintList(null);
        this.binding.bottomNav.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Item ids map to fixed pager indices that match the add order in initData; any
                // other id leaves the page unchanged but is still reported as handled.
                switch (item.getItemId()) {
                    case R.id.tab_home:
                        MainActivity.this.binding.pager.setCurrentItem(0);
                        break;
                    case R.id.tab_mine:
                        MainActivity.this.binding.pager.setCurrentItem(1);
                        break;
                }
                // Returning true lets the bar mark the tapped item as selected.
                return true;
            }
        });

        // NEW_TASK with CLEAR_TOP starts the login screen and removes activities stacked above an
        // existing instance, and finish() drops this screen so back does not return to it.
        if (!UserUtil.getInstance().isLogin()) {
            final Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MainActivity.this.startActivity(intent);
            finish();
        }

        // Runs after both branches, since finish() does not stop the rest of this method.
        checkVersion();
    }

    @Override
    public MainActivityBinding createBinding() {
        return MainActivityBinding.inflate(getLayoutInflater());
    }

    private void initChannelAndLoad() {
        SdkManager.getInstance().init("YOUR_APP_ID",
                "YOUR_APP_SECRET", true, this, new ResultCallback() {
                    @Override
                    public void onResult(String result) {
                    }

                    @Override
                    public void onDone() {
                        String channel = DeviceInfo.getChannelName(MainActivity.this);
                        if (!"小米".equals(channel) && !"华为".equals(channel)
                                && !"魅族".equals(channel)) {
                            "OPPO".equals(channel);
                        }
                        // Profile loading starts only after the SDK reports that init is done.
                        MainActivity.this.loadUserProfile();
                    }
                });

    }

    private void loadUserProfile() {
        // getUserInfo must return a non-null object here and again in onStart, because both
        // results are dereferenced directly.
        String imei = UserUtil.getInstance().getUserInfo().getImei();
        SdkManager.getInstance().setProgress(
                imei,
                new ProgressCallback() {
                    @Override
                    public void onStart(String result) {
                        // Only a non-null, non-empty result overwrites the nickname, and
                        // saveUserInfo writes the change back so later reads see it.
                        if (result != null && !result.isEmpty()) {
                            MemberInfo2 info = UserUtil.getInstance().getUserInfo();
                            info.setNickname(result);
                            UserUtil.getInstance().saveUserInfo(info);
                        }
                        // Runs on every onStart, including null or empty results.
                        SdkManager.getInstance().setError(result, MainActivity.this.callbackListener);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onProgress(String progress) {
                        MainActivity.this.toast(progress);
                    }
                });
    }

    private void checkVersion() {
        // Sends the platform and the installed version code so the server can decide whether a
        // newer build exists.
        VersionRequest versionRequest = new VersionRequest("android", AppUtils.getAppVersionCode());
        EasyHttp.get(this).api(versionRequest).request(new HttpDataCallback<HttpData<AppUpdateInfo>>() {
            @Override
            public void onSucceed(HttpData<AppUpdateInfo> data) {
                // Only a 200 code with a payload shows the dialog; any other response shows
                // nothing.
                if (data.getCode() == 200 && data.getData() != null) {
                    AppUpdateInfo appUpdateInfo = data.getData();
                    // A force value of 1 makes the update forced and any other value makes it
                    // optional; the remark becomes the dialog body.
                    new UpdateDialog.UpdateDialogBuilder(MainActivity.this)
                            .setForceUpdate(appUpdateInfo.getForce() == 1)
                            .setContent(appUpdateInfo.getRemark())
                            .setOnConfirmListener(new UpdateDialog.OnUpdateConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    MainActivity.this.toast("正在后台自动更新应用");
                                    // The APK is fetched from the server-supplied URL and saved as
                                    // app.apk, with the round launcher icon as its small icon.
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
