/*
 * Pairs the live-room presenter with its view: the presenter requests play URLs for a live id, and
 * the view receives the outcome through setLiveRoomPlaySuccess or setLiveRoomPlayFailed.
 */
package com.dravenix.live_android_pro.logic.live;

import com.dravenix.live_android_pro.base.LPBasePresenter;
import com.dravenix.live_android_pro.base.LPBaseView;
import com.dravenix.live_android_pro.model.response.LiveTotalUrlModel;

public interface LivingContract {

    interface Presenter extends LPBasePresenter {
        void getLiveUrl(int liveId);
    }

    interface View extends LPBaseView<Presenter> {
        void setLiveRoomPlaySuccess(LiveTotalUrlModel data);

        void setLiveRoomPlayFailed(String errCode, int tag);
    }
}
