/*
 * Tests the withdraw-amount screen. start creates a member with a given balance, binds one bank
 * card, saves the member as the user, builds the activity and waits until the card line shows the
 * loaded card. It returns the controller so a test can pause and resume the page. The tests check
 * the card and balance text, the extras sent to the code screen, how the amount is capped and
 * rejected, and refusal when no card is bound.
 */
package com.valvavio.silverhouse.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.compat.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.model2.MemberInfo2;
import backend.BackendServer;
import backend.BankCard;
import backend.Member;

@RunWith(RobolectricTestRunner.class)
public class WithdrawCashActivityTest {

    /**
     * Taken when each test instance is created, so the member and card fields below all go to this
     * server's store.
     */
    private final BackendServer server = Backend.server();
    private Member member;
    private BankCard card;

    /**
     * Keeps the member and card in fields so a test can later lower the balance or compare the
     * card id. The card list arrives asynchronously, so it waits for the card line before
     * returning.
     */
    private ActivityController<WithdrawCashActivity> start(String mobile, double cash) {
        member = server.store().addMember(mobile, null);
        member.cash = cash;
        card = new BankCard();
        card.userId = member.id;
        card.accountBank = "工商银行";
        card.accountNumber = "6222000011112222";
        server.store().auth.saveBankCard(card);
        UserUtil.getInstance().saveUserInfo(GsonUtils.fromJson(GsonUtils.toJson(member), MemberInfo2.class));
        ActivityController<WithdrawCashActivity> controller = Robolectric.buildActivity(WithdrawCashActivity.class).setup();
        // Waits for the word that appears only once the card has been formatted into the line.
        Backend.waitUntil(() -> controller.get().binding.bankCardText.getText().toString().contains("储蓄卡"));
        return controller;
    }

    @Test
    public void showsCardAndBalanceAndSendsAGoodAmountToTheCodeScreen() {
        WithdrawCashActivity activity = start("13900000301", 100).get();
        // The card line is bank, card kind and the last four digits: 6222000011112222 gives 2222.
        assertEquals("工商银行 储蓄卡 (2222)", activity.binding.bankCardText.getText().toString());
        // The balance is shown with two decimals, so 100 reads as 100.00.
        assertEquals("可提现现金100.00元", activity.binding.maxWithdrawText.getText().toString());

        activity.binding.maxAmountInput.setText("30.5");
        activity.binding.withdrawButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawSecretCodeActivity.class.getName(), next.getComponent().getClassName());
        // The code screen receives the card id as BANK and the amount exactly as typed, as a
        // string, in NUM.
        assertEquals(card.id, next.getStringExtra("BANK"));
        assertEquals("30.5", next.getStringExtra("NUM"));
    }

    @Test
    public void amountChecks() {
        ActivityController<WithdrawCashActivity> controller = start("13900000302", 100);
        WithdrawCashActivity activity = controller.get();
        // An empty amount counts as zero.
        activity.binding.withdrawButton.performClick();
        assertEquals("提现金额不能为0", ShadowToast.getTextOfLatestToast());

        // more than the balance is cut down to it; "withdraw all" fills it in
        activity.binding.maxAmountInput.setText("150");
        // Typing 150 against a balance of 100 replaces the text with the balance in two decimals.
        assertEquals("100.00", activity.binding.maxAmountInput.getText().toString());
        activity.binding.maxAmountInput.setText("");
        activity.binding.withdrawAllText.performClick();
        assertEquals("100.00", activity.binding.maxAmountInput.getText().toString());

        // the balance is read again on resume: the amount typed may now be above it
        member.cash = 50;
        UserUtil.getInstance().saveUserInfo(GsonUtils.fromJson(GsonUtils.toJson(member), MemberInfo2.class));
        // Resuming re-reads the saved user, so the balance becomes 50 while the field still holds
        // 100.00, which is above it.
        controller.pause().resume();
        activity.binding.withdrawButton.performClick();
        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());
        // No screen was started, so the refusal happened before navigation.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // a lone "." reads as 0
        activity.binding.maxAmountInput.setText(".");
        activity.binding.withdrawButton.performClick();
        assertEquals("提现金额不能为0", ShadowToast.getTextOfLatestToast());

        // A second member with zero balance gets its own message, and typing 10 does not get past
        // it.
        WithdrawCashActivity empty = start("13900000303", 0).get();
        empty.binding.maxAmountInput.setText("10");
        empty.binding.withdrawButton.performClick();
        assertEquals("当前可提现金额为0", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void noBoundCardRefusesTheWithdrawal() throws Exception {
        // No card is saved for this member, so the card list comes back empty.
        member = server.store().addMember("13900000304", null);
        member.cash = 100;
        UserUtil.getInstance().saveUserInfo(GsonUtils.fromJson(GsonUtils.toJson(member), MemberInfo2.class));
        WithdrawCashActivity activity = Robolectric.buildActivity(WithdrawCashActivity.class).setup().get();
        // before and after the empty card list has come
        for (int i = 0; i < 2; i++) {
            activity.binding.maxAmountInput.setText("10");
            activity.binding.withdrawButton.performClick();
            assertEquals("请先绑定银行卡", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
            // The sleep gives the card request time to answer, and the always-true wait then
            // returns, so the second pass runs after the empty list has arrived.
            Thread.sleep(500);
            Backend.waitUntil(() -> true);
        }
    }
}
