package com.valvavio.silverhouse.ui.activity.withdraw;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.blankj.utilcode.util.TimeUtils;
import com.valvavio.silverhouse.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Member;
import backend.WithdrawData;

@RunWith(RobolectricTestRunner.class)
public class WithdrawResultActivityTest {

    private final BackendServer server = Backend.server();

    @Test
    public void showsTheStoredWithdrawal() {
        Member member = server.store().addMember("13900000201", null);
        WithdrawData.Withdrawal record = server.store().withdrawals.add(member, 12.5, "c1", "招商银行", "6225880099994321");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawResultActivity.class)
                .putExtra("ID", record.id);
        WithdrawResultActivity activity = Robolectric.buildActivity(WithdrawResultActivity.class, intent).setup().get();

        // The record is loaded asynchronously, and until it arrives the bank text reads "--";
        // asserting sooner would only see the placeholder.
        Backend.waitUntil(() -> !"--".equals(activity.binding.bankText.getText().toString()));
        // Of the account "6225880099994321", only its last four digits, 4321, are shown.
        assertEquals("招商银行 (尾号4321)", activity.binding.bankText.getText().toString());
        // The amount 12.5 is shown with two decimals after "¥ ".
        assertEquals("¥ 12.50", activity.binding.imageView.getText().toString());
        assertEquals(TimeUtils.millis2String(record.createTime), activity.binding.createTimeText.getText().toString());
    }

    @Test
    public void aShortOrMissingAccountShowsWhatThereIs() {
        Member member = server.store().addMember("13900000202", null);
        // "123" has fewer than four digits and null has none; each case must still show a bank
        // line rather than fail.
        for (String account : new String[] {"123", null}) {
            String id = server.store().withdrawals.add(member, 1, "c1", "招商银行", account).id;
            WithdrawResultActivity activity = Robolectric.buildActivity(WithdrawResultActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WithdrawResultActivity.class).putExtra("ID", id)).setup().get();
            Backend.waitUntil(() -> !"--".equals(activity.binding.bankText.getText().toString()));
            // For "123" the expected text is "招商银行 (尾号123)"; for null the tail is empty.
            assertEquals("招商银行 (尾号" + (account == null ? "" : account) + ")", activity.binding.bankText.getText().toString());
        }
    }
}
