/*
 * Static helpers that build LPNetWorkChangeDialog instances through its Builder from string
 * resource ids and click listeners. Each show method builds the dialog and shows it at once. Each
 * create method returns the dialog unshown, so the caller can keep a reference and show or dismiss
 * it later. Two-button variants set a positive and a negative button, and single-button variants
 * set only the positive one. showMobileBeforeLiveDialog fixes the mobile-network warning text and
 * gives it buttons that only dismiss.
 */
package com.dravenix.live_android_pro.manager;

import android.content.Context;
import android.content.DialogInterface;

import com.dravenix.live_android_pro.R;
import com.dravenix.live_android_pro.base.views.LPNetWorkChangeDialog;

public class LPNetworkChangDialogManager {

    /**
     * message, positiveId and negativeId are resource ids, not literal text, and the listeners go
     * straight to the builder.
     */
    public static void showTwoButtonDialog(Context paramContext,
                                           int message,
                                           int positiveId, DialogInterface.OnClickListener positiveListener,
                                           int negativeId, DialogInterface.OnClickListener negativeListener) {
        LPNetWorkChangeDialog.Builder builder = new LPNetWorkChangeDialog.Builder(paramContext);
        builder.setMessage(message)
                .setPositiveButton(positiveId, positiveListener)
                .setNegativeButton(negativeId, negativeListener);
        builder.create().show();
    }

    /**
     * Same setup as showTwoButtonDialog, but the dialog is returned without being shown, so the
     * caller decides when to call show.
     */
    public static LPNetWorkChangeDialog createTwoButtonDialog(Context paramContext,
                                                              int message,
                                                              int positiveId, DialogInterface.OnClickListener positiveListener,
                                                              int negativeId, DialogInterface.OnClickListener negativeListener) {
        LPNetWorkChangeDialog.Builder builder = new LPNetWorkChangeDialog.Builder(paramContext);
        builder.setMessage(message)
                .setPositiveButton(positiveId, positiveListener)
                .setNegativeButton(negativeId, negativeListener);
        return builder.create();
    }

    public static void showSingleButtonDialog(Context paramContext, int message, int positiveId, DialogInterface.OnClickListener positiveListener) {
        LPNetWorkChangeDialog.Builder builder = new LPNetWorkChangeDialog.Builder(paramContext);
        builder.setMessage(message)
                .setPositiveButton(positiveId, positiveListener);
        builder.create().show();
    }

    /**
     * Returns an unshown one-button dialog with no negative button set.
     */
    public static LPNetWorkChangeDialog createSingleButtonDialog(Context paramContext, int message, int positiveId, DialogInterface.OnClickListener positiveListener) {
        LPNetWorkChangeDialog.Builder builder = new LPNetWorkChangeDialog.Builder(paramContext);
        builder.setMessage(message)
                .setPositiveButton(positiveId, positiveListener);
        return builder.create();
    }

    /**
     * 播放前处于4G状态提示框
     */
    public static void showMobileBeforeLiveDialog(Context context) {
        // Both buttons only dismiss the dialog and nothing is reported back to the caller, so
        // choosing cancel has no effect beyond closing it.
        LPNetWorkChangeDialog.Builder builder = new LPNetWorkChangeDialog.Builder(context);
        builder.setMessage(R.string.lp_dialog_network_is_mobile)
                .setPositiveButton(R.string.lp_continue_watch, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.lp_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

}
