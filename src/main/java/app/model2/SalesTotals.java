/*
 * Holds three sales counts read by Gson. Each is an int, so a JSON value with a fraction fails the
 * parse, and a missing key leaves 0.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class SalesTotals {

    /**
     * A zero here may mean the payload omitted monthTotal. The same holds for dayTotal and
     * vipTotal.
     */
    @SerializedName("monthTotal")
    private int monthTotal;
    @SerializedName("dayTotal")
    private int dayTotal;
    @SerializedName("vipTotal")
    private int vipTotal;

    public int getDayTotal() {
        return dayTotal;
    }

    public int getMonthTotal() {
        return monthTotal;
    }

    public int getVipTotal() {
        return vipTotal;
    }

    public void setDayTotal(int dayTotal) {
        this.dayTotal = dayTotal;
    }

    public void setMonthTotal(int monthTotal) {
        this.monthTotal = monthTotal;
    }

    public void setVipTotal(int vipTotal) {
        this.vipTotal = vipTotal;
    }
}
