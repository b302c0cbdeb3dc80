/*
 * Has the same paged shape as MemberRecordPage, but the records list holds
 * HealthRoleWithdrawalRecord items, and ProfitSummary carries one of these under its data key. The
 * paging counts are stored as received with no cross-check, and a missing records key leaves the
 * list null rather than empty.
 */
package app.model2;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartnerRecordPage {

    @SerializedName("total")
    private int total;
    @SerializedName("size")
    private int size;
    @SerializedName("current")
    private int current;
    @SerializedName("searchCount")
    private boolean searchCount;
    @SerializedName("pages")
    private int pages;
    /**
     * Typed List<?>, so Gson builds plain values: maps for objects, Doubles for numbers and
     * Strings for text.
     */
    @SerializedName("orders")
    private List<?> orders;
    @SerializedName("records")
    private List<HealthRoleWithdrawalRecord> records;

    /**
     * A new Gson on each call binds the whole page, including every record. Null or empty text
     * yields null, and bad JSON throws JsonSyntaxException.
     */
    public static PartnerRecordPage fromJson(String jsonData) {
        return new Gson().fromJson(jsonData, PartnerRecordPage.class);
    }

    public int getCurrent() {
        return current;
    }

    public List<?> getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

    public List<HealthRoleWithdrawalRecord> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean getSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setOrders(List<?> orders) {
        this.orders = orders;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<HealthRoleWithdrawalRecord> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
