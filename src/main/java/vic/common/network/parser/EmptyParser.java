/*
 * Passes the response text back unchanged, for callers wanting the raw string.
 */
package vic.common.network.parser;

import org.json.JSONException;

public class EmptyParser implements Parser<String> {

	@Override
	public String parse(String content) throws JSONException {
		return content;
	}

}
