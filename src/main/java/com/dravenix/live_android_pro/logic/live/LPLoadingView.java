/*
 * Shows a spinning loading indicator and an optional ad image panel while the video is preparing.
 * init inflates the layout once and loads the rotation animation. onVisibilityChanged then starts
 * the spin whenever the view becomes visible and clears it otherwise. setAdImage stores the URL
 * and reveals the ad panel. setFullScreen and reVisibleAd act only once a non-empty URL is stored,
 * so setAdImage must come first; the close button hides the panel until reVisibleAd shows it
 * again.
 */
package com.dravenix.live_android_pro.logic.live;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.image.ImageCache;
import com.common.lib.utils.DensityUtil;
import com.dravenix.live_android_pro.R;

/**
 * 视频播放前loading界面
 */
public class LPLoadingView extends LinearLayout implements View.OnClickListener {

    /**
     * Loaded once in init and reused for every start; the linear interpolator keeps the rotation
     * speed constant instead of easing in and out.
     */
    RotateAnimation mLoadingAnimation;
    private ImageView mLoading;
    private ImageView mCloseImage;
    private ImageView mAdImage;
    private TextView mLoadingTip;
    private RelativeLayout mAdLayout;

    /**
     * Holds the last URL passed to setAdImage; while it is null or empty, setFullScreen and
     * reVisibleAd return without doing anything.
     */
    private String mAdImageUrl;

    public LPLoadingView(Context context) {
        super(context);
        init();
    }

    public LPLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LPLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout's children directly here, so every
        // findViewById below depends on running after it.
        LayoutInflater.from(getContext()).inflate(R.layout.lp_view_loading, this);
        mCloseImage = findViewById(R.id.lp_live_ad_btn_close);
        mAdImage = findViewById(R.id.lp_live_ad_loading_image);
        mLoading = findViewById(R.id.lp_live_loading_image);
        mLoadingTip = findViewById(R.id.lp_loading_tip);
        mAdLayout = findViewById(R.id.lp_loading_layout);

        // The cast requires the anim resource's root to be a rotate element; any other animation
        // type throws ClassCastException while the view is constructed.
        mLoadingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.lp_live_loading_rotating);
        mLoadingAnimation.setInterpolator(new LinearInterpolator());

        mCloseImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener, so this is the one click that
        // changes anything.
        if (v.equals(mCloseImage)) {
            mAdLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The listener goes on the ad image itself, not on the panel, so taps on the close button are
     * not delivered to it.
     */
    public void setOnAdImageClickListener(OnClickListener listener) {
        mAdImage.setOnClickListener(listener);
    }

    public void setAdImage(String imageUrl) {
        mAdImageUrl = imageUrl;
        // A null or empty URL leaves the panel's visibility as it was, although the stored URL is
        // still replaced.
        if (!TextUtils.isEmpty(imageUrl)) {
            mAdLayout.setVisibility(VISIBLE);
            // The context is cast to Activity, so this view must be built with an Activity
            // context; the image is clipped to 160 by 90 dp.
            ImageCache.setClipImageView(mAdImage, (Activity) getContext(), imageUrl, 0, DensityUtil.dp2px(getContext(), 160.0F), DensityUtil.dp2px(getContext(), 90.0F));
        }
    }

    public void setFullScreen(boolean isFullScreen) {
        // With no stored ad URL, the tip text size is also left unchanged.
        if (TextUtils.isEmpty(mAdImageUrl)) {
            return;
        }
        if (isFullScreen) {
            mLoadingTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dp2px(getContext(), 320.0F), DensityUtil.dp2px(getContext(), 180.0F));
            // Fresh params carry no rules, so the current END_OF anchor id is copied over to keep
            // the image placed beside the same sibling; a value of 0 means no anchor.
            params.addRule(RelativeLayout.END_OF, ((RelativeLayout.LayoutParams) mAdImage.getLayoutParams()).getRules()[RelativeLayout.END_OF]);
            mAdImage.setLayoutParams(params);
            // Reloads the image at the enlarged 320 by 180 dp size so the clip matches the new
            // frame.
            ImageCache.setClipImageView(mAdImage, (Activity) getContext(), mAdImageUrl, 0, DensityUtil.dp2px(getContext(), 320.0F), DensityUtil.dp2px(getContext(), 180.0F));
        } else {
            mLoadingTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // The windowed size is 150 by 84 dp, slightly smaller than the 160 by 90 dp used by
            // setAdImage.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dp2px(getContext(), 150.0F), DensityUtil.dp2px(getContext(), 84.0F));
            params.addRule(RelativeLayout.END_OF, ((RelativeLayout.LayoutParams) mAdImage.getLayoutParams()).getRules()[RelativeLayout.END_OF]);
            mAdImage.setLayoutParams(params);
            ImageCache.setClipImageView(mAdImage, (Activity) getContext(), mAdImageUrl, 0, DensityUtil.dp2px(getContext(), 150.0F), DensityUtil.dp2px(getContext(), 84.0F));
        }
    }

    public void reVisibleAd() {
        // Only a panel that is GONE, for example after the close button, is restored; an INVISIBLE
        // panel is left as it is.
        if (mAdLayout != null && !TextUtils.isEmpty(mAdImageUrl) && mAdLayout.getVisibility() == GONE) {
            mAdLayout.setVisibility(VISIBLE);
        }
    }


    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The null check covers calls that arrive before init has assigned mLoading.
        if (mLoading != null) {
            // changedView may be this view or an ancestor, so hiding any parent also stops the
            // spin.
            if (visibility == VISIBLE) {
                mLoading.startAnimation(mLoadingAnimation);
            } else {
                mLoading.clearAnimation();
            }
        }
    }

}
