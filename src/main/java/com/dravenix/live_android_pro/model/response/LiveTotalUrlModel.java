/*
 * Groups the original, standard-definition and high-definition stream variants. getModel prefers
 * hd, then sd, then ori, and returns null only when all three are null.
 */
package com.dravenix.live_android_pro.model.response;

import com.dravenix.live_android_pro.base.LPBaseModel;

public class LiveTotalUrlModel extends LPBaseModel {

    /**
     * 默认  原始流
     */
    public LiveUrlModel ori;
    /**
     * 标清 sd
     */
    public LiveUrlModel sd;
    /**
     * 高清 hd
     */
    public LiveUrlModel hd;

    public LiveUrlModel getModel() {
        if (hd != null) {
            return hd;
        } else if (sd != null) {
            return sd;
        } else {
            return ori;
        }
    }
}
