/*
 * Screen for the cooling-off period after an account logoff request. initView stores any COLD_TIME
 * extra in the shared user info and shows that time as a yyyy-MM-dd date in the tip. The turn-back
 * button posts a CancelLogoffRequest; when the reply code is 200, a dialog's confirm sets the user
 * status to 1, saves the user info and opens MainActivity. Back, or the left title button, goes to
 * LoginActivity instead.
 */
package com.valvavio.silverhouse.ui.activity.me;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.JsonObject;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.databinding.ActivityColdZoneBinding;
import com.valvavio.silverhouse.http.api.user.CancelLogoffRequest;
import com.valvavio.silverhouse.http.callback.HttpDataCallback;
import com.valvavio.silverhouse.ui.activity.MainActivity;
import com.valvavio.silverhouse.ui.activity.entry.LoginActivity;
import com.valvavio.silverhouse.ui.dialog.MessageDialog;

/**
 * ***********************************************
 * 名称：冷静期页面
 **/
public class ColdZoneActivity extends AppActivity<ActivityColdZoneBinding> {

    private int source = 1;// 带 FROM 参数启动时为 2

    @Override
    public void initView() {
        if (getIntent().hasExtra("FROM")) {
            source = 2;
        }
        // The extra is written into the shared user info before the tip below reads it. Without
        // the extra, the cold time already cached is shown.
        if (getIntent().hasExtra("COLD_TIME")) {
            UserUtil.getInstance().getUserInfo().setColdTime(getLong("COLD_TIME"));
        }
        setOnClickListener(R.id.stv_turn_back);
        // cancelTipFormat is declared below, but instance field initializers run during
        // construction, so it is set by the time initView runs. Its one %s receives the cold time
        // as a yyyy-MM-dd date.
        binding.tvTip.setText(String.format(cancelTipFormat, TimeUtils.millis2String(UserUtil.getInstance().getUserInfo().getColdTime(), "yyyy-MM-dd")));
    }

    public String cancelTipFormat = "您的帐号将于%s完成注销。\n请注意，该帐号注销有7日冷静期（帐号\n锁定期），我们将在冷静期满后完成注销。";

    @Override
    public void initData() {

    }

    @Override
    public ActivityColdZoneBinding createBinding() {
        return ActivityColdZoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP removes any activities above an existing LoginActivity in the task, and
        // finish() then closes this screen too.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * {@link View.OnClickListener}
     *
     * @param view 点击的view
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.stv_turn_back) {
            //撤销注销申请
            EasyConfig.getInstance().addHeader("access_token", UserUtil.getInstance().getToken());
            CancelLogoffRequest request = new CancelLogoffRequest(UserUtil.getInstance().getUserId());
            EasyHttp.post(this).api(request).request(new HttpDataCallback<JsonObject>() {
                @Override
                public void onSucceed(JsonObject result) {
                    // The code field of the JSON reply decides the outcome. A value of 200 shows
                    // the dialog; any other value shows the reply's msg field as a toast.
                    if (result.get("code").getAsInt() == 200) {
                        new MessageDialog.Builder(ColdZoneActivity.this.getContext())
                                .setTitle("撤销成功")
                                .setMessage("您可继续通过本帐号登录和使用产品")
                                .setConfirm("我知道了")
                                .setCancelable(false)
                                .hideCancel()
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // Only when the screen started without the FROM extra
                                        // (source 1) is LoginActivity finished before MainActivity
                                        // opens.
                                        if (source == 1) {
                                            ActivityUtils.finishActivity(LoginActivity.class);
                                        }
                                        // Status 1 is saved so that later reads of the stored user
                                        // info see that the logoff was withdrawn.
                                        UserUtil.getInstance().getUserInfo().setStatus(1);
                                        UserUtil.getInstance().saveUserInfo(UserUtil.getInstance().getUserInfo());
                                        Intent intent = new Intent(ColdZoneActivity.this, MainActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    }
                                }).show();
                    } else {
                        String msg = result.get("msg").getAsString();
                        ColdZoneActivity.this.toast(msg);
                    }
                }
            });
        }
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        // The left title button takes the same route to LoginActivity as the back key.
        onBackPressed();
    }
}
