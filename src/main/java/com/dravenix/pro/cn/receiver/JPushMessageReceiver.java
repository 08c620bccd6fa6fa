/*
 * Handles custom JPush messages: onReceive parses the JSON extra into a JGPushBean, appends each
 * message that parses to the per-user cache, then passes an order message with an orderId to
 * RobOrderDialogActivity, by EventBus when that dialog already listens, otherwise by starting it.
 */
package com.dravenix.pro.cn.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.activity.RobOrderDialogActivity;
import com.dravenix.pro.cn.viewbean.JGPushBean;
import com.google.gson.Gson;
import com.pridevik.managers.LogManager;
import com.pridevik.managers.PrefsManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送的自定义消息：存入当前用户的门店通知（StoresNotificationListActivity 读取），
 * 新订单（messageType 1）弹出抢单框；抢单框已打开时只提示“你有N个新订单”。
 * 附加字段 EXTRA_EXTRA 为 JSON：{"messageType":1,"orderId":"880001","pushDate":秒}
 */
public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        JGPushBean bean = new JGPushBean();
        String orderId = "";
        try {
            // A missing extra parses as an empty object, so messageType becomes 0 and nothing pops
            // up; malformed JSON lands in the catch and the message is dropped without being
            // cached.
            JSONObject extra = new JSONObject(extras.getString(JPushInterface.EXTRA_EXTRA, "{}"));
            bean.setMessageType(extra.optInt("messageType"));
            // Without pushDate the receive time is used, divided by 1000 to match the seconds unit
            // of JGPushBean.
            bean.setPushDate(extra.optLong("pushDate", System.currentTimeMillis() / 1000));
            orderId = extra.optString("orderId");
        } catch (Exception e) {
            LogManager.e(e.toString());
            return;
        }
        String title = extras.getString(JPushInterface.EXTRA_TITLE);
        bean.setTitle(TextUtils.isEmpty(title) ? extras.getString(JPushInterface.EXTRA_MESSAGE) : title);
        saveToCache(bean);

        if (bean.getMessageType() == 1 && !TextUtils.isEmpty(orderId)) {
            // A subscriber means the dialog is already open, so the order goes to it rather than
            // opening a second one.
            if (EventBus.getDefault().hasSubscriberForEvent(RobOrderDialogActivity.RobOrderEvent.class)) {
                EventBus.getDefault().post(new RobOrderDialogActivity.RobOrderEvent(orderId));
            } else {
                Intent dialog = new Intent(context, RobOrderDialogActivity.class);
                dialog.putExtra(RobOrderDialogActivity.ORDERID, orderId);
                // Needed because a BroadcastReceiver context is not an Activity, and starting an
                // activity from it requires a new task.
                dialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(dialog);
            }
        }
    }

    /** 追加到 "push_bean_cache"+userId，格式 "json|json|"（旧的在前） */
    private void saveToCache(JGPushBean bean) {
        String key = "push_bean_cache" + ProApplication.getInstance().userId;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.putString(key, prefs.getString(key) + new Gson().toJson(bean) + "|");
    }
}
