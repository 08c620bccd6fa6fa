/*
 * Carries an error code, a message and an optional cause for the live module. Zero means success,
 * and the listed negative codes are local failures. The getNewError factories pick a constructor:
 * an LPException keeps its own code and message and is stored as the cause, while any other
 * Throwable becomes CODE_ERROR_UNKNOWN and takes the throwable's message.
 */
package com.dravenix.live_android_pro.error;

/**
 * 错误对象
 */
public class LPError {

    /**
     * 没有错误
     */
    public static final int CODE_ERROR_SUCCESS = 0;
    /**
     * app WEBSOCKET网络连接失败
     */
    public static final int CODE_ERROR_NETWORK_FAILURE = -1;

    /**
     * app移动网络连接失败
     */
    public static final int CODE_ERROR_NETWORK_MOBILE = -2;
    /**
     * app WIFI网络连接失败
     */
    public static final int CODE_ERROR_NETWORK_WIFI = -3;
    /**
     * 未知错误
     */
    public static final int CODE_ERROR_UNKNOWN = -4;
    /**
     * Json解析失败
     */
    public static final int CODE_ERROR_JSON_PARSE_FAIL = -5;
    /**
     * 无效的参数
     */
    public static final int CODE_ERROR_INVALID_PARAMS = -6;
    /**
     * 服务器连接失败
     */
    public static final int CODE_ERROR_ROOMSERVER_FAILED = -7;

    public static final int CODE_ERROR_OPEN_AUDIO_RECORD_FAILED = -8;
    public static final int CODE_ERROR_OPEN_AUDIO_Camera_FAILED = -9;
    /**
     * 超过最大用户数
     */
    public static final int CODE_ERROR_MAX_STUDENT = -10;
    /**
     * 错误代码
     */
    private long code;
    /**
     * 错误消息
     */
    private String message;

    /**
     * 错误异常
     */
    private Throwable exception;

    /**
     * Both message and exception stay null.
     */
    public LPError(long code) {
        this.code = code;
    }

    public LPError(long code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Reads e.getMessage() right away, so e must not be null.
     */
    public LPError(long code, Throwable e) {
        this.code = code;
        this.exception = e;
        this.message = e.getMessage();
    }

    public static LPError getNewError(long code) {
        return new LPError(code);
    }

    public static LPError getNewError(long code, String message) {
        return new LPError(code, message);
    }

    /**
     * For example, an LPException with code -6 and message "bad" gives an error with code -6,
     * message "bad" and that exception as cause. A plain exception gives code -4.
     */
    public static LPError getNewError(Throwable e) {
        if (e instanceof LPException) {
            LPException exception = (LPException) e;
            LPError error = new LPError(exception.getErrorCode(), exception.getMessage());
            error.setException(e);
            return error;
        } else {
            return new LPError(CODE_ERROR_UNKNOWN, e);
        }
    }

    /**
     * Same as the Throwable constructor; the int code widens to long.
     */
    public static LPError getNewError(int code, Throwable e) {
        return new LPError(code, e);
    }

    public void setCode(long code) {
        this.code = code;
    }

    public long getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setException(Throwable e) {
        this.exception = e;
    }

    public Throwable getException() {
        return exception;
    }
}
