package com.valvavio.silverhouse.ui.activity;

import android.content.Intent;
import android.view.MenuItem;

import b.b.k0;

import app.common.core.base.BaseActivityFragment;
import app.ui.binding.MainActivityBinding;
import app.model2.AppUpdateInfo;
import app.model2.MemberInfo2;
import app.ui.dialog.UpdateDialog;
import app.mine.IncomeFragment;
import app.mine.MineFragment;
import app.common.core.util.ChannelUtils;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.http.HttpData;
import com.valvavio.silverhouse.http.api.VersionRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;
import com.valvavio.silverhouse.ui.activity.entry.LoginActivity;

public class MainActivity extends AppActivity<MainActivityBinding> {
    private c.m.b.i_2<BaseActivityFragment<?>> tabAdapter;
    private final c.h.a.c.c_2 callbackListener = new c.h.a.c.c_2() {
        @Override
        public void a(String error) {

        }

        @Override
        public void b(String warning) {

        }
    };

    @Override
    public void initData() {
        this.tabAdapter = new c.m.b.i_2<>(this.Y0());
        this.tabAdapter.d(new IncomeFragment());
        this.tabAdapter.d(MineFragment.newInstance());
        this.B.viewPager.l0(tabAdapter);
    }

    @Override
    public void initView() {
        this.B.bottomNavigation.C(null);
        this.B.bottomNavigation.K(new c.k.a.a.x.e_2.e_3() {
            @Override
            public boolean a(@k0 MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.tab_home:
                        MainActivity.this.B.viewPager.m0(0);
                        break;
                    case R.id.tab_mine:
                        MainActivity.this.B.viewPager.m0(1);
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

    private void initChannelAndLoad() {
        c.h.a.e.b_2.c().h("YOUR_APP_ID",
                "YOUR_APP_SECRET", true, this, new c.h.a.c.a_2() {
                    @Override
                    public void a(String result) {
                    }

                    @Override
                    public void b() {
                        String channel = ChannelUtils.getChannel(MainActivity.this);
                        if (!"小米".equals(channel) && !"华为".equals(channel)
                                && !"魅族".equals(channel)) {
                            "OPPO".equals(channel);
                        }
                        MainActivity.this.loadUserProfile();
                    }
                });

    }

    private void loadUserProfile() {
        String imei = UserUtil.getInstance().getMemberInfo().getImei();
        c.h.a.e.b_2.c().j(
                imei,
                new c.h.a.c.b_2() {
                    @Override
                    public void a(String result) {
                        if (result != null && !result.isEmpty()) {
                            MemberInfo2 info = UserUtil.getInstance().getMemberInfo();
                            info.setNickname(result);
                            UserUtil.getInstance().saveMemberInfo(info);
                        }
                        c.h.a.e.b_2.c().i(result, MainActivity.this.callbackListener);
                    }

                    @Override
                    public void b() {

                    }

                    @Override
                    public void c(String progress) {
                        MainActivity.this.P(progress);
                    }
                });
    }

    private void checkVersion() {
        VersionRequest versionRequest = new VersionRequest("android", c.e.a.d.d_2.A());
        c.m.d.b_2.f(this).a(versionRequest).s(new HttpDataCallback<HttpData<AppUpdateInfo>>() {
            @Override
            public void D(HttpData<AppUpdateInfo> data) {
                if (data.getCode() == 200 && data.getData() != null) {
                    AppUpdateInfo appUpdateInfo = data.getData();
                    new UpdateDialog.UpdateDialogBuilder(MainActivity.this)
                            .setForceUpdate(appUpdateInfo.getForce() == 1)
                            .setContent(appUpdateInfo.getRemark())
                            .setOnConfirmListener(new UpdateDialog.OnUpdateConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    MainActivity.this.P("正在后台自动更新应用");
                                    c.c.a.g.a_2.p(MainActivity.this)
                                            .w("app.apk")
                                            .y(appUpdateInfo.getDownloadUrl())
                                            .E(R.mipmap.ic_launcher_round)
                                            .d();
                                }
                            })
                            .g0();
                }
            }
        });
    }
}
