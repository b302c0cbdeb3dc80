package com.valvavio.silverhouse.ui.activity.notice;

import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.databinding.ActivityMessageNoticeBinding;

/**
 * ***********************************************
 * 名称：消息通知
 **/
public class MessageNoticeActivity extends AppActivity<ActivityMessageNoticeBinding> {

    /**
     * This screen does no setup; its layout comes from the view binding alone.
     */
    @Override
    public void N1() {

    }

    @Override
    public void K1() {

    }

    @Override
    public ActivityMessageNoticeBinding getViewBinding() {
        return ActivityMessageNoticeBinding.inflate(getLayoutInflater());
    }
}
