/*
 * Holds a page size that defaults to 20 and a private page counter.
 */
package com.valvavio.silverhouse.http.manager;

public class DataManager {
    public int pageSize = 20;
    private int page;
}
