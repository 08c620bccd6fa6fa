/*
 * Holds an error code, a message and an interceptEvent flag; the constructor leaves interceptEvent
 * false.
 */
package vic.common.network;

/**
 * handleError 的结果：错误码、提示文字，interceptEvent 为 true 时不再回调监听的 onFailure。
 */
public class HttpError {

    public int code;

    public String message;

    public boolean interceptEvent;

    public HttpError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
