/*
 * Pairs a PartnerRecordPage under data with an overall totalAmount. fromJson binds the nested page
 * in one pass through Gson reflection, without calling PartnerRecordPage.fromJson, and a missing
 * data key leaves null.
 */
package app.model2;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ProfitSummary {

    @SerializedName("data")
    private PartnerRecordPage data;
    @SerializedName("totalAmount")
    private double totalAmount;

    public static ProfitSummary fromJson(String result) {
        return new Gson().fromJson(result, ProfitSummary.class);
    }
    public PartnerRecordPage getData() {
        return data;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setData(PartnerRecordPage data) {
        this.data = data;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
