/*
 * Holds one stream's urls in three protocols. getUrl returns rtmpUrl if it is non-empty, otherwise
 * flvUrl if that is non-empty, otherwise hlsUrl as it is, which may itself be empty or null.
 */
package com.dravenix.live_android_pro.model.response;

import android.text.TextUtils;

import com.dravenix.live_android_pro.base.LPBaseModel;

public class LiveUrlModel extends LPBaseModel{

    /**
     * 最低优先级的地址
     */
    public String hlsUrl;
    /**
     *  中优先级的地址
     */
    public String flvUrl;
    /**
     * 最高优先级的地址
     */
    public String rtmpUrl;

    public String getUrl(){
        if(!TextUtils.isEmpty(rtmpUrl)){
            return rtmpUrl;
        }else if(!TextUtils.isEmpty(flvUrl)){
            return flvUrl;
        }else{
            return hlsUrl;
        }
    }
}
