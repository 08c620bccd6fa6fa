/*
 * Builds a non-cancelable alert dialog for network-change prompts with its Builder. The Builder
 * reads string resources and adds the message and each button only when its resource id is
 * non-zero. The dialog itself holds one optional Callable for the positive button. show clears it,
 * showWithPositiveBtnCallback sets it, and getCallBack hands it to whoever handles the positive
 * click.
 */
package com.dravenix.live_android_pro.base.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.concurrent.Callable;

/**
 * 网络变化提示框：一条提示文字和一到两个按钮；确定按钮可带一个回调，由点击处理取用。
 */
public class LPNetWorkChangeDialog extends AlertDialog {

    private Callable<Boolean> mCallBack;

    protected LPNetWorkChangeDialog(Context context) {
        super(context);
        // The dialog cannot be dismissed with the back key or an outside touch, so the user has to
        // pick a button.
        setCancelable(false);
    }

    /**
     * 显示，确定按钮不带回调
     */
    @Override
    public void show() {
        // Clears any callback left from an earlier showWithPositiveBtnCallback, so a reused dialog
        // does not hand out a stale one.
        mCallBack = null;
        super.show();
    }

    /**
     * 显示，确定按钮点击时交给处理方的回调
     */
    public void showWithPositiveBtnCallback(Callable<Boolean> callBack) {
        mCallBack = callBack;
        // Calls super.show directly, because this class's own show would clear the callback just
        // set.
        super.show();
    }

    public Callable<Boolean> getCallBack() {
        return mCallBack;
    }

    public static class Builder {
        private final Context mContext;
        private int mMessage;
        private int mPositiveText;
        private DialogInterface.OnClickListener mPositiveListener;
        private int mNegativeText;
        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setMessage(int message) {
            mMessage = message;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public LPNetWorkChangeDialog create() {
            LPNetWorkChangeDialog dialog = new LPNetWorkChangeDialog(mContext);
            // A resource id of 0 means the setter was never called, so no message is set.
            if (mMessage != 0) {
                dialog.setMessage(mContext.getString(mMessage));
            }
            if (mPositiveText != 0) {
                // The button appears only when its text was set; a null listener still adds the
                // button, with the dialog's default click handling.
                dialog.setButton(BUTTON_POSITIVE, mContext.getString(mPositiveText), mPositiveListener);
            }
            if (mNegativeText != 0) {
                dialog.setButton(BUTTON_NEGATIVE, mContext.getString(mNegativeText), mNegativeListener);
            }
            return dialog;
        }
    }
}
