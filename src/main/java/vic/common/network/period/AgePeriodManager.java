/*
 * Records when each key was last stamped. Timestamps live in a static in-memory map and, for keys
 * with a disk period, also in SharedPreferences so they outlast the process. Lookups check memory
 * first and then fall back to the preferences.
 */
package vic.common.network.period;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

public class AgePeriodManager {

    /**
     * 缓存键值的内存中的时间戳
     */
    private static HashMap<String, Long> cache = new HashMap<String, Long>();
    private static SharedPreferences sp;

    /**
     * An empty name leaves any earlier preferences in place, so disk stamps still go there.
     */
    public static void initialize(Context context, String APP_PATH) {
        cache.clear();
        if (!TextUtils.isEmpty(APP_PATH)) {
            sp = context.getSharedPreferences(APP_PATH, Context.MODE_PRIVATE);
        }
    }

    public static void putAge(String key, AgePeriod period) {
        long ts = System.currentTimeMillis();
        cache.put(key, ts);

        if (period.type == AgePeriod.PeriodType.Disk) {
            if (sp != null) {
                sp.edit().putLong(key, ts).commit();
            }
        }
    }

    /**
     * Returns 0 when the key was never stamped; a stored 0 counts as missing.
     */
    public static long getAgeTimestamp(String key) {
        if (cache.containsKey(key)) {
            return cache.get(key);
        } else {
            if (sp != null) {
                long ts = sp.getLong(key, 0);
                if (ts != 0) {
                    cache.put(key, ts);
                    return ts;
                }
            }
        }
        return 0;
    }
}
