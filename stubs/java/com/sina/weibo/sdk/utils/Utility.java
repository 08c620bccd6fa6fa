// Stand-in for the Weibo share SDK (old com.sina.weibo.sdk share API, not served): helpers.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
