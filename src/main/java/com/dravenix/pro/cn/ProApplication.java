/*
 * Application subclass that keeps a static reference to itself and holds process-wide login, user
 * and location fields that other code reads and writes directly; on start it sets up the
 * screen-adaptation layout library with the device size and starts the push SDK in debug mode.
 */
package com.dravenix.pro.cn;

import cn.jpush.android.api.JPushInterface;

import com.library.autolayout.config.AutoLayoutConifg;
import com.dravenix.pro.bean.LocationRawBean;
import com.pridevik.frame.FrameApplication;

public class ProApplication extends FrameApplication {
    private static ProApplication mInstance;
    public static ProApplication getInstance(){return mInstance;}
    //APP状态
    public boolean isLogin;

    public String normalCityId = null;
    public String normalCityName = null;
    public String locationCityId = null;
    public double latitude = 0.0;
    public double longitude = 0.0;
    public LocationRawBean locationCity = null;

    public String KEY_TARGET_ACTIVITY_ID = "target_activity_Id";

    //用户userId
    public int userId;
    //用户名
    public String userName;
    //用户手机号
    public String mobile;
    //商家类型
    public int merchantType;

    @Override
    public void onCreate() {
        super.onCreate();

        AutoLayoutConifg.getInstance().useDeviceSize().init(this);
        // getInstance returns null until this line has run.
        mInstance = this;

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

    }


}
