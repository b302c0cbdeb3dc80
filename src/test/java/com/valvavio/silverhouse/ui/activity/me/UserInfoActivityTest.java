/*
 * Saves a verified member with an ID card front image on the local backend as the user. It then
 * opens UserInfoActivity and checks that the mobile, the masked ID number and the name are shown.
 * Tapping the front card image must open ImagePreviewActivity with that image's URL as the first
 * entry of its imageList extra.
 */
package com.valvavio.silverhouse.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.ui.activity.tools.ImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model2.MemberInfo2;
import backend.Member;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void showsTheVerifiedDataWithTheIdNumberMasked() {
        Member member = Backend.server().store().addMember("13904000101", null);
        member.name = "张三";
        member.idCard = "110101199001011234";
        // Points at the in-process server so that the URL the preview receives can be compared as
        // is.
        member.idCardFront = Backend.server().url() + "/component/oss/file/front.png";
        UserUtil.getInstance().saveUserInfo(GsonUtils.fromJson(GsonUtils.toJson(member), MemberInfo2.class));

        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("13904000101", activity.binding.mobileText.getText().toString());
        // Same mask as the settings page: six characters, eight stars, then the last four.
        assertEquals("110101********1234", activity.binding.cardNumText.getText().toString());
        assertEquals("张三", activity.binding.nameText.getText().toString());

        // The left card image is the front of the ID card, so its preview carries idCardFront.
        activity.binding.cardLeftImage.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(member.idCardFront, preview.getStringArrayListExtra("imageList").get(0));
    }
}
