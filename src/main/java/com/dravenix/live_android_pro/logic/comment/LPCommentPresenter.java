/*
 * Loads pages of live-room comments and posts new comments through LPLiveApi, then hands each
 * outcome to the attached view on the Android main thread. The constructor registers the presenter
 * with the view. getCommentList reads a pager flag and a comment list from the response.
 * sendComment forwards the raw response together with the parentId it was given. Every view
 * callback goes through the shared mHandler, and destroy clears the view reference.
 */
package com.dravenix.live_android_pro.logic.comment;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dravenix.live_android_pro.api.LPLiveApi;
import com.dravenix.live_android_pro.model.response.LiveCommentModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import vic.common.network.HttpResponse;
import vic.common.network.RequestParams;
import vic.common.network.exception.ParseException;
import vic.common.network.listener.HttpListener;

/**
 * Network callbacks read the page state into locals, then post to the main looper, which hands
 * them to the view.
 */
public class LPCommentPresenter implements LPCommentContract.Presenter {

    private LPCommentContract.View mView;
    /**
     * Bound to the main looper, so each posted runnable runs on the UI thread whichever thread the
     * HttpListener callback arrived on.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public LPCommentPresenter(LPCommentContract.View view){
        mView = view;
        // Gives the view this presenter as soon as it is built, so the view can call back into it.
        mView.setPresenter(this);
    }

    @Override
    public void getCommentList(String liveId, String last, boolean isRefresh) {
        // The callbacks take the refresh flag from the request's paramBundle key "is_fresh", not
        // from the isRefresh argument.
        LPLiveApi.getCommentList(liveId, last, isRefresh, new HttpListener() {
            @Override
            public void onSucceed(HttpResponse httpResponse, RequestParams params) {
                boolean hasMore = false;
                JSONObject jsonObject = httpResponse.getResultJSONObject();
                if (jsonObject != null && jsonObject.containsKey("pager")) {
                    JSONObject pager = jsonObject.getJSONObject("pager");
                    if (pager != null && pager.containsKey("hasMore")) {
                        // Left false when the pager or its hasMore key is absent.
                        hasMore = pager.getBoolean("hasMore");
                    }
                }
                List<LiveCommentModel> commentList = new ArrayList<>();
                if (!TextUtils.isEmpty(httpResponse.data)){
                    try {
                        // If data is empty, the list stays empty.
                        commentList = httpResponse.parseArray(httpResponse.getListJSONObejct("list"),LiveCommentModel.class);
                    }catch (Exception e){
                        e.printStackTrace();
                        // A parse failure goes through this same listener's onFailure, so the view
                        // sees a failure rather than an empty success. The return keeps the
                        // success post from also running.
                        onFailure(-1, e.getMessage(), params);
                        return;
                    }
                }
                // Defaults to true when the bundle lacks "is_fresh", so a missing flag is handled
                // as a refresh rather than an append.
                final boolean isReFresh = params.paramBundle.getBoolean("is_fresh",true);
                // Copied into final locals because the anonymous Runnable can capture only
                // effectively final variables, and commentList may be reassigned above.
                final List<LiveCommentModel> list = commentList;
                final boolean more = hasMore;

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.getCommentListSuccessful(list,more,isReFresh);
                    }
                });
            }

            @Override
            public void onFailure(final int code, final String message, RequestParams params) {
                final boolean isReFresh = params.paramBundle.getBoolean("is_fresh",true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.getCommentListFailure(message,isReFresh);
                    }
                });

            }
        });
    }

    @Override
    public void sendComment(final String roomId, final String content, final int parentId) {
        HttpListener httpListener =new HttpListener() {
            @Override
            public void onSucceed(final HttpResponse httpResponse, RequestParams requestParams) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response is passed unparsed, and parentId is this call's argument
                        // captured as final.
                        mView.sendCommentSuccessful(httpResponse,parentId);
                    }
                });
            }

            @Override
            public void onFailure(int code, final String errorMsg, RequestParams requestParams) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.sendCommentFailure(errorMsg);
                    }
                });
            }
        };
        // If sendComment throws here, the error is printed and the view's failure callback runs.
        try {
            LPLiveApi.sendComment(roomId,content,parentId,httpListener);
        } catch (IOException e) {
            e.printStackTrace();
            // Params are null here, which this listener's onFailure never reads, unlike the
            // getCommentList listener, which reads paramBundle.
            httpListener.onFailure(-1, e.getMessage(), null);
        } catch (ParseException e) {
            e.printStackTrace();
            httpListener.onFailure(-1, e.getMessage(), null);
        }
    }

    @Override
    public void destroy() {
        // Once this runs, the presenter no longer holds the view.
        if (mView != null){
            mView = null;
        }
    }
}
