// Part of the backend stand-in (see BackendServer): the members' withdrawals (user-withdraw/*), each
// kept with the withdrawal channel (bank card) it goes to. Tests read and change the records here.
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class WithdrawData {

    /** A withdrawal as the API sends it (the JSON names of the app's HealthRoleWithdrawalRecord) */
    public static final class Withdrawal {
        public String id;
        public String userId;
        public String userName;
        public double amount;
        /** the member's balance after this withdrawal */
        public double userBalance;
        public String userWithdrawChannelsId;
        public String userWithdrawChannelsName;
        public String userWithdrawChannelsNumber;
        /** 1 = under review, 2 = paid out, 3 = failed */
        public int status;
        public long createTime;
        /** when it was paid out (the second approval) */
        public long twoTime;
    }

    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private long lastId;

    /** Stores a new withdrawal (under review) of the member to the channel */
    public synchronized Withdrawal add(Member member, double amount, String channelId, String channelName, String channelNumber) {
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.id = String.valueOf(++lastId);
        withdrawal.userId = member.id;
        withdrawal.userName = member.name;
        withdrawal.amount = amount;
        withdrawal.userBalance = member.cash;
        withdrawal.userWithdrawChannelsId = channelId;
        withdrawal.userWithdrawChannelsName = channelName;
        withdrawal.userWithdrawChannelsNumber = channelNumber;
        withdrawal.status = 1;
        withdrawal.createTime = System.currentTimeMillis();
        withdrawals.add(withdrawal);
        return withdrawal;
    }

    public synchronized Withdrawal byId(String id) {
        for (Withdrawal withdrawal : withdrawals) {
            if (withdrawal.id.equals(id)) {
                return withdrawal;
            }
        }
        return null;
    }

    /** The member's withdrawals made in the month (1-12) of the year, newest first */
    public synchronized List<Withdrawal> list(String userId, int year, int month) {
        List<Withdrawal> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (Withdrawal withdrawal : withdrawals) {
            calendar.setTimeInMillis(withdrawal.createTime);
            if (withdrawal.userId.equals(userId) && calendar.get(Calendar.YEAR) == year
                    && calendar.get(Calendar.MONTH) + 1 == month) {
                list.add(0, withdrawal);
            }
        }
        return list;
    }
}
