/*
 * One page of a paged result whose records are HealthRoleWithdrawal items. It is parsed by
 * fromJson or nested as the data of SalesSummary. total, size, current and pages are stored as
 * sent, and nothing here checks that pages fits total and size.
 */
package app.model2;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberRecordPage {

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
     * orders is typed List<?>, so Gson fills it with generic values: JSON objects become maps and
     * numbers become Doubles.
     */
    @SerializedName("orders")
    private List<?> orders;
    @SerializedName("records")
    private List<HealthRoleWithdrawal> records;
    /**
     * Creates a new Gson on each call; null or empty input returns null and malformed JSON throws.
     */
    public static MemberRecordPage fromJson(String jsonData) {
        return new Gson().fromJson(jsonData, MemberRecordPage.class);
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

    public List<HealthRoleWithdrawal> getRecords() {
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

    public void setRecords(List<HealthRoleWithdrawal> records) {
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
