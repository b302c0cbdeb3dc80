package com.valvavio.silverhouse.http.exception;

import c.m.d.j.c_2;

/**
 * Carries only a message, passed straight to the parent exception type.
 */
public class KickOutException extends c_2 {
    /**
     * @param message 错误信息
     */
    public KickOutException(String message) {
        super(message);
    }
}
