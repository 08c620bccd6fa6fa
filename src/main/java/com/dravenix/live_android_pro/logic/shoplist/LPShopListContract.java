/*
 * Pairs the shop-list screen's view and presenter: the presenter fetches one page for a live id
 * and answers through one of the two view callbacks, each passing back whether the request was a
 * refresh.
 */
package com.dravenix.live_android_pro.logic.shoplist;

import com.dravenix.live_android_pro.base.LPBasePresenter;
import com.dravenix.live_android_pro.base.LPBaseView;
import com.dravenix.live_android_pro.model.response.LiveShopModel;

import java.util.List;

public class LPShopListContract {

    interface View extends LPBaseView<Presenter> {

        void getShopListSuccessful(List<LiveShopModel> list, boolean hasMore, boolean isFresh);

        void getShopListFailure(String error, boolean isFresh);
    }

    interface Presenter extends LPBasePresenter {
        void getShopList(String liveId, String pageIndex, boolean isFresh);
    }

}
