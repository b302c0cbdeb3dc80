package com.valvavio.silverhouse.http.api.withdraw;

import c.m.d.i.c_2;
import c.m.d.i.m;
import c.m.d.m.a_2;

public class UserWithdrawListRequest implements c_2, m {

    private String userId;
    private int current;
    private int size = 20;
    private int year;
    /**
     * Held as text so the zero-padded form from setMonth is what gets read back.
     */
    private String month;


    @Override
    public String c() {
        return "user-withdraw/getUserWithdrawList";
    }

    @Override
    public a_2 d() {
        return a_2.FORM;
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
        // Zero-pads to two digits: 3 becomes "03", 12 stays "12", and 100 keeps all three digits.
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
