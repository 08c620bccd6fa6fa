/*
 * Lays a transparent view over the player that turns touches into single-tap callbacks. Every
 * constructor creates a GestureDetector in init, and onTouchEvent hands it every event. Its
 * listener claims each gesture and, on a single tap up, calls the registered OnSingleTapUpListener
 * if one is set.
 */
package com.dravenix.live_android_pro.logic.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 铺在播放画面上的透明层，单击时通知监听（用来唤出控制栏）
 */
public class GestureControllerView extends View {

    private OnSingleTapUpListener mOnSingleTapUpListener;
    private GestureDetector mGestureDetector;

    public GestureControllerView(Context context) {
        super(context);
        init(context);
    }

    public GestureControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GestureControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown claims the touch stream; without it the detector
                // never sees the following up event and no tap fires.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // With no listener set, the tap is still consumed, just not reported.
                if (mOnSingleTapUpListener != null) {
                    mOnSingleTapUpListener.onSingleTapUp();
                }
                return true;
            }
        });
    }

    public void setOnSingleTapUpListener(OnSingleTapUpListener listener) {
        mOnSingleTapUpListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns the detector's result, so the gestures it claims stop here instead of reaching
        // views beneath this layer.
        return mGestureDetector.onTouchEvent(event);
    }

    public interface OnSingleTapUpListener {
        void onSingleTapUp();
    }
}
