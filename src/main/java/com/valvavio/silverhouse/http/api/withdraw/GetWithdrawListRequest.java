/*
 * Describes a paged withdrawal-list query. It uses a fixed endpoint and holds the page size, page
 * number, year, month and user id as plain fields with getters and setters.
 */
package com.valvavio.silverhouse.http.api.withdraw;

import com.hjq.http.config.IRequestApi;

public class GetWithdrawListRequest implements IRequestApi {

    /**
     * Defaults to 20 rows per page unless setPageSize changes it; current, month and year stay 0
     * and userId stays null until they are set.
     */
    private int pageSize = 20;
    private int current;
    private int month;
    private String userId;
    private int year;


    public int getCurrent() {
        return current;
    }

    public int getMonth() {
        return month;
    }

    @Override
    public String getApi() {
        return "user-withdraw/getUserWithdrawList";
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getUserId() {
        return userId;
    }

    public int getYear() {
        return year;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
