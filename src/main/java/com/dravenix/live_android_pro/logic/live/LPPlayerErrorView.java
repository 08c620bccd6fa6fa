/*
 * Error panel for the player, with a prompt text and a retry button. init inflates the layout and
 * routes retry clicks to onClick. onClick shows the loading view given to setLoadingView, hides
 * this panel and then notifies the listener. show and hide change visibility only when it differs
 * from the current state.
 */
package com.dravenix.live_android_pro.logic.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravenix.live_android_pro.R;

public class LPPlayerErrorView extends FrameLayout implements View.OnClickListener {

    private TextView mPrompt, mRetry;
    LPErrorViewListener mOnErrorViewListener;
    /**
     * Optional external view; this class only sets its visibility when retry is pressed.
     */
    private View mLoadingView;

    public LPPlayerErrorView(Context context) {
        super(context);
        init();
    }

    public LPPlayerErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LPPlayerErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setLoadingView(View loadingView) {
        mLoadingView = loadingView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_player_error_retry) {
            // Without a listener the click does nothing: the panel stays up and no loading view
            // appears.
            if (null != mOnErrorViewListener) {
                if (mLoadingView != null) {
                    mLoadingView.setVisibility(VISIBLE);
                }
                // The loading view is shown and this panel hidden before the callback runs, so the
                // retry work starts with the loading state already on screen.
                hide();
                mOnErrorViewListener.onButtonClick();
            }
        }
    }

    public void setOnErrorViewListener(LPErrorViewListener onErrorViewListener) {
        mOnErrorViewListener = onErrorViewListener;
    }

    public void show() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    public void hide() {
        if (getVisibility() != GONE) {
            setVisibility(GONE);
        }
    }

    public void setPromptText(String text) {
        if (mPrompt != null) {
            mPrompt.setText(text);
        }
    }

    public void setButtonText(String text) {
        if (mRetry != null) {
            mRetry.setText(text);
        }
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_player_error, this);
        mPrompt = findViewById(R.id.view_player_error_prompt);
        mRetry = findViewById(R.id.view_player_error_retry);
        // Only the retry button reports to onClick; taps on the prompt are ignored.
        mRetry.setOnClickListener(this);
    }
}
