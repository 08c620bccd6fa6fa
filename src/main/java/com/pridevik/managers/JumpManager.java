/*
 * Starts activities named by fully qualified class name, resolving each name with Class.forName
 * and setting the class on the Intent before starting it. A missing class is logged and the start
 * is skipped rather than thrown. jumpToFragment stores a fragment class name under
 * KEY_FRAGMENT_NAME, and getIntentFragment reads it back from an Intent and instantiates that
 * class. One instance is created on the first getInstance call and reused after that.
 */
package com.pridevik.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class JumpManager {
    /**
     * Extra key written by jumpToFragment and read by getIntentFragment; both must use the same
     * key for the name to round-trip.
     */
    public static final String KEY_FRAGMENT_NAME = "fragment_name";
    private static JumpManager jumpManager;

    private JumpManager() {
    }

    public static JumpManager getInstance() {
        // Created on the first call only; later calls return the same object.
        if (jumpManager == null) {
            jumpManager = new JumpManager();
        }
        return jumpManager;
    }

    /**
     * Returns null when the name cannot be resolved, so callers must check the result before use.
     */
    public Class getClassName(String name) {
        Class c = null;
        try {
            c = Class.forName(name);
        } catch (ClassNotFoundException e) {
            LogManager.d(e.toString());
        }
        return c;
    }

    public void jumpToActivity(Activity context, String name) {
        // Because context has the static type Activity, this call resolves to the Activity and
        // Intent overload, not the Context one.
        jumpToActivity(context, name, new Intent());
    }

    public void jumpToActivity(Context context, String name) {
        Intent intent = new Intent();
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application or a service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        jumpToActivity(context, name, intent);
    }

    public void jumpToActivity(Activity context, String name, int requestCode) {
        // A request code routes the start through startActivityForResult, so the result comes back
        // to this activity.
        jumpToActivity(context, name, new Intent(), requestCode);
    }


    /**
     * Adds no flags, so a non-Activity caller must set NEW_TASK itself, as the two-argument
     * Context overload does.
     */
    public void jumpToActivity(Context context, String name, Intent intent) {
        try {
            intent.setClass(context, Class.forName(name));
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            LogManager.d(e.toString());
        }
    }

    public void jumpToActivity(Activity context, String name, Intent intent, int requestCode) {
        try {
            intent.setClass(context, Class.forName(name));
            context.startActivityForResult(intent, requestCode);
        } catch (ClassNotFoundException e) {
            LogManager.d(e.toString());
        }
    }

    public void jumpToActivity(Activity context, String name, Intent intent) {
        try {
            Class<?> clazz = Class.forName(name);
            intent.setClass(context, clazz);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            LogManager.d(e.toString());
        }
    }


    public void jumpToFragment(Activity context, String activityName, String fragmentName) {
        jumpToFragment(context, activityName, fragmentName, new Intent());
    }

    public void jumpToFragment(Activity context, String activityName, String fragmentName, Intent intent) {
        try {
            intent.setClass(context, Class.forName(activityName));
            // The fragment name travels as a plain string extra; the class is not checked here,
            // only when it is read back.
            intent.putExtra(KEY_FRAGMENT_NAME, fragmentName);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            LogManager.d(e.toString());
        }
    }

    /**
     * Returns null when the extra is absent or any reflection step fails. newInstance needs an
     * accessible no-argument constructor, and the caller must cast the result.
     */
    private Object getIntentFragment(Intent intent) {
        String fragmentName = intent.getStringExtra(KEY_FRAGMENT_NAME);
        Object object = null;
        if (fragmentName != null) {
            try {
                Class<?> clazz = Class.forName(fragmentName);
                object = clazz.newInstance();
            } catch (ClassNotFoundException e) {
                LogManager.e(e.toString());
            } catch (InstantiationException e) {
                LogManager.e(e.toString());
            } catch (IllegalAccessException e) {
                LogManager.e(e.toString());
            }
        }
        return object;
    }
}
