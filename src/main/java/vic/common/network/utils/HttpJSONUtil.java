/*
 * Parses JSON text into the requested class with fastjson, turning any failure into a
 * ParseException that carries the cause's message and the offending content.
 */
package vic.common.network.utils;

import com.alibaba.fastjson.JSON;

import vic.common.network.exception.ParseException;

public class HttpJSONUtil {

	/**
	 * 将JSON数据解析成指定类型的对象
	 * @param jsonObject
	 */
	public static <T> T consume(Class<T> tClass, String jsonObject) throws ParseException {
		try {
			T t = JSON.parseObject(jsonObject, tClass);
			return t;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ParseException(e.getMessage() + "\n" +
					"error parse JSON content:" + jsonObject);
		}
	}
	
}
