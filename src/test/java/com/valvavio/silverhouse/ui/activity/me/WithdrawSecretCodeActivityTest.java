/*
 * One test drives the SMS step of a withdrawal. It opens WithdrawSecretCodeActivity with a card id
 * in BANK and the amount 30.5 in NUM, waits until a type 3 code is sent and shown in a toast,
 * types a wrong code and then the right one. It then checks the withdrawal record, the member's
 * balance, that the code was used up, and that the saved user picks up the new cash.
 */
package com.valvavio.silverhouse.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.GsonUtils;
import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.ui.activity.withdraw.WithdrawResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.model2.MemberInfo2;
import backend.BackendServer;
import backend.BankCard;
import backend.Member;
import backend.WithdrawData;

@RunWith(RobolectricTestRunner.class)
public class WithdrawSecretCodeActivityTest {

    private final BackendServer server = Backend.server();

    @Test
    public void theSmsCodeConfirmsTheWithdrawal() {
        Member member = server.store().addMember("13900000401", null);
        member.cash = 100;
        BankCard card = new BankCard();
        card.userId = member.id;
        card.accountBank = "工商银行";
        card.accountNumber = "6222000011112222";
        server.store().auth.saveBankCard(card);
        UserUtil.getInstance().saveUserInfo(GsonUtils.fromJson(GsonUtils.toJson(member), MemberInfo2.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawSecretCodeActivity.class)
                .putExtra("BANK", card.id).putExtra("NUM", "30.5");
        WithdrawSecretCodeActivity activity = Robolectric.buildActivity(WithdrawSecretCodeActivity.class, intent).setup().get();

        // the code (type 3) is sent on open, and the countdown runs
        Backend.waitUntil(() -> server.store().smsCode("13900000401", 3) != null
                && server.store().smsCode("13900000401", 3).equals(ShadowToast.getTextOfLatestToast()));
        // The countdown starts at 60 seconds.
        assertEquals("60s后重新获取", activity.binding.countdownView.getText().toString());
        // The code input's second child is its EditText.
        EditText input = (EditText) activity.binding.verifyCodeInput.getChildAt(1);

        // Chooses whichever of two six-digit codes differs from the stored one, so this entry is
        // wrong for certain.
        input.setText("000000".equals(server.store().smsCode("13900000401", 3)) ? "111111" : "000000");
        Backend.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the balance untouched.
        assertEquals(100, member.cash, 0);

        // Entering the right code is enough to submit; the test only waits for the page to finish.
        input.setText(server.store().smsCode("13900000401", 3));
        Backend.waitUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawResultActivity.class.getName(), next.getComponent().getClassName());
        // The result screen gets the withdrawal id in ID, which finds the record in the store.
        WithdrawData.Withdrawal withdrawal = server.store().withdrawals.byId(next.getStringExtra("ID"));
        assertEquals(30.5, withdrawal.amount, 0);
        assertEquals("工商银行", withdrawal.userWithdrawChannelsName);
        assertEquals("6222000011112222", withdrawal.userWithdrawChannelsNumber);
        // 100 minus 30.5 leaves 69.5.
        assertEquals(69.5, member.cash, 0);
        // The code is removed once used.
        assertNull(server.store().smsCode("13900000401", 3));
        // The saved user is refreshed asynchronously, so the test waits for its cash to match.
        Backend.waitUntil(() -> UserUtil.getInstance().getUserInfo().getCash() == 69.5);
        assertTrue(activity.isFinishing());
    }
}
