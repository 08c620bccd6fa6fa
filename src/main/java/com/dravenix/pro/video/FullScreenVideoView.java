/*
 * Measures a VideoView so the video's aspect ratio fits inside the space its parent offers. The
 * video width and height are set separately, and each setter requests a new layout. Until both are
 * positive, the view takes the full offered size.
 */
package com.dravenix.pro.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 全屏播放的VideoView：按视频的宽高比在可用区域内尽量铺满（宽高未知时铺满整个区域）
 */
public class FullScreenVideoView extends VideoView {

    private int videoWidth;
    private int videoHeight;

    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
        requestLayout();
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a default of 0, an UNSPECIFIED spec gives 0, while AT_MOST and EXACTLY give the
        // offered size.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // 保持比例：以先碰到边的一边为准
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else {
                // Otherwise the video is relatively taller, so the height stays and the width is
                // scaled down.
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}
