/*
 * Holds four commission totals bound from JSON as doubles: team, daily, monthly and personal. No
 * sum of them or relation between them is computed or checked here, and a missing key reads as
 * 0.0, which can't be told apart from a real zero.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class CommissionStats {
    /**
     * These are binary doubles, so amounts such as 0.1 are not stored exactly and need formatting
     * for display.
     */
    @SerializedName("teamAmount")
    private double teamAmount;
    @SerializedName("dailyAmount")
    private double dailyAmount;
    @SerializedName("monthlyAmount")
    private double monthlyAmount;
    @SerializedName("personalAmount")
    private double personalAmount;

    public double getDailyAmount() {
        return dailyAmount;
    }

    public double getMonthlyAmount() {
        return monthlyAmount;
    }

    public double getPersonalAmount() {
        return personalAmount;
    }

    public double getTeamAmount() {
        return teamAmount;
    }

    public void setDailyAmount(double dailyAmount) {
        this.dailyAmount = dailyAmount;
    }

    public void setMonthlyAmount(double monthlyAmount) {
        this.monthlyAmount = monthlyAmount;
    }

    public void setPersonalAmount(double personalAmount) {
        this.personalAmount = personalAmount;
    }

    public void setTeamAmount(double teamAmount) {
        this.teamAmount = teamAmount;
    }
}
