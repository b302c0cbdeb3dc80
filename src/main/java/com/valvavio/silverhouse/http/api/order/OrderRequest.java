/*
 * Describes a paged query of the current user's orders with status, type and date filters. The
 * user id is read from UserUtil inside getApi, so it goes into the path and not among the fields.
 */
package com.valvavio.silverhouse.http.api.order;

import com.hjq.http.config.IRequestApi;

import com.valvavio.silverhouse.compat.UserUtil;

public class OrderRequest implements IRequestApi {

    private int current;
    private String endTime;
    private String month;
    /**
     * Page size defaults to 20; current, status and type default to 0, and the date strings
     * default to null.
     */
    private int size = 20;
    private String startTime;
    private int status;
    private int type;
    private String year;

    public int getCurrent() {
        return current;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public String getApi() {
        // TradeOrdersRequest builds this same path; the two classes differ only in which filter
        // fields they carry.
        return "user-order/getOrderByUserId/" + UserUtil.getInstance().getUserId();
    }

    public String getMonth() {
        return month;
    }

    public int getSize() {
        return size;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getYear() {
        return year;
    }

    /**
     * No bounds are checked, so a negative page number is stored as given.
     */
    public void setCurrent(int current) {
        this.current = current;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
