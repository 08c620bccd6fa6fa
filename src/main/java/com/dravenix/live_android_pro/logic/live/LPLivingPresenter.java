/*
 * Fetches a stream's quality URLs for the living view and reports the result back on the main
 * thread. The view is registered through setPresenter in the constructor; getLiveUrl cancels any
 * request still in flight, starts a new one, and posts success or failure to the main looper.
 * destroy clears the view so late responses are dropped.
 */
package com.dravenix.live_android_pro.logic.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.dravenix.live_android_pro.api.LPLiveApi;
import com.dravenix.live_android_pro.model.response.LiveTotalUrlModel;

import vic.common.network.HttpCall;
import vic.common.network.HttpResponse;
import vic.common.network.RequestParams;
import vic.common.network.listener.HttpListener;

public class LPLivingPresenter implements LivingContract.Presenter{

    private LivingContract.View mView;
    private HttpCall mHttpCall;
    /**
     * Bound to the main looper, so view callbacks run on the UI thread whatever thread the HTTP
     * listener uses.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public LPLivingPresenter(LivingContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    public Context getContext() {
        // The view has to be a support Fragment for this cast.
        return ((Fragment)mView).getContext();
    }

    @Override
    public void getLiveUrl(final int videoId) {
        // Cancelling the previous call keeps only the latest request's result; errors from cancel
        // are ignored.
        if(mHttpCall != null) {
            try {
                mHttpCall.cancel();
            } catch (Exception e) {
                e.getStackTrace();
            }
        }

        mHttpCall =  LPLiveApi.getLiveUrl(videoId, new HttpListener() {
            @Override
            public void onSucceed(HttpResponse httpResponse, RequestParams requestParams) {
                 // Cleared so the next getLiveUrl does not try to cancel a finished call.
                 mHttpCall = null;
                final LiveTotalUrlModel model = httpResponse.getResult(LiveTotalUrlModel.class);

                if (mView != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again inside the runnable, since destroy can run between
                            // posting and execution.
                            if (mView != null) {
                                mView.setLiveRoomPlaySuccess(model);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(int errorCode, final String message, RequestParams requestParams) {
                mHttpCall = null;

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mView != null) {
                            // The video id is passed as the errorCode argument.
                            mView.setLiveRoomPlayFailed(message, videoId);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void destroy() {
        if (mView != null) {
            mView = null;
        }
    }
}
