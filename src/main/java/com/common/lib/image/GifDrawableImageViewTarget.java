/*
 * Acts as a Glide ImageView target that plays GIFs for a given repeat count and reports play
 * status. When a loaded drawable is a plain GIF, it is wrapped in GifDrawableWrap with the
 * play-status listener before the normal ImageView target displays it.
 */
package com.common.lib.image;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

/**
 * 显示 Gif 的 ImageView 目标：按给定次数播放，播放停止时通知监听。
 */
public class GifDrawableImageViewTarget extends GlideDrawableImageViewTarget {

    private final GifDrawableWrap.OnGifPlayStatusChanged mOnGifPlayStatusChanged;

    /**
     * @param repeatCount 播放次数，-1 为一直循环
     */
    public GifDrawableImageViewTarget(ImageView view, int repeatCount, GifDrawableWrap.OnGifPlayStatusChanged listener) {
        super(view, repeatCount);
        this.mOnGifPlayStatusChanged = listener;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
        // Drawables that are already wrapped pass through unchanged so they are not wrapped twice;
        // non-GIF drawables go straight to the superclass.
        if (resource instanceof GifDrawable && !(resource instanceof GifDrawableWrap)) {
            GifDrawable gif = (GifDrawable) resource;
            // The wrapper reuses the GIF's own first frame and frame transformation.
            GifDrawableWrap wrap = new GifDrawableWrap(gif, gif.getFirstFrame(), gif.getFrameTransformation());
            wrap.setmOnGifPlayStatusChanged(mOnGifPlayStatusChanged);
            resource = wrap;
        }
        super.onResourceReady(resource, animation);
    }
}
