/*
 * Shows and hides a single app-wide loading dialog, shows short toasts and toggles in-page "empty"
 * and "failed" layouts found by id. The loading dialog lives in one static field, so each show
 * first dismisses the previous dialog and only one is tracked at a time. The layout helpers do
 * nothing when the id is not found, and the failed layout hides itself on click before calling the
 * given listener.
 */
package com.dravenix.pro.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.dravenix.pro.R;

/**
 * 加载对话框、Toast，以及页面中的“数据为空”“加载失败”布局
 */
public class DialogUtils {
    /**
     * Keeps a reference to the dialog, and so to its context, until dismissLoadingDialog clears
     * it.
     */
    private static Dialog loadingDialog;

    public static void showLoadingDialog(Context context) {
        showLoadingDialog(context, true);
    }

    public static void showLoadingDialog(Context context, boolean cancelable) {
        // Dismissing first means a second show call replaces the dialog instead of stacking
        // another.
        dismissLoadingDialog();
        // No dialog is created for a finishing Activity, and the field stays null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        loadingDialog = new Dialog(context, R.style.LoadingDialog);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(cancelable);
        // Back cancels the dialog only when cancelable is true; a touch outside it never does.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public static void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException | IllegalStateException e) {
                // 所在页面已经销毁
            }
        }
        // Cleared even when the dialog was not showing or dismiss threw, so a later call never
        // reuses an old dialog.
        loadingDialog = null;
    }

    public static void makeToast(Context context, String msg) {
        // A null context or message is ignored without any notice.
        if (context != null && msg != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void makeToastCenter(Context context, String msg) {
        if (context != null && msg != null) {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * 显示或隐藏页面中id为layoutId的“数据为空”布局
     */
    public static void showLoadingDataEmptyLayout(Activity activity, int layoutId, boolean show) {
        // activity must not be null; an id that is not found just leaves everything unchanged.
        setVisible(activity.findViewById(layoutId), show);
    }

    public static void showLoadingDataEmptyLayout(View root, int layoutId, boolean show) {
        setVisible(root.findViewById(layoutId), show);
    }

    /**
     * 显示id为layoutId的“加载失败”布局，点击后隐藏它并回调listener（重新加载）
     */
    public static void showLoadingFailedLayout(Activity activity, int layoutId, View.OnClickListener listener) {
        showFailed(activity.findViewById(layoutId), listener);
    }

    public static void showLoadingFailedLayout(View root, int layoutId, View.OnClickListener listener) {
        showFailed(root.findViewById(layoutId), listener);
    }

    /**
     * Each call replaces the click listener, so only the most recent one runs.
     */
    private static void showFailed(final View layout, final View.OnClickListener listener) {
        if (layout == null) {
            return;
        }
        layout.setVisibility(View.VISIBLE);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden before the callback so that a reload can show it again if loading fails
                // once more.
                layout.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    private static void setVisible(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 选年月的对话框；month 为 1-12，回调中的 month 从 0 起算（与 DatePicker 相同）
     */
    public static void showDatePickerDialog(Context context, int year, int month, com.dravenix.pro.widgets.MyDatePickerDialog.OnDateSetListener listener) {
        // Turns the 1-12 month into the 0-based month the dialog takes; for example, 5 becomes 4.
        new com.dravenix.pro.widgets.MyDatePickerDialog(context, year, month - 1, listener).show();
    }
}
