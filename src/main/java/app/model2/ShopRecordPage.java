/*
 * Another page of records, here FeedbackRecord items, with the same total, size, current,
 * searchCount and pages fields as the other page classes. It has no fromJson of its own, so it is
 * filled by Gson when bound directly or inside an enclosing object, or through its setters.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopRecordPage {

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
     * As List<?>, orders receives generic Gson values such as maps and Doubles rather than typed
     * objects.
     */
    @SerializedName("orders")
    private List<?> orders;
    /**
     * A missing records key leaves null, so readers must check before iterating.
     */
    @SerializedName("records")
    private List<FeedbackRecord> records;


    public int getCurrent() {
        return current;
    }

    public List<?> getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

    public List<FeedbackRecord> getRecords() {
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

    public void setRecords(List<FeedbackRecord> records) {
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
