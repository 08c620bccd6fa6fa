/*
 * Carries an H5 payment through two steps. h5Pay records the callback name, token key and pay type
 * from the request and hands the request to the listener. payComplate later builds a Gson JSON
 * result from those stored values. h5Pay must run first, otherwise the result carries pay type 0
 * and no callback details.
 */
package com.dravenix.pro.jssdk.jsobj;

import android.app.Activity;

import com.google.gson.Gson;
import com.dravenix.pro.jssdk.beans.BaseModelBean;
import com.dravenix.pro.jssdk.beans.H5PayBean;
import com.dravenix.pro.jssdk.beans.H5PayBussinessBean;
import com.dravenix.pro.jssdk.beans.PayCompleteBean;
import com.dravenix.pro.jssdk.listener.JSH5PayListener;

public class JSH5PayObj {

    private String callbackName;

    private JSH5PayListener listener;

    private int payType;

    private String tokenKey;

    private Activity context;

    public void setCallbackName(String callbackName) {

        this.callbackName = callbackName;

    }

    public String getCallbackName() {

        return callbackName;

    }

    public JSH5PayObj(Activity context) {

        this.context = context;

    }

    public String payComplate(PayCompleteBean bean) {

        BaseModelBean baseModelBean = new BaseModelBean();

        Gson gson = new Gson();

        if (bean != null) {

            bean.setPayType(this.payType);

            baseModelBean.setData(bean);

            baseModelBean.setSuccess(true);
        } else {

            baseModelBean.setSuccess(false);

            baseModelBean.setErrMsg("数据为空");
        }

        // Both values must be set for either to be echoed.
        if (this.callbackName != null && this.tokenKey != null) {

            baseModelBean.setCallbackName(this.callbackName);

            baseModelBean.setTokenKey(this.tokenKey);

        }

        return gson.toJson(baseModelBean);

    }

    public void setListener(JSH5PayListener listener) {

        this.listener = listener;

    }

    public JSH5PayListener getListener() {

        return listener;

    }

    public void h5Pay(H5PayBean bean) {

        // callbackName和tokenKey在支付后的js回调里要用到
        if (listener != null) {

            // Stored only when a listener exists, so without one any earlier values remain for
            // payComplate.
            this.callbackName = bean.getCallbackName();

            this.tokenKey = bean.getTokenKey();

            H5PayBussinessBean businessParameters = bean.getBusinessParameters();

            // Expects a non-null bean with non-null business parameters. The pay type is copied
            // into the completion bean later.
            this.payType = businessParameters.getPayType();

            listener.onPay(bean);

        }

    }

}
