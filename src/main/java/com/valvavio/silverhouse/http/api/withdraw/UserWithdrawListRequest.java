/*
 * Describes the withdrawal-list endpoint as a form-encoded request. It holds the user id, page
 * number, page size (default 20), year and a month kept as a two-digit string.
 */
package com.valvavio.silverhouse.http.api.withdraw;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class UserWithdrawListRequest implements IRequestApi, IRequestType {

    private String userId;
    private int current;
    private int size = 20;
    private int year;
    private String month;


    @Override
    public String getApi() {
        return "user-withdraw/getUserWithdrawList";
    }

    @Override
    public BodyType getBodyType() {
        // FORM makes the request send its parameters form-encoded rather than as a JSON body.
        return BodyType.FORM;
    }

    public int getCurrent() {
        return current;
    }

    public String getMonth() {
        return month;
    }

    public int getSize() {
        return size;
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
        // Pads the month to two digits, so 3 becomes "03" and 12 stays "12"; month remains null
        // until this is called.
        this.month = String.format("%02d", month);
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
