// Part of the backend stand-in (see BackendServer): what AuthRoutes keeps, the uploaded files and the
// members' bank cards.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AuthData {

    private final Map<String, byte[]> files = new HashMap<>();
    private final List<BankCard> bankCards = new ArrayList<>();
    private long lastId;

    /** Keeps an uploaded file; returns the key it is served under */
    public synchronized String addFile(byte[] bytes) {
        String key = String.valueOf(++lastId);
        files.put(key, bytes);
        return key;
    }

    /** The file kept under the key, else null */
    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    /** Replaces the stored card with the same id, or adds the card under a new id */
    public synchronized BankCard saveBankCard(BankCard card) {
        card.modifyTime = System.currentTimeMillis();
        for (int i = 0; i < bankCards.size(); i++) {
            if (bankCards.get(i).id.equals(card.id)) {
                card.createTime = bankCards.get(i).createTime;
                bankCards.set(i, card);
                return card;
            }
        }
        card.id = String.valueOf(++lastId);
        card.createTime = card.modifyTime;
        bankCards.add(card);
        return card;
    }

    /** The cards stored for the member, oldest first */
    public synchronized List<BankCard> bankCards(String userId) {
        List<BankCard> cards = new ArrayList<>();
        for (BankCard card : bankCards) {
            if (card.userId.equals(userId)) {
                cards.add(card);
            }
        }
        return cards;
    }
}
