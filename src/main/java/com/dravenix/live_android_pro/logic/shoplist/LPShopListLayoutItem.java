/*
 * Row view for one shop entry: a title bar with the movie name and a round icon, an ad banner, a
 * grid of goods and a bottom separator. init inflates the layout into this frame, sizes the banner
 * from the screen width and sets click handlers that pass the stored entry's URLs to
 * LPEventManager. setData stores the entry, fills the title and icon, hands the goods to the grid
 * adapter and sets the grid height from its row count. The context must be an Activity, because
 * both the icon load and the screen-width lookup cast it.
 */
package com.dravenix.live_android_pro.logic.shoplist;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.image.ImageCache;
import com.common.lib.utils.DensityUtil;
import com.dravenix.live_android_pro.R;
import com.dravenix.live_android_pro.manager.LPEventManager;
import com.dravenix.live_android_pro.model.response.LiveShopModel;

public class LPShopListLayoutItem extends FrameLayout {


    private ImageView mMovieIcon;

    private TextView mTitleTv;

    private LinearLayout mTitleBar;

    private GridView mGridView;

    private LPShopListSecondAdapter mAdapter;

    private LiveShopModel mLiveShopModel;

    private ImageView mAdBar;

    private View mItemDecorator;

    public LPShopListLayoutItem(Context context) {
        super(context);
        init();
    }

    public LPShopListLayoutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LPShopListLayoutItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.lp_layout_shop_list, this);
        mAdBar = (ImageView) findViewById(R.id.lp_iv_comment_ad_bar);
        mMovieIcon = (ImageView) findViewById(R.id.iv_shop_list_movie_icon);
        mTitleTv = (TextView) findViewById(R.id.tv_layout_shop_list_title);
        mTitleBar = (LinearLayout) findViewById(R.id.ll_lp_shop_list_title);
        mGridView = (GridView) findViewById(R.id.gv_layout_shop_list);
        mItemDecorator = findViewById(R.id.lp_view_shop_list_item_decorator);
        mAdapter = new LPShopListSecondAdapter(getContext());
        mGridView.setAdapter(mAdapter);
        // Ad banner spans the screen width with a 15:2 aspect ratio
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getScreenWidth(), getScreenWidth() / 15 * 2);
        mAdBar.setLayoutParams(params);
        mAdBar.setScaleType(ImageView.ScaleType.FIT_XY);
        mTitleBar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that come before setData do nothing, since no entry is stored yet.
                if (mLiveShopModel != null) {
                    LPEventManager.getInstance().onShopListAll(getContext(), mLiveShopModel.getRelatedGoodsUrl());
                }
            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mLiveShopModel != null) {
                    // The grid position indexes the entry's goods list directly; this holds
                    // because the grid adapter shows that list in the same order.
                    LPEventManager.getInstance().onShopListSingle(getContext(), mLiveShopModel.getGoodsList().get(position).getDetailUrl());
                }
            }
        });

    }

    public void setItemDecoratorVisible(int visible) {
        mItemDecorator.setVisibility(visible);
    }

    public void setAdBarVisible(int visible) {
        mAdBar.setVisibility(visible);
    }

    public void setData(LiveShopModel liveShopModel) {
        mLiveShopModel = liveShopModel;
        mTitleTv.setText(liveShopModel.getMovieName());
        ImageCache.setCircleImageView(mMovieIcon, (Activity) getContext(), liveShopModel.getMovieImage(), R.drawable.lp_icon_shop_list_default);
        if (liveShopModel.getGoodsList() != null) {
            mAdapter.setData(liveShopModel.getGoodsList());
            // Four goods per row: 105dp per row plus 20dp between rows
            int row = (int) Math.ceil(mAdapter.getCount() / 4.0);
            int gridViewHeight = DensityUtil.dp2px(getContext(),105 * row) + (row - 1) * DensityUtil.dp2px(getContext(),20);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, gridViewHeight);
            params.bottomMargin = DensityUtil.dp2px(getContext(),20);
            mGridView.setLayoutParams(params);
        }
    }

    private int getScreenWidth() {
        // Reads the full display width in pixels. init calls it twice, once for each banner
        // dimension.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
