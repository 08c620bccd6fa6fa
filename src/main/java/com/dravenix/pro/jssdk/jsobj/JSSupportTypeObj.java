/*
 * Answers a payment-type query. It copies the request's token key and callback name into a
 * BaseModelBean, adds the supported pay type that the listener reports, and returns the result as
 * Gson JSON.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.google.gson.Gson;
import com.dravenix.pro.jssdk.beans.BaseModelBean;
import com.dravenix.pro.jssdk.beans.PayType;
import com.dravenix.pro.jssdk.beans.PayTypeBean;

public class JSSupportTypeObj {

    private JSSupportTypeListener listener;

    public JSSupportTypeListener getListener() {
        return listener;
    }

    public void setListener(JSSupportTypeListener listener) {
        this.listener = listener;
    }

    public String supportPayType(PayTypeBean payTypeBean) {
        BaseModelBean baseModelBean = new BaseModelBean();
        Gson gson = new Gson();

        // payTypeBean must not be null, because its fields are read before anything else.
        baseModelBean.setTokenKey(payTypeBean.getTokenKey());
        baseModelBean.setCallbackName(payTypeBean.getCallbackName());
        baseModelBean.setSuccess(true);

        // Success starts as true and changes to false only here, when no listener is set; the JSON
        // then carries an error message and no data.
        if (listener != null) {
            baseModelBean.setSuccess(true);
            PayType payType = new PayType();
            payType.setSupportPayType(listener.supportPayType());
            baseModelBean.setData(payType);
        } else {
            baseModelBean.setSuccess(false);
            baseModelBean.setErrMsg("回调没有设置,无法获取返回值!");
        }

        return gson.toJson(baseModelBean);
    }

}
