package com.valvavio.silverhouse.ui.activity.me;

import android.view.View;

import c.f.a.s.r.d.e0;
import app.shared.base.image.loader.ImageLoader;
import app.ui.binding.UserInfoBinding;

import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.app.AppActivity;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.ui.activity.tools.ImagePreviewActivity;

public class UserInfoActivity extends AppActivity<UserInfoBinding> {

    @Override
    public UserInfoBinding inflateBinding() {
        return UserInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void N1() {
        binding.mobileText.setText(UserUtil.getInstance().getUserInfo().getMobile());
        // The card number is shown through UserUtil.hideCardNumber; the mobile number and name are
        // shown as stored.
        binding.cardNumText.setText(UserUtil.hideCardNumber(UserUtil.getInstance().getCardNumber()));
        binding.nameText.setText(UserUtil.getInstance().getUserInfo().getName());

        ImageLoader.with(this)
                .t(UserUtil.getInstance().getUserInfo().getCardLeftUrl())
                .J0(new e0(10))
                .k1(binding.cardLeftImage);

        ImageLoader.with(this)
                .t(UserUtil.getInstance().getUserInfo().getCardRightUrl())
                .J0(new e0(10))
                .k1(binding.cardRightImage);

        ImageLoader.with(this)
                .t(UserUtil.getInstance().getUserInfo().getSignatureUrl())
                .k1(binding.signatureImage);

        // Only the two card images take clicks; each click opens a full preview of that card's
        // URL.
        A0(R.id.iv_card_left, R.id.iv_card_right);
    }

    @Override
    public void K1() {

    }

    @Override
    public void onClick(View v) {
        String pic;
        switch (v.getId()){
            case R.id.iv_card_left:
                pic = UserUtil.getInstance().getUserInfo().getCardLeftUrl();
                break;
            case R.id.iv_card_right:
                pic = UserUtil.getInstance().getUserInfo().getCardRightUrl();
                break;
            default:
                return;
        }
        ImagePreviewActivity.start(this,pic);
    }
}
