/*
 * Gson reads the reply's "data" object into Page, whose "records" list holds each sub-member's
 * name, phone and money. When a key is absent, the field keeps its Java default: null for objects,
 * 0.0 for money.
 */
package app.shared.base.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The sub-member list reply's data: one page ("data") of sub-member records.
 */
public class SubMemberResponse {

    @SerializedName("data")
    private Page data;

    public Page getData() {
        return data;
    }

    public static class Page {

        @SerializedName("records")
        private List<Record> records;

        public List<Record> getRecords() {
            return records;
        }

        public static class Record {

            @SerializedName("name")
            private String name;
            @SerializedName("phone")
            private String phone;
            /**
             * A primitive, so a missing or null "money" reads as 0.0 rather than null.
             */
            @SerializedName("money")
            private double money;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public double getMoney() {
                return money;
            }
        }
    }
}
