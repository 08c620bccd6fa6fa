/*
 * Asks a remote city-lookup endpoint which city a coordinate pair falls in. On a usable reply it
 * stores the city id and name in the shared ProApplication fields normalCityId and normalCityName,
 * where other code reads them. The call is asynchronous: requestLoc only queues the request, and
 * the listener runs later.
 */
package com.dravenix.pro.cn.utils;

import com.dravenix.pro.bean.LocationRawBean;
import com.dravenix.pro.cn.ProApplication;
import com.pridevik.managers.LogManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

public class MtimeUtils {

    public static void requestLoc(Double longitude, Double latitude, String cityName) {

        String url = "http://api.m.cinemaapp.example/GetCityByLongitudelatitude.api?";

        Request<String> request = NetJSONManager.get(url);


        NetResponseListener<LocationRawBean> responseListener =
                new NetResponseListener<LocationRawBean>() {
                    @Override
                    public void onSucceed(LocationRawBean response) {

                        // A null response also fails this check, so nothing is stored.
                        if (!(response instanceof LocationRawBean)){
                            return;
                        }

                        // Both fields must be present; a partial reply leaves the previously
                        // stored city unchanged.
                        if (response.getCityId() == null || response.getName() == null){
                            return;
                        }

                        LogManager.d("baidu request location successed.");

                        ProApplication.getInstance().normalCityId = response.getCityId();
                        ProApplication.getInstance().normalCityName = response.getName();

                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        LogManager.d("baidu request location failed.");
                    }
                };

        // String.valueOf turns a null Double into the text "null" rather than throwing.
        request.add("longitude", String.valueOf(longitude));
        request.add("latitude", String.valueOf(latitude));
        request.add("cityName", cityName);

        NetJSONManager.getInstance().add(request,responseListener,LocationRawBean.class);

    }
}
