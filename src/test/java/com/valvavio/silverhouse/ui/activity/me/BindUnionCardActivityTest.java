/*
 * Tests BindUnionCardActivity: the field checks in their order, the debounce on the confirm
 * button, a successful binding through SMS code and confirmation dialog, and a wrong code. setUp
 * stores a fresh named member and logs it in. confirm() resets the click tracker so that each call
 * counts as a new tap.
 */
package com.valvavio.silverhouse.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.aop.ClickTracker;
import com.valvavio.silverhouse.compat.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model2.MemberInfo2;
import backend.BackendServer;
import backend.BankCard;
import backend.Member;

@RunWith(RobolectricTestRunner.class)
public class BindUnionCardActivityTest {

    private final BackendServer server = Backend.server();
    private Member member;
    private BindUnionCardActivity activity;

    @Before
    public void setUp() {
        // The mobile is built from the member count, so each test gets a new number in the shared
        // store; with 5 members it is "13900061005".
        member = server.store().addMember("1390006" + (1000 + server.store().members().size()), null);
        MemberInfo2 info = new MemberInfo2();
        info.setId(member.id);
        info.setMobile(member.mobile);
        info.setName("张三");
        UserUtil.getInstance().saveUserInfo(info);
        activity = Robolectric.buildActivity(BindUnionCardActivity.class).setup().get();
    }

    /** A tap on "确认绑定" after the @SingleClick interval */
    private void confirm() {
        // Setting the last click time to zero puts the previous tap far in the past, so the
        // @SingleClick check lets this tap through.
        ClickTracker.setLastClickTime(ClickTracker.getInstance(), 0);
        activity.binding.confirm.performClick();
    }

    private void fill(String phone) {
        activity.binding.cardNumber.setText("6222021234567890123");
        activity.binding.cardOwner.setText("张三");
        activity.binding.cardName.setText("工商银行");
        activity.binding.cardAddress.setText("北京分行");
        activity.binding.cardPhone.setText(phone);
    }

    @Test
    public void emptyFieldsAreNamedInTurnAndQuickRepeatsIgnored() {
        confirm();
        assertEquals("请输入银行账号", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A direct click right after confirm() falls inside the interval and is dropped, so no
        // toast is shown.
        activity.binding.confirm.performClick();
        assertEquals(0, ShadowToast.shownToastCount());

        activity.binding.cardNumber.setText("6222021234567890123");
        // Each confirm names the first empty field in turn: account number, holder name, bank
        // name, address, reserved phone and finally the SMS code.
        confirm();
        assertEquals("请输入开户人姓名", ShadowToast.getTextOfLatestToast());
        activity.binding.cardOwner.setText("张三");
        confirm();
        assertEquals("请输入开户银行名称", ShadowToast.getTextOfLatestToast());
        activity.binding.cardName.setText("工商银行");
        confirm();
        assertEquals("请输入开户地址", ShadowToast.getTextOfLatestToast());
        activity.binding.cardAddress.setText("北京分行");
        confirm();
        assertEquals("请输入预留手机号码", ShadowToast.getTextOfLatestToast());
        activity.binding.cardPhone.setText("13900069999");
        confirm();
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmedCardIsStoredAndTheMemberMarkedBound() {
        fill("13900068888");
        activity.binding.countDownView.performClick();
        Backend.waitUntil(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code issued with type 2 for the reserved phone is filled into the field.
        assertEquals(server.store().smsCode("13900068888", 2), activity.binding.code.getText().toString());

        confirm();
        // Before submitting, a dialog repeats the account number and bank. Its confirm button
        // sends the binding.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("银行账号: 6222021234567890123", ((TextView) dialog.findViewById(R.id.tv_bank_card_num)).getText().toString());
        assertEquals("开户银行: 工商银行", ((TextView) dialog.findViewById(R.id.tv_bank)).getText().toString());
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        Backend.waitUntil(() -> "绑定银行卡成功".equals(ShadowToast.getTextOfLatestToast()));

        // Success marks the member bound both locally and in the store's unionPay flag, stores the
        // card with its address and closes the screen.
        assertTrue(UserUtil.getInstance().isBankCardBound());
        assertTrue(member.unionPay);
        BankCard card = server.store().auth.bankCards(member.id).get(0);
        assertEquals("6222021234567890123", card.accountNumber);
        assertEquals("北京分行", card.accountAddress);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheServerMessage() {
        fill("13900067777");
        // A code that was never issued is rejected by the server. No card is stored and the bound
        // flag stays false.
        activity.binding.code.setText("000000");
        confirm();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        Backend.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserUtil.getInstance().isBankCardBound());
        assertTrue(server.store().auth.bankCards(member.id).isEmpty());
    }
}
