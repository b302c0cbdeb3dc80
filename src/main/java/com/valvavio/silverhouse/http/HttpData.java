/*
 * Generic response envelope: code holds the server status, data the payload of type T, and msg a
 * message. isSuccess tests for code 200 and isLoginExpired tests for code 1001.
 */
package com.valvavio.silverhouse.http;

public class HttpData<T> {
    private int code;
    private T data;
    private String msg;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return code == 200;
    }
    public boolean isLoginExpired() {
        return code == 1001;
    }
}
