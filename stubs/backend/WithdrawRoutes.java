// Part of the backend stand-in (see BackendServer): the user-withdraw/* paths.
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WithdrawRoutes {

    /** The SMS code type the withdrawal screen sends */
    private static final int TYPE_WITHDRAW = 3;

    WithdrawRoutes(BackendServer server) {
        Store store = server.store();
        WithdrawData data = store.withdrawals;

        // WithdrawRequest {amount, code, userId, userWithdrawChannelsId}: checks the code sent to the
        // member's phone and the balance, lowers the balance and stores the withdrawal; data = its id
        server.route("user-withdraw/saveUserWithdraw", request -> {
            Member member = member(store, request.param("userId"));
            if (member == null) {
                return Reply.fail("用户不存在");
            }
            String code = request.param("code");
            if (code == null || !code.equals(store.smsCode(member.mobile, TYPE_WITHDRAW))) {
                return Reply.fail("验证码错误");
            }
            double amount = Double.parseDouble(request.param("amount"));
            if (amount <= 0) {
                return Reply.fail("提现金额不能为0");
            }
            if (amount > member.cash) {
                return Reply.fail("提现金额不能大于可提现金额");
            }
            BankCard card = null;
            for (BankCard candidate : store.auth.bankCards(member.id)) {
                if (candidate.id.equals(request.param("userWithdrawChannelsId"))) {
                    card = candidate;
                }
            }
            if (card == null) {
                return Reply.fail("提现账户不存在");
            }
            store.removeSmsCode(member.mobile, TYPE_WITHDRAW);
            member.cash -= amount;
            return Reply.ok(data.add(member, amount, card.id, card.accountBank, card.accountNumber).id);
        });

        // UserWithdrawListRequest {userId, year, month, current, size} and GetWithdrawListRequest (pageSize
        // for size): one page of the member's withdrawals in that month, and the month's total
        server.route("user-withdraw/getUserWithdrawList", request -> {
            List<WithdrawData.Withdrawal> month = data.list(request.param("userId"),
                    Integer.parseInt(request.param("year")), Integer.parseInt(request.param("month")));
            int current = Integer.parseInt(request.param("current"));
            int size = Integer.parseInt(request.param(request.param("size") != null ? "size" : "pageSize"));
            double total = 0;
            for (WithdrawData.Withdrawal withdrawal : month) {
                total += withdrawal.amount;
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("total", month.size());
            page.put("size", size);
            page.put("current", current);
            page.put("pages", (month.size() + size - 1) / size);
            page.put("records", month.subList(Math.min((current - 1) * size, month.size()), Math.min(current * size, month.size())));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("totalAmount", total);
            reply.put("data", page);
            return Reply.ok(reply);
        });

        // GetWithdrawDetailRequest: user-withdraw/baseGetById/{id}
        server.route("user-withdraw/baseGetById/", request -> {
            WithdrawData.Withdrawal withdrawal = data.byId(request.rest());
            return withdrawal == null ? Reply.fail("提现记录不存在") : Reply.ok(withdrawal);
        });
    }

    private static Member member(Store store, String id) {
        for (Member member : store.members()) {
            if (member.id.equals(id)) {
                return member;
            }
        }
        return null;
    }
}
