/*
 * Forwards a login-result broadcast to a listener. onReceive reads the "login_status" extra and
 * hands it to the MenuFragment.LoginStatusListener given through setListener, so setListener must
 * run before a matching broadcast arrives.
 */
package com.dravenix.pro.cn.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravenix.pro.cn.fragment.MenuFragment;

public class HandleLoginStatusReceiver extends BroadcastReceiver {

    MenuFragment.LoginStatusListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {

        if("com.dravenix.pro.cn.receiver.login.status".equals(intent.getAction())){

             Bundle bundle =  intent.getExtras();

             boolean loginResult;

             // Missing extras and a missing key both count as a failed login (false).
             loginResult = bundle != null && bundle.getBoolean("login_status",false);

             listener.loginStatus(loginResult);

        }

    }


    public void setListener(MenuFragment.LoginStatusListener listener) {
        this.listener = listener;
    }
}
