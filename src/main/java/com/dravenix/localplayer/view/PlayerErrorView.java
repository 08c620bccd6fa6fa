/*
 * Error overlay inflated from a layout, with a prompt text and a retry label that callers can
 * reword. A tap anywhere on the overlay hides it and calls the listener's onButtonClick, but only
 * once a listener is set. show and hide just toggle visibility, skipping the call when it is
 * already in that state.
 */
package com.dravenix.localplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravenix.localplayer.R;

/**
 * 播放错误提示
 */
public class PlayerErrorView extends FrameLayout {

	private TextView mPrompt;
	private TextView mRetry;
	private OnErrorViewListener mListener;

	public PlayerErrorView(Context context) {
		super(context);
		init();
	}

	public PlayerErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PlayerErrorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.video_layout_player_error, this);
		mPrompt = (TextView) findViewById(R.id.video_layout_player_error_prompt_tv);
		mRetry = (TextView) findViewById(R.id.video_layout_player_retry_tv);
		// The whole overlay, not only the retry label, is the click target. Without a listener,
		// taps are ignored and the overlay stays visible.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mListener != null) {
					// Hides before notifying, so a listener that calls show again leaves the
					// overlay visible.
					hide();
					mListener.onButtonClick();
				}
			}
		});
	}

	/**
	 * 设置按钮监听
	 */
	public void setOnErrorViewListener(OnErrorViewListener listener) {
		mListener = listener;
	}

	/**
	 * 显示提示
	 */
	public void show() {
		if(getVisibility() != View.VISIBLE) {
			setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 隐藏提示
	 */
	public void hide() {
		if(getVisibility() != View.GONE) {
			setVisibility(View.GONE);
		}
	}

	/**
	 * 设置提示文字
	 */
	public void setPromptText(String text) {
		// findViewById returns null when the inflated layout lacks the id, so the setter does
		// nothing in that case.
		if(mPrompt != null) {
			mPrompt.setText(text);
		}
	}

	/**
	 * 设置按钮文字
	 */
	public void setButtonText(String text) {
		if(mRetry != null) {
			mRetry.setText(text);
		}
	}

	/**
	 * 按钮监听
	 */
	public interface OnErrorViewListener {
		void onButtonClick();
	}
}
