/*
 * Runs an Alipay PayTask on a new background thread, one per pay call. The raw result string is
 * then posted back to the UI thread and handed to the listener inside a PayCompleteBean with pay
 * type 2.
 */
package com.dravenix.pro.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.dravenix.pro.jssdk.beans.PayCompleteBean;
import com.pridevik.managers.LogManager;

/**
 * 支付宝支付：在子线程调起支付，结果（原样字符串）在主线程回调
 */
public class MTAlipay {

    /** H5Pay 中支付宝的支付类型 */
    public static final int PAY_TYPE_ALIPAY = 2;

    private final Activity activity;
    private final OnAlipayListener listener;

    public MTAlipay(Activity activity, OnAlipayListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * @param orderInfo 服务端签好名的订单串
     */
    public void pay(final String orderInfo) {
        // PayTask.pay blocks until the payment flow ends, so it is kept off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                // The true argument asks the SDK to show its loading indicator.
                final String result = payTask.pay(orderInfo, true);
                LogManager.d("checkJSSDK", "alipay result:" + result);
                // The listener runs on the UI thread, so it may update views directly.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With a null listener the result is only logged.
                        if (listener != null) {
                            PayCompleteBean payCompleteBean = new PayCompleteBean();
                            payCompleteBean.setPayType(PAY_TYPE_ALIPAY);
                            payCompleteBean.setPayResult(result);
                            listener.onResult(payCompleteBean);
                        }
                    }
                });
            }
        }).start();
    }

    public interface OnAlipayListener {
        void onResult(PayCompleteBean payCompleteBean);
    }
}
