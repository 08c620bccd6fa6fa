/*
 * Declares the view and presenter pair for the comment screen. The presenter loads pages of
 * comments and sends new ones, and reports back through the view's success and failure callbacks.
 * isRefresh tells the view whether to replace the list or append a page. The parentId given to
 * sendCommentSuccessful lets the view tell a top-level comment from a reply.
 */
package com.dravenix.live_android_pro.logic.comment;

import com.dravenix.live_android_pro.base.LPBasePresenter;
import com.dravenix.live_android_pro.base.LPBaseView;
import com.dravenix.live_android_pro.model.response.LiveCommentModel;

import java.util.List;

import vic.common.network.HttpResponse;

public class LPCommentContract {

    interface View extends LPBaseView<Presenter> {
        void getCommentListSuccessful(List<LiveCommentModel> items, boolean hasMoreData, boolean isRefresh);

        void getCommentListFailure(String errorMessage, boolean isRefresh);

        void sendCommentSuccessful(HttpResponse response, int parentId);

        void sendCommentFailure(String errorMessage);
    }

    interface Presenter extends LPBasePresenter {
        /**
         * 获取评论列表
         *
         * @param liveId
         * @param page
         * @param isRefresh
         */
        void getCommentList(String liveId, String page, boolean isRefresh);

        /**
         * 发送评论
         *
         * @param liveId
         * @param input
         * @param parentId
         */
        void sendComment(String liveId, String input, int parentId);
    }
}
