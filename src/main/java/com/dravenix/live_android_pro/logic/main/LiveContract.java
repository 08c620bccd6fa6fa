/*
 * Defines the two sides of the live room screen. The presenter fetches room detail and binds the
 * room socket, and the view receives the loaded detail, a failure message, or socket commands
 * passed on to it.
 */
package com.dravenix.live_android_pro.logic.main;

import com.dravenix.live_android_pro.base.LPBasePresenter;
import com.dravenix.live_android_pro.base.LPBaseView;
import com.dravenix.live_android_pro.model.response.LiveInfoDescriptionModel;
import com.dravenix.mlive.socketiowrapper.LiveCommand;
import com.dravenix.mlive.socketiowrapper.OnDisconnectListener;

public interface LiveContract {
    interface Presenter extends LPBasePresenter {
        void getLiveDetail(int liveid, String clientId);
        void bindLiveSocket(String im, String roomnum, OnDisconnectListener onDisconnectListener);
    }

    interface View extends LPBaseView<Presenter> {
        void setLiveRoomDetailSuccess(LiveInfoDescriptionModel result);
        void setLiveRoomDetailFailed(String msg);
        void setSignalDown(LiveCommand cmd);
    }
}
