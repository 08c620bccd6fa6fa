/*
 * Turns a tab-selection broadcast into an activity launch: the "TAB" string extra is copied into a
 * new intent that opens SlidingMenuActivity.
 */
package com.dravenix.pro.cn.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravenix.pro.cn.activity.SlidingMenuActivity;

public class SetTabReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        String key1 = "TAB";
        String key2 = "IS_CLOSE";

        if("cn.receiver.SetTabReceiver".equals(intent.getAction())){

            String tab = intent.getStringExtra(key1);
            intent.getBooleanExtra(key2,false);

            Intent mainIntent = new Intent();
            // A receiver's context is not an activity, so NEW_TASK is required to start an
            // activity from it.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.putExtra(key1,tab);
            mainIntent.setClass(context.getApplicationContext(), SlidingMenuActivity.class);
            context.startActivity(mainIntent);

        }
    }
}
