/*
 * Generic contract that turns response text into a T and is allowed to throw JSONException.
 */
package vic.common.network.parser;

import org.json.JSONException;

/**
 * 把返回的文本解析成对象
 */
public interface Parser<T> {

    T parse(String content) throws JSONException;
}
