/*
 * Displays the logged-in user's stored profile: mobile number, formatted ID card number, name,
 * both ID card images and a signature image. All of it is read from the UserUtil singleton, and no
 * request is made. The card images are loaded with Glide and rounded corners. Tapping either card
 * opens ImagePreviewActivity with the same source that was loaded into it.
 */
package com.valvavio.silverhouse.ui.activity.me;

import android.view.View;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.ui.binding.UserInfoBinding;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.component.glide.GlideApp;
import com.valvavio.silverhouse.ui.activity.tools.ImagePreviewActivity;

public class UserInfoActivity extends AppActivity<UserInfoBinding> {

    @Override
    public UserInfoBinding createBinding() {
        return UserInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.mobileText.setText(UserUtil.getInstance().getUserInfo().getMobile());
        // The ID card number is shown through UserUtil.formatIdCard; the mobile number and name are
        // shown as stored.
        binding.cardNumText.setText(UserUtil.formatIdCard(UserUtil.getInstance().getIdCard()));
        binding.nameText.setText(UserUtil.getInstance().getUserInfo().getName());

        // RoundedCorners(10) rounds each corner with a radius of 10 pixels. The signature below is
        // loaded without a transform.
        GlideApp.with(this)
                .load(UserUtil.getInstance().getUserInfo().getIdCardFront())
                .transform(new RoundedCorners(10))
                .into(binding.cardLeftImage);

        GlideApp.with(this)
                .load(UserUtil.getInstance().getUserInfo().getIdCardNegative())
                .transform(new RoundedCorners(10))
                .into(binding.cardRightImage);

        GlideApp.with(this)
                .load(UserUtil.getInstance().getUserInfo().getSignature())
                .into(binding.signatureImage);

        // Only the two card images take taps; the signature image does not.
        setOnClickListener(R.id.iv_card_left, R.id.iv_card_right);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        String pic;
        // Each id maps to the same source that was loaded into that card. Any other id returns
        // without opening a preview.
        switch (v.getId()){
            case R.id.iv_card_left:
                pic = UserUtil.getInstance().getUserInfo().getIdCardFront();
                break;
            case R.id.iv_card_right:
                pic = UserUtil.getInstance().getUserInfo().getIdCardNegative();
                break;
            default:
                return;
        }
        ImagePreviewActivity.start(this,pic);
    }
}
