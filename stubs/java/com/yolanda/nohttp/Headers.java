// Stand-in for the NoHttp library (not served): response headers, keys compared without case.
package com.yolanda.nohttp;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Headers {
    private final Map<String, List<String>> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public Headers(Map<String, List<String>> fields) {
        for (Map.Entry<String, List<String>> e : fields.entrySet())
            if (e.getKey() != null) values.put(e.getKey(), e.getValue());
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public String getValue(String key, int index) {
        List<String> list = values.get(key);
        return list == null || list.size() <= index ? null : list.get(index);
    }

    /** The Date header in epoch milliseconds, 0 when absent or unreadable. */
    public long getDate() {
        String date = getValue("Date", 0);
        if (date == null) return 0;
        try {
            return java.time.ZonedDateTime.parse(date, java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME)
                    .toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
