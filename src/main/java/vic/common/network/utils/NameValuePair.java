/*
 * Immutable pair of a name string and a value string; the constructor does not check either for
 * null.
 */
package vic.common.network.utils;

/**
 * 请求参数的名值对
 */
public class NameValuePair {

    private final String name;
    private final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
