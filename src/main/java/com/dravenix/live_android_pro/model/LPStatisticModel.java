/*
 * Holds one statistics event: a path key plus separate parameter strings for the Baidu and Umeng
 * trackers, with baidu_id preset by the field initializer in both constructors.
 */
package com.dravenix.live_android_pro.model;

import com.dravenix.live_android_pro.base.LPBaseModel;

public class LPStatisticModel extends LPBaseModel {

    public String baidu_id = "10119";
    /**
     * 唯一标识 如"BaiduStats_AppView_004"
     */
    public String path;

    /**
     * baidu统计需要的字段
     */
    public String baidu_params;

    /**
     * 友盟统计需要的字段
     */
    public String params;


    public LPStatisticModel() {
    }

    public LPStatisticModel(String path, String params, String baidu_params) {
        this.path = path;
        this.params = params;
        this.baidu_params = baidu_params;
    }

}
