/*
 * Client settings read once at construction: connect and write timeouts of 10 seconds, a read
 * timeout of 30 seconds, and a logging switch and tag.
 */
package vic.common.network;

public class HttpConfig {

    private static final int TIMEOUT = 10;
    private static final int WRITE_TIMEOUT = TIMEOUT;
    private static final int READ_TIMEOUT = 30;

    public int connectTimeoutSeconds = TIMEOUT;
    public int writeTimeOutSeconds = WRITE_TIMEOUT;
    public int readTimeOutSeconds = READ_TIMEOUT;

    public boolean logger; // 是否打印Log
    public String loggerTag; // 打印Log的标签
}
