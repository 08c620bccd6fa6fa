/*
 * Single callback receiving a ShareArgBean to share content.
 */
package com.dravenix.jssdk.listener;

import com.dravenix.jssdk.beans.ShareArgBean;

public interface JSShareListener {
    void shareTo(ShareArgBean shareBean);
}
