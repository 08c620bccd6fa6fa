/*
 * Loads the room detail over HTTP and manages the socket connection for the room. Both HTTP
 * callbacks post their result to the main looper and pass it on only while a view is still
 * attached. Socket commands are routed by cmdCode. Market and address commands go to the view only
 * while the last loaded liveStatus is 2, stream status always goes to the view, and live stream
 * status triggers a fresh detail fetch that goes through setLiveRoomDetailSuccess again. destroy
 * disconnects the socket and detaches the view.
 */
package com.dravenix.live_android_pro.logic.main;

import android.os.Handler;
import android.os.Looper;

import com.common.lib.utils.Logger;
import com.dravenix.live_android_pro.api.LPLiveApi;
import com.dravenix.live_android_pro.common.LPUrlConstants;
import com.dravenix.live_android_pro.model.LPUserAccount;
import com.dravenix.live_android_pro.model.response.LiveInfoDescriptionModel;
import com.dravenix.mlive.socketiowrapper.LiveCommand;
import com.dravenix.mlive.socketiowrapper.OnDisconnectListener;
import com.dravenix.mlive.socketiowrapper.OnLiveCommandReceiveListener;
import com.dravenix.mlive.socketiowrapper.SocketManager;

import vic.common.network.HttpCall;
import vic.common.network.HttpResponse;
import vic.common.network.RequestParams;
import vic.common.network.listener.HttpListener;

public class LPLivePresenter implements LiveContract.Presenter {

    /**
     * Command codes that mCmdListener compares with LiveCommand.cmdCode.
     */
    public static final int SIGNAL_DOWN_MARKET = 101;
    public static final int SIGNAL_STREAM_ADDRESS_SWITCH = 102;
    public static final int SIGNAL_STREAM_STATUS_MODIFY = 103;
    public static final int SIGNAL_LIVE_STREAM_STATUS_MODIFY = 104;
    public static final int SIGNAL_LIVE_AUDIENCE_CHANGED = 105;
    public static final int SIGNAL_MODIFY_MARKET = 106;

    private LiveContract.View mView;
    private HttpCall mHttpCall;
    private LiveInfoDescriptionModel mLiveInfoDescription;
    /**
     * Bound to the main looper, so view callbacks run on the UI thread whatever thread the HTTP or
     * socket callback used.
     */
    public Handler mHandler;

    /**
     * Registers itself with the view, which is how the activity gets its mPresenter.
     */
    public LPLivePresenter(LiveContract.View view){
        mHandler = new Handler(Looper.getMainLooper());
        mView = view;
        mView.setPresenter(this);

    }
    @Override
    public void getLiveDetail(int liveid, String clientId) {
         LPLiveApi.getLiveRoomDetail(liveid, clientId,
                new HttpListener() {

                    @Override
                    public void onSucceed(HttpResponse response, RequestParams params) {
                        Logger.e("mtimes", "result--"+ response.toString());
                        //响应成功获取LiveInfoDescriptionModel对象
                        final LiveInfoDescriptionModel result = response.getResult(LiveInfoDescriptionModel.class);
                        // Stored so the command listener can read liveStatus and liveId. The
                        // posted runnable reads this field when it runs, not the local value.
                        mLiveInfoDescription = result;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(mView != null) {
                                    mView.setLiveRoomDetailSuccess(mLiveInfoDescription);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(int code, final String message, RequestParams params) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(mView != null) {
                                    mView.setLiveRoomDetailFailed(message);
                                }
                            }
                        });
                    }
        });
    }

    @Override
    public void bindLiveSocket(String im, String roomnum, OnDisconnectListener disconnectListener) {
        //Socket链接
        SocketManager.getInstance().disConnect();
        SocketManager.getInstance().configSocket(LPUrlConstants.getWebsocketHost(), im, roomnum);
        SocketManager.getInstance().connect();
        //添加SocketIO 信号监听
        SocketManager.getInstance().setOnLiveCommandReceiveListener(mCmdListener);
        SocketManager.getInstance().setOnDisconnectListener(disconnectListener);
    }

    @Override
    public void destroy() {
        SocketManager.getInstance().disConnect();
        //清除View
        if(mView != null) {
            mView = null;
        }
    }

    /**
     * One listener instance is reused for every bind, so it always reads the latest
     * mLiveInfoDescription.
     */
    private OnLiveCommandReceiveListener mCmdListener = new OnLiveCommandReceiveListener() {
        @Override
        public void onReceive(LiveCommand command) {
            switch (command.cmdCode) {
                case SIGNAL_DOWN_MARKET:
                    //商品下架
                    if(mLiveInfoDescription.liveStatus != 2){
                        return;
                    }
                    mView.setSignalDown(command);
                    break;
                case SIGNAL_MODIFY_MARKET:
                    //商品修改
                    if(mLiveInfoDescription.liveStatus != 2){
                        return;
                    }
                    mView.setSignalDown(command);
                    break;
                // Fetches the detail again. The reply goes to setLiveRoomDetailSuccess, which
                // rebuilds the player fragment from the new liveStatus and stream data.
                case SIGNAL_LIVE_STREAM_STATUS_MODIFY:
                    //重新获取最新的流地址
                    getLiveDetail(mLiveInfoDescription.liveId, LPUserAccount.getInstance().getClientId());
                    break;
                case SIGNAL_STREAM_STATUS_MODIFY:
                    //流状态修改
                    mView.setSignalDown(command);
                    break;
                case SIGNAL_STREAM_ADDRESS_SWITCH:
                    //播放地址切换
                    if(mLiveInfoDescription.liveStatus != 2){
                        return;
                    }
                    mView.setSignalDown(command);
                    // Codes not listed here, including SIGNAL_LIVE_AUDIENCE_CHANGED, are ignored.
                    break;
            }
        }
    };

}
