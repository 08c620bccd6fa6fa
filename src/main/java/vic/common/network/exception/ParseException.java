/*
 * Checked exception carrying a message for data that could not be parsed.
 */
package vic.common.network.exception;

/**
 * 数据解析异常
 */
public class ParseException extends Exception {

    public ParseException(String message) {
        super(message);
    }
}
