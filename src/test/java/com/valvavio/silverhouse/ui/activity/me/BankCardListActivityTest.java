/*
 * Tests that BankCardListActivity lists only the logged-in member's cards, in the order they were
 * stored, with the bank name and a masked number.
 */
package com.valvavio.silverhouse.ui.activity.me;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.compat.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model2.MemberInfo2;
import backend.BackendServer;
import backend.BankCard;
import backend.Member;

@RunWith(RobolectricTestRunner.class)
public class BankCardListActivityTest {

    private final BackendServer server = Backend.server();

    /**
     * Stores a card straight in the backend store, with only the owner, bank and number set.
     */
    private void addCard(String userId, String bank, String number) {
        BankCard card = new BankCard();
        card.userId = userId;
        card.accountBank = bank;
        card.accountNumber = number;
        server.store().auth.saveBankCard(card);
    }

    private String row(BankCardListActivity activity, int position, int id) {
        View item = activity.binding.recyclerView.getLayoutManager().findViewByPosition(position);
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMembersStoredCardsMasked() {
        // Another member's card is stored between the member's two cards, so a list that ignored
        // the owner would show three rows.
        Member member = server.store().addMember("13900070001", null);
        Member other = server.store().addMember("13900070002", null);
        addCard(member.id, "工商银行", "6222021234567890123");
        addCard(other.id, "农业银行", "6228480000000000000");
        addCard(member.id, "招商银行", "6225880011112222");
        MemberInfo2 info = new MemberInfo2();
        info.setId(member.id);
        // Only the id is saved locally, and that is enough for the list request.
        UserUtil.getInstance().saveUserInfo(info);

        BankCardListActivity activity = Robolectric.buildActivity(BankCardListActivity.class).setup().get();
        // Two children means the other member's card was left out.
        Backend.waitUntil(() -> activity.binding.recyclerView.getChildCount() == 2);
        assertEquals("工商银行", row(activity, 0, R.id.tv_bank));
        // every digit but the last four is masked
        assertEquals("***************0123", row(activity, 0, R.id.tv_bank_card));
        assertEquals("招商银行", row(activity, 1, R.id.tv_bank));
        // The 16-digit number shows 12 stars and then 2222.
        assertEquals("************2222", row(activity, 1, R.id.tv_bank_card));
    }
}
