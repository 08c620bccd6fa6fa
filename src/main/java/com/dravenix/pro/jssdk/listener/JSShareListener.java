/*
 * Callback delivering a ShareArgBean to the implementer through shareTo.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.ShareArgBean;

public interface JSShareListener {

    void shareTo(ShareArgBean bean);
}
