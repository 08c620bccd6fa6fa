/*
 * Turns JSON text into an object of the class given at construction, using fastjson, and returns
 * null for null input.
 */
package vic.common.network.parser;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;

public class JSONParser<T> implements Parser<T> {

    private Class<?> clazz;

    public JSONParser(Class<?> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T parse(String content) throws JSONException {
        if (content == null) {
            return null;
        }
        T t = (T) JSON.parseObject(content, clazz);
        return t;
    }

}
