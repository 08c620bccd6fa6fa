/*
 * Defines a checked exception that carries a numeric error code alongside its message, fixed at
 * construction and read through getErrorCode.
 */
package com.dravenix.live_android_pro.error;

/**
 * 带错误码的异常，LPError.getNewError 会保留它的错误码
 */
public class LPException extends Exception {

    private final long errorCode;

    public LPException(long errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public long getErrorCode() {
        return errorCode;
    }
}
