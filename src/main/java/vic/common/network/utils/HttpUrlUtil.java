package vic.common.network.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public class HttpUrlUtil {

	public static final String URL_A= "&";
	public static final String URL_C= "?";
	public static final String URL_E= "=";
	
	/** 
	 * 得到URL与参数字符串的连接数据 
	 *  
	 * @param url 
	 * @param params 
	 * @return 
	 */ 
	public static String getUrlWithParams(String url, String params) { 
		String result = url; 
		// Empty or null params return url unchanged.
		if (!TextUtils.isEmpty(params)) { 
			StringBuilder sb = new StringBuilder(); 
			sb.append(url); 
			// With no '?', one is added; an existing query gets '&' unless it ends in '?'. For
			// example, "a?x=1" plus "y=2" gives "a?x=1&y=2".
			if(url.indexOf(URL_C) == -1){ 
				sb.append(URL_C); 
			} else if(!url.endsWith(URL_C)){ 
				sb.append(URL_A); 
			} 
			sb.append(params); 
			result = sb.toString(); 
		} 
		return result; 
	} 

	/** 
	 * 将提交数据组成http提交数据信息 
	 *  
	 * @param nameValuePairs 
	 * @return 
	 */ 
	public static String getParamsString(List<NameValuePair> nameValuePairs) { 
		StringBuilder sb = new StringBuilder();
		if (nameValuePairs != null) { 
			for (NameValuePair nameValuePair : nameValuePairs) { 
				if(sb.length() > 0){ 
					sb.append(URL_A); 
				} 
				String name = Uri.encode(nameValuePair.getName()); 
				String value = Uri.encode(nameValuePair.getValue()); 
				// Names and values are URL encoded before joining, and a null one appends the text "null".
				sb.append(name).append(URL_E).append(value); 
			} 
		} 
		return sb.toString(); 
	} 
	
}
