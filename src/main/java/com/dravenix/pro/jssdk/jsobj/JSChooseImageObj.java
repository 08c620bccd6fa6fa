/*
 * Bridges an image-picking request to a listener and later turns the picked result into a Gson
 * JSON envelope. chooseImage clears the stored token and callback name before forwarding.
 * chooiceImageComplage then refills them from the JSON set via setChooiceImageJson and attaches
 * them to the envelope only when both are present. setChooiceImageJson must therefore run before
 * completion for the callback details to be echoed.
 */
package com.dravenix.pro.jssdk.jsobj;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dravenix.pro.jssdk.beans.BaseModelBean;
import com.dravenix.pro.jssdk.beans.ChooseImageArgBean;
import com.dravenix.pro.jssdk.beans.ChooseImageResultBean;
import com.dravenix.pro.jssdk.listener.JSChooiceImageListener;

import org.json.JSONException;
import org.json.JSONObject;

public class JSChooseImageObj {

    private String token;

    private String callbackName;

    private Context context;

    private String chooiceImageJson;

    private JSChooiceImageListener chooiceImageListener;

    public void setToken(String token) {

        this.token = token;

    }

    public void setCallbackName(String callbackName) {

        this.callbackName = callbackName;

    }

    public String getToken() {

        return token;

    }

    public String getCallbackName() {

        return callbackName;

    }

    public void setChooiceImageListener(JSChooiceImageListener chooiceImageListener) {

        this.chooiceImageListener = chooiceImageListener;
    }

    public JSChooseImageObj(Context context) {

        this.context = context;

    }

    public void chooseImage(ChooseImageArgBean argBean) {

        // Cleared so values from a previous pick are not reused. chooiceImageJson is not cleared,
        // so an older JSON string still refills them at completion.
        this.token = null;

        this.callbackName = null;

        if (chooiceImageListener != null) {

            chooiceImageListener.chooiceImage(argBean);

        }

    }


    public String getChooiceImageJson() {

        return chooiceImageJson;

    }

    public void setChooiceImageJson(String chooiceImageJson) {

        this.chooiceImageJson = chooiceImageJson;

    }

    public String chooiceImageComplage(ChooseImageResultBean resultBean) {

        BaseModelBean baseModelBean = new BaseModelBean();

        Gson gson = new Gson();

        JSONObject jsonObject;

        try {

            if (!TextUtils.isEmpty(chooiceImageJson)) {

                jsonObject = new JSONObject(chooiceImageJson);

                // getString throws when a key is missing. If tokenKey parses but callbackName does
                // not, token is updated while callbackName keeps its old value.
                this.token = jsonObject.getString("tokenKey");

                this.callbackName = jsonObject.getString("callbackName");

            }

        } catch (JSONException e) {

            e.printStackTrace();

        }

        if (token != null && callbackName != null) {

            baseModelBean.setCallbackName(this.callbackName);

            baseModelBean.setTokenKey(this.token);

        }

        if (resultBean != null) {

            baseModelBean.setSuccess(true);

            baseModelBean.setData(resultBean);

            baseModelBean.setErrMsg("");

        } else {

            baseModelBean.setSuccess(false);

            baseModelBean.setData(resultBean);

            baseModelBean.setErrMsg("Result error!");

        }

        return gson.toJson(baseModelBean);

    }

}
