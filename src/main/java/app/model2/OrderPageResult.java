/*
 * Wraps one page of order records together with a totalAmount. Unlike OrderListResult, it has no
 * fromJson method, so callers parse it by passing this class to Gson. The nested Page carries the
 * paging numbers and the records list.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderPageResult {

    @SerializedName("data")
    private Page data;
    /**
     * Stays 0.0 when the key is missing. Nothing recomputes it from the records.
     */
    @SerializedName("totalAmount")
    private double totalAmount;

    public Page getData() {
        return data;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setData(Page data) {
        this.data = data;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Static so Gson can create it on its own. Its paging fields are taken as sent and are not
     * derived from records.size().
     */
    public static class Page {

        @SerializedName("current")
        private int current;
        @SerializedName("pages")
        private int pages;
        @SerializedName("searchCount")
        private boolean searchCount;
        @SerializedName("size")
        private int size;
        @SerializedName("total")
        private int total;
        /**
         * Each JSON element becomes an OrderInfo2 when Gson parses the page. The list is null when
         * the key is absent, not empty.
         */
        @SerializedName("records")
        private List<OrderInfo2> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public List<OrderInfo2> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<OrderInfo2> records) {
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
}
