/*
 * Loading overlay with a hint text, a spinning icon and an optional dismissible image block. The
 * spin follows visibility: onVisibilityChanged starts the rotation when visibility becomes VISIBLE
 * and clears it otherwise, so show and hide need not manage it. setAdImage stores the URL that
 * both show and setFullScreen consult. With no URL the image block stays hidden and full-screen
 * resizing is skipped. Images load through ImageCache with the Context cast to Activity, so the
 * view must be created with an Activity context.
 */
package com.dravenix.localplayer.view;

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
import com.dravenix.localplayer.R;

/**
 * loading视图
 */
public class PlayerLoadingView extends LinearLayout {

	private TextView mHintTv;
	private ImageView mIconIv;
	private RelativeLayout mAdLayout;
	private ImageView mCloseIv;
	private ImageView mAdIv;
	private RotateAnimation mLoadingAnimation;
	private String mAdImageUrl;

	public PlayerLoadingView(Context context) {
		super(context);
		init();
	}

	public PlayerLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PlayerLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// The visibility argument belongs to changedView, which may be this view or an ancestor,
		// so an ancestor becoming visible also restarts the spin. The null check covers calls
		// arriving before initView has found the icon.
		if(mIconIv != null) {
			if(visibility == View.VISIBLE) {
				mIconIv.startAnimation(mLoadingAnimation);
			} else {
				mIconIv.clearAnimation();
			}
		}
	}

	private void init() {
		Context context = getContext();
		LayoutInflater.from(context).inflate(R.layout.video_layout_player_loading, this);
		initView();
		// The cast requires the animation resource to be a rotate animation. The linear
		// interpolator keeps the spin at constant speed.
		mLoadingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.video_anim_loading);
		mLoadingAnimation.setInterpolator(new LinearInterpolator());
	}

	private void initView() {
		mHintTv = (TextView) findViewById(R.id.video_layout_player_loading_hint_tv);
		mIconIv = (ImageView) findViewById(R.id.video_layout_player_loading_icon_iv);
		mAdLayout = (RelativeLayout) findViewById(R.id.video_layout_player_loading_ad_rl);
		mCloseIv = (ImageView) findViewById(R.id.video_layout_player_loading_ad_close_iv);
		mAdIv = (ImageView) findViewById(R.id.video_layout_player_loading_ad_iv);
		// Closing hides only the image block. show brings it back while a URL is still stored.
		mCloseIv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mAdLayout.setVisibility(GONE);
			}
		});
	}

	/**
	 * 设置角标URL
	 */
	public void setAdImage(String url) {
		mAdImageUrl = url;
		if(!TextUtils.isEmpty(url)) {
			mAdLayout.setVisibility(VISIBLE);
			// Loads at 160x90 dp. setFullScreen later reloads at 320x180 dp or 150x84 dp.
			ImageCache.setClipImageView(mAdIv, (Activity) getContext(), url, 0,
					DensityUtil.dp2px(getContext(), 160), DensityUtil.dp2px(getContext(), 90));
		} else {
			mAdLayout.setVisibility(GONE);
		}
	}

	/**
	 * 角标的点击监听
	 */
	public void setOnAdImageClickListener(OnClickListener listener) {
		mAdIv.setOnClickListener(listener);
	}

	/**
	 * 全屏处理
	 */
	public void setFullScreen(boolean fullScreen) {
		// Without a stored URL nothing changes, not even the hint text size.
		if(TextUtils.isEmpty(mAdImageUrl)) return;
		// Full screen uses a 15 sp hint and a 320x180 dp image. Otherwise it uses 13 sp and 150x84
		// dp, and both sizes are centred in the parent RelativeLayout.
		if(fullScreen) {
			mHintTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			// Fresh LayoutParams replace any rules or margins the image had, which is why
			// CENTER_IN_PARENT is added again each time.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtil.dp2px(getContext(), 320), DensityUtil.dp2px(getContext(), 180));
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			mAdIv.setLayoutParams(lp);
			ImageCache.setClipImageView(mAdIv, (Activity) getContext(), mAdImageUrl, 0,
					DensityUtil.dp2px(getContext(), 320), DensityUtil.dp2px(getContext(), 180));
		} else {
			mHintTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtil.dp2px(getContext(), 150), DensityUtil.dp2px(getContext(), 84));
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			mAdIv.setLayoutParams(lp);
			ImageCache.setClipImageView(mAdIv, (Activity) getContext(), mAdImageUrl, 0,
					DensityUtil.dp2px(getContext(), 150), DensityUtil.dp2px(getContext(), 84));
		}
	}

	/**
	 * 设置提示文字
	 */
	public void setTip(String text) {
		mHintTv.setText(text);
	}

	/**
	 * 显示loading
	 */
	public void show() {
		// Re-shows an image block the user closed, but only while a URL is stored.
		if(mAdLayout != null && mAdLayout.getVisibility() == GONE && !TextUtils.isEmpty(mAdImageUrl)) {
			mAdLayout.setVisibility(VISIBLE);
		}
		if(getVisibility() != View.VISIBLE) {
			setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 隐藏loading
	 */
	public void hide() {
		if(getVisibility() != View.GONE) {
			setVisibility(View.GONE);
		}
	}
}
