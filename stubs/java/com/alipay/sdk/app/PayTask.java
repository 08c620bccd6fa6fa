// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served): keeps each order string and answers every payment unpaid; no Alipay client, no network.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** The result an unpaid order gets (status 6001: the user left the payment). */
    public static final String RESULT_UNPAID = "resultStatus={6001};memo={未支付};result={}";

    /** The last order string handed to pay, readable by tests. */
    public static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /** Called off the main thread, like the real SDK; returns the result string of the payment. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        return RESULT_UNPAID;
    }
}
