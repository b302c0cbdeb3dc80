/*
 * Parses an order-list response in which amountTotal sits beside a data page. That page holds
 * paging numbers and a list of OrderMember records. One fromJson on the outer type fills the whole
 * tree. Each nested class also offers its own fromJson for parsing just its part.
 * OrderMember.getName swaps a null or empty name for a fixed placeholder, and every other accessor
 * returns the stored value unchanged.
 */
package app.model2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderListResult {

    /**
     * Held as a double. A missing key leaves 0.0, which looks the same as a real total of zero.
     */
    @SerializedName("amountTotal")
    private double amountTotal;
    /**
     * Null when the response has no data key, so callers must check it before reading the page.
     */
    @SerializedName("data")
    private OrderPage data;

    /**
     * Uses a new Gson per call. A null body returns null, and malformed JSON throws
     * JsonSyntaxException instead of returning a partial result.
     */
    public static OrderListResult fromJson(String body) {
        return new Gson().fromJson(body, OrderListResult.class);
    }

    public double getAmountTotal() {
        return amountTotal;
    }

    public OrderPage getData() {
        return data;
    }

    public void setAmountTotal(double amountTotal) {
        this.amountTotal = amountTotal;
    }

    public void setData(OrderPage data) {
        this.data = data;
    }

    /**
     * A paging envelope. total, size, current and pages are copied from the payload as sent and
     * are never checked against the length of records.
     */
    public static class OrderPage {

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
         * The elements have no declared type, so Gson fills them with generic values: maps for
         * JSON objects, Double for numbers and String for strings.
         */
        @SerializedName("orders")
        private List<?> orders;
        /**
         * Null when the key is absent. Otherwise each element becomes an OrderMember in an
         * ArrayList.
         */
        @SerializedName("records")
        private List<OrderMember> records;

        public static OrderPage fromJson(String json) {
            return new Gson().fromJson(json, OrderPage.class);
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

        public List<OrderMember> getRecords() {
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

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<OrderMember> records) {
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

        /**
         * Declared static, so Gson can build it from each records element without an OrderPage
         * instance.
         */
        public static class OrderMember {

            /**
             * Stored as a double, so 15.5 stays 15.5 and 15 reads as 15.0.
             */
            @SerializedName("consumptionAmount")
            private double consumptionAmount;
            @SerializedName("id")
            private String id;
            @SerializedName("mobile")
            private String mobile;
            @SerializedName("name")
            private String name;

            public static OrderMember fromJson(String json) {
                return new Gson().fromJson(json, OrderMember.class);
            }

            public double getConsumptionAmount() {
                return consumptionAmount;
            }

            public String getId() {
                return id;
            }

            public String getMobile() {
                return mobile;
            }

            // Shows a placeholder when no name is set
            public String getName() {
                // TextUtils.isEmpty is true for both null and "". A missing name or an empty
                // string therefore returns the placeholder, while a name of " " is returned
                // unchanged.
                return TextUtils.isEmpty(name) ? "无" : name;
            }

            public void setConsumptionAmount(double consumptionAmount) {
                this.consumptionAmount = consumptionAmount;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
