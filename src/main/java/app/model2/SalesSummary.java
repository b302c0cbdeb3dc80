/*
 * Wraps a MemberRecordPage under the data key together with a double totalAmount. totalAmount is
 * taken as sent, not summed from the records, and fromJson gives null for null or empty input.
 */
package app.model2;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SalesSummary {

    @SerializedName("data")
    private MemberRecordPage data;
    @SerializedName("totalAmount")
    private double totalAmount;

    public static SalesSummary fromJson(String jsonData) {
        return new Gson().fromJson(jsonData, SalesSummary.class);
    }

    public MemberRecordPage getData() {
        return data;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setData(MemberRecordPage data) {
        this.data = data;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
