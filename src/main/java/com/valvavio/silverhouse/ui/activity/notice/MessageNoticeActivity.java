/*
 * Message notice screen that only inflates its view binding. initView and initData are empty, so
 * it shows only what its layout defines, with no loaded data or click handling.
 */
package com.valvavio.silverhouse.ui.activity.notice;

import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.databinding.ActivityMessageNoticeBinding;

/**
 * ***********************************************
 * 名称：消息通知
 **/
public class MessageNoticeActivity extends AppActivity<ActivityMessageNoticeBinding> {

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public ActivityMessageNoticeBinding createBinding() {
        return ActivityMessageNoticeBinding.inflate(getLayoutInflater());
    }
}
