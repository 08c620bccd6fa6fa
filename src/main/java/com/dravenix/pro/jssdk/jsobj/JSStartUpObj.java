/*
 * Passes start-up tab settings in both directions. setStartUp hands a StartUpBean to the
 * registered JSSetStartUpListener. getStartUpStr reads the saved tab tag and turns it into one of
 * the integer type constants. It returns that value as Gson JSON, inside a BaseModelBean marked
 * successful.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.google.gson.Gson;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.jssdk.beans.BaseModelBean;
import com.dravenix.pro.jssdk.beans.GetStartUpTypeBean;
import com.dravenix.pro.jssdk.beans.StartUpBean;
import com.dravenix.pro.jssdk.listener.JSGetStartUpListener;
import com.dravenix.pro.jssdk.listener.JSSetStartUpListener;
import com.pridevik.managers.PrefsManager;

public class JSStartUpObj {

    public static final int START_UP_TYPE_NONE = -1;
    public static final int START_UP_TYPE_METRO = 0;
    public static final int START_UP_TPYE_BOX_OFFICE = 1;
    public static final int START_UP_TYPE_PURCHASES = 2;
    public static final int START_UP_TYPE_STORE = 3;

    private JSSetStartUpListener listener;

    private JSGetStartUpListener getStartUpListener;


    public JSSetStartUpListener getListener() {
        return listener;
    }

    public void setListener(JSSetStartUpListener listener) {
        this.listener = listener;
    }

    public void setStartUp(StartUpBean bean) {
        // With no listener registered, the bean is dropped without any error.
        if (listener != null) {
            listener.setStartUp(bean);
        }
    }

    public void setGetStartUpListener(JSGetStartUpListener getStartUpListener) {
        this.getStartUpListener = getStartUpListener;
    }

    // Maps the stored tab tag to a start-up type
    public int getStartUp() {
        // Each call also writes the "TAB" preference into the shared Constants.currentTag, so any
        // code reading that field sees the value from the latest lookup.
        Constants.currentTag = PrefsManager.getInstance().getString("TAB");
        if ("tab_home".equals(Constants.currentTag)) {
            return START_UP_TYPE_METRO;
        }
        else if ("tab_boxoffice".equals(Constants.currentTag)) {
            return START_UP_TPYE_BOX_OFFICE;
        }
        else if ("tab_purchase".equals(Constants.currentTag)) {
            return START_UP_TYPE_PURCHASES;
        }
        else if ("tab_me".equals(Constants.currentTag)) {
            return START_UP_TYPE_STORE;
        }
        else {
            return START_UP_TYPE_METRO;
        }
    }

    public String getStartUpStr() {
        BaseModelBean baseModelBean = new BaseModelBean();
        Gson gson = new Gson();

        baseModelBean.setErrMsg("");
        baseModelBean.setSuccess(true);

        GetStartUpTypeBean getStartUpTypeBean = new GetStartUpTypeBean();
        // Building the string runs getStartUp, so it also refreshes Constants.currentTag; for
        // example, a stored "tab_purchase" yields startUpType 2.
        getStartUpTypeBean.setStartUpType(getStartUp());
        baseModelBean.setData(getStartUpTypeBean);

        return gson.toJson(baseModelBean);
    }

}
