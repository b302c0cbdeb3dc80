/*
 * Static helpers turn model getters into display text. Amounts go through NumberUtils.format with
 * two fraction digits; the member counts go through String.valueOf. Each argument must be
 * non-null, since a getter is called on it directly.
 */
package app.util;

import com.blankj.utilcode.util.NumberUtils;

import app.model2.CommissionStats;
import app.model2.MemberInfo2;
import app.model2.SalesTotals;

/**
 * Texts of the member's figures: amounts with two decimals, member counts as whole numbers.
 */
public class UserTextFormatter {

    public static String formatPersonal(CommissionStats stats) {
        return NumberUtils.format(stats.getPersonalAmount(), 2);
    }

    public static String formatTeam(CommissionStats stats) {
        return NumberUtils.format(stats.getTeamAmount(), 2);
    }

    public static String formatDaily(CommissionStats stats) {
        return NumberUtils.format(stats.getDailyAmount(), 2);
    }

    public static String formatMonthly(CommissionStats stats) {
        return NumberUtils.format(stats.getMonthlyAmount(), 2);
    }

    public static String formatMemberTotal(SalesTotals totals) {
        // String.valueOf adds no rounding, grouping or padding, so the text is the getter's value
        // as it stands.
        return String.valueOf(totals.getVipTotal());
    }

    public static String formatMemberMonth(SalesTotals totals) {
        return String.valueOf(totals.getMonthTotal());
    }

    public static String formatMemberToday(SalesTotals totals) {
        return String.valueOf(totals.getDayTotal());
    }

    /** 累计收益 */
    public static String formatIncome(MemberInfo2 info) {
        return NumberUtils.format(info.getCumulativeIncome(), 2);
    }

    /** 可提现: the cash balance. */
    public static String formatWithdrawMoney(MemberInfo2 info) {
        return NumberUtils.format(info.getCash(), 2);
    }

    /** 已提现 */
    public static String formatWithdrawCount(MemberInfo2 info) {
        // Despite the method's name, this formats the withdrawn amount with two decimals, like the
        // other money figures.
        return NumberUtils.format(info.getWithdrawn(), 2);
    }
}
