/*
 * Cover layer shown in place of the player. It inflates a layout with back, share, hint and
 * background views and wires the two buttons to onClick. setLiveInfo then loads the item's image
 * into the background, sized to the screen width by a 16:9 height.
 */
package com.dravenix.live_android_pro.logic.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.lib.image.ImageCache;
import com.dravenix.live_android_pro.R;
import com.dravenix.live_android_pro.model.response.LiveInfoDescriptionModel;

/**
 * 直播遮罩层，显示背景图、返回和分享按钮
 */
public class LiveOverLayout extends FrameLayout implements View.OnClickListener {
    private ImageView mBackIv;
    private ImageView mShareIv;
    private TextView mHintTv;
    private ImageView mBgIv;
    private LiveInfoDescriptionModel mLiveInfo;


    public LiveOverLayout(Context context) {
        super(context);
        init();
    }

    public LiveOverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public LiveOverLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor, so the child views exist by the time setLiveInfo or onClick
     * runs.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.lp_layout_live_over, this);
        mBackIv = (ImageView) findViewById(R.id.lp_layout_live_over_back_iv);
        mShareIv = (ImageView) findViewById(R.id.lp_layout_live_over_share_iv);
        mHintTv = (TextView) findViewById(R.id.lp_layout_live_over_text_tv);
        mBgIv = (ImageView) findViewById(R.id.lp_layout_live_over_bg_iv);
        mBackIv.setOnClickListener(this);
        mShareIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back is forwarded to the hosting Activity, so this view needs an Activity context;
        // setLiveInfo and getScreenWidth make the same cast.
        if (v.equals(mBackIv)) {
            ((Activity) getContext()).onBackPressed();
        } else if (v.equals(mShareIv)) {
            if (null != mLiveInfo) {
                //分享
            }
        }
    }

    public void setLiveInfo(LiveInfoDescriptionModel liveInfo) {
        mLiveInfo = liveInfo;
        if (mBgIv != null) {
            // liveInfo is read directly here, so it must not be null. On a 720-pixel-wide screen
            // the image is clipped to 720 by 720 / 16 * 9 = 405.
            ImageCache.setClipImageView(mBgIv, (Activity) getContext(), mLiveInfo.image, R.drawable.lp_bg_video, getScreenWidth(), getScreenWidth() / 16 * 9);
        }
    }

    private int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

}
