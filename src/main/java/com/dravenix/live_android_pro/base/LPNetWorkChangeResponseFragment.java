/*
 * Abstract fragment that turns connectivity changes into numeric codes for subclasses and prepares
 * two network dialogs. onCreate builds a two-button dialog for a switch to mobile data and a
 * single-button dialog for a lost connection. Continue forwards the two-button dialog's callback
 * to positiveBtnClick, and cancel calls negativeBtnClick; each then dismisses the dialog.
 * onChanged maps pairs of old and new status to codes 1 to 6 and passes them to
 * netWorkStatusChanged, unless an ad is playing.
 */
package com.dravenix.live_android_pro.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.github.pwittchen.reactivenetwork.library.ConnectivityStatus;
import com.dravenix.live_android_pro.R;
import com.dravenix.live_android_pro.base.views.LPNetWorkChangeDialog;
import com.dravenix.live_android_pro.common.NetworkChangeListener;
import com.dravenix.live_android_pro.manager.LPNetworkChangDialogManager;

import java.util.concurrent.Callable;

public abstract class LPNetWorkChangeResponseFragment extends LPBaseFragment implements NetworkChangeListener {

    protected LPNetWorkChangeDialog mTwoButtonDialog;
    protected LPNetWorkChangeDialog mSingButtonDialog;
    /**
     * While this is true, onChanged reports no transitions at all; subclasses set it.
     */
    protected boolean mIsPlayingAd = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialogs are built in onCreate with getActivity(), so they exist before any view
        // callbacks and before onChanged can use them.
        mTwoButtonDialog = LPNetworkChangDialogManager.createTwoButtonDialog(getActivity(), R.string
                        .lp_dialog_network_change_to_mobile,
                R.string.lp_continue_watch,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // 播放
                        positiveBtnClick(mTwoButtonDialog.getCallBack());
                        // The dialog is dismissed only after the subclass has handled the click.
                        dialogInterface.dismiss();
                    }
                }, R.string.lp_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        negativeBtnClick();
                        dialogInterface.dismiss();
                    }
                });
        mSingButtonDialog = LPNetworkChangDialogManager.createSingleButtonDialog(getActivity(), R.string
                        .lp_dialog_network_has_disconnect,
                R.string.lp_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The confirm button only closes the dialog and does not call any subclass
                        // hook.
                        dialogInterface.dismiss();
                    }
                });
    }

    @Override
    public boolean onChanged(ConnectivityStatus oLdStatus, ConnectivityStatus netWorkStatus) {
        // Codes: wifi to mobile is 1, wifi to offline 2, mobile to wifi 3, mobile to offline 4,
        // offline to mobile 5, and offline to wifi 6. Any other pair, including an unchanged
        // status or another ConnectivityStatus value, calls nothing.
        if (!mIsPlayingAd) {
            if (oLdStatus == ConnectivityStatus.WIFI_CONNECTED && netWorkStatus == ConnectivityStatus.MOBILE_CONNECTED) {
                // wifi 转移动
                netWorkStatusChanged(1);
            } else if (oLdStatus == ConnectivityStatus.WIFI_CONNECTED && netWorkStatus == ConnectivityStatus.OFFLINE) {
                // wifi 转无网络
                netWorkStatusChanged(2);
            } else if (oLdStatus == ConnectivityStatus.MOBILE_CONNECTED && netWorkStatus == ConnectivityStatus.WIFI_CONNECTED) {
                // 移动转 wifi
                netWorkStatusChanged(3);
            } else if (oLdStatus == ConnectivityStatus.MOBILE_CONNECTED && netWorkStatus == ConnectivityStatus.OFFLINE) {
                // 移动转无网络
                netWorkStatusChanged(4);
            } else if (oLdStatus == ConnectivityStatus.OFFLINE && netWorkStatus == ConnectivityStatus.WIFI_CONNECTED) {
                //无网络转WIFI
                netWorkStatusChanged(6);
            } else if (oLdStatus == ConnectivityStatus.OFFLINE && netWorkStatus == ConnectivityStatus.MOBILE_CONNECTED) {
                //无网络转移动网络
                netWorkStatusChanged(5);
            }
        }
        // The result is false on every path, whether or not a code was reported.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected abstract void netWorkStatusChanged(int netWorkStatus);

    protected abstract void positiveBtnClick(Callable<Boolean> dialogCallBack);

    protected abstract void negativeBtnClick();
}
