/*
 * Fetches one page of shop entries through LPLiveApi and reports back to the view by posting to a
 * main-looper Handler. On success it reads the hasMore flag from the response's page object and
 * parses the goodsList array into LiveShopModel entries. It also reads the refresh flag from the
 * request's bundle and then posts the result. A parse error is sent down the failure path instead.
 * The list and flags sit in fields between the HTTP callback and the posted runnable, which resets
 * them once the view has used them.
 */
package com.dravenix.live_android_pro.logic.shoplist;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dravenix.live_android_pro.api.LPLiveApi;
import com.dravenix.live_android_pro.model.response.LiveShopModel;

import java.util.ArrayList;
import java.util.List;

import vic.common.network.HttpResponse;
import vic.common.network.RequestParams;
import vic.common.network.listener.HttpListener;

public class LPShopListPresenter implements LPShopListContract.Presenter {

    private LPShopListContract.View mView;

    private List<LiveShopModel> mShopList = new ArrayList<>();

    private boolean mHasMore;

    public Handler mHandler;
    private boolean mIsReFresh;

    public LPShopListPresenter(LPShopListContract.View view) {
        // Bound to the main looper, so view callbacks run on the UI thread whatever thread the
        // HTTP listener runs on.
        mHandler = new Handler(Looper.getMainLooper());
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getShopList(String liveId, String pageIndex, boolean isRefresh) {
        LPLiveApi.getShopList(liveId, pageIndex, isRefresh, new HttpListener() {
            @Override
            public void onSucceed(HttpResponse response, RequestParams requestParams) {
                JSONObject jsonObject = response.getResultJSONObject();
                if (null != jsonObject && jsonObject.containsKey("page")) {
                    JSONObject resultJsonObject = jsonObject.getJSONObject("page");
                    if (null != resultJsonObject && resultJsonObject.containsKey("hasMore")) {
                        mHasMore = resultJsonObject.getBoolean("hasMore");
                    }
                }
                // When the data body is empty, parsing is skipped and the view gets mShopList as
                // it was left after the last delivery.
                if (!TextUtils.isEmpty(response.data)) {
                    try {
                        // If parsing throws, the view is told the request failed instead of
                        // being given a list.
                        mShopList = response.parseArray(response.getListJSONObejct("goodsList"), LiveShopModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHasMore = false;
                        onFailure(-1, e.getMessage(), requestParams);
                        return;
                    }
                }
                // The refresh flag comes back from the request's bundle rather than from
                // isRefresh, and defaults to true if the key is missing.
                mIsReFresh = requestParams.paramBundle.getBoolean("is_fresh", true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.getShopListSuccessful(mShopList, mHasMore, mIsReFresh);
                        // This clears the same list object the view just received. The fragment
                        // has already copied the entries into its adapter through addAll, so the
                        // rows on screen keep them.
                        if (mShopList != null && mShopList.size() > 0)
                            mShopList.clear();
                        mHasMore = false;
                    }
                });
            }

            @Override
            public void onFailure(int resultCode, final String message, RequestParams requestParams) {
                mIsReFresh = requestParams.paramBundle.getBoolean("is_fresh", true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.getShopListFailure(message, mIsReFresh);
                    }
                });

            }
        });
    }

    @Override
    public void destroy() {
        // Releases the view so the presenter no longer holds a reference to the fragment.
        if (mView != null) {
            mView = null;
        }
    }
}
