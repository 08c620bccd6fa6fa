// Stand-in for the Pili player's AVOptions (PLDroidPlayer, not served): integer options by name.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {

    private final Map<String, Integer> values = new HashMap<>();

    public AVOptions() {
    }

    public void setInteger(String key, int value) {
        values.put(key, value);
    }

    public int getInteger(String key, int defaultValue) {
        Integer v = values.get(key);
        return v == null ? defaultValue : v;
    }
}
