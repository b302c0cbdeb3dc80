/*
 * An HttpException subtype that carries only a message and adds no fields or behaviour.
 */
package com.valvavio.silverhouse.http.exception;

import com.hjq.http.exception.HttpException;

public class KickOutException extends HttpException {
    /**
     * @param message 错误信息
     */
    public KickOutException(String message) {
        super(message);
    }
}
