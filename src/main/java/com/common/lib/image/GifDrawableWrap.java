/*
 * Extends Glide's GifDrawable so callers can learn when playback stops, by notifying an optional
 * listener held in one field each time stop() runs; both constructors just forward to the base
 * class.
 */
package com.common.lib.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifDrawableWrap extends GifDrawable {

	// gif播放状态改变
	private OnGifPlayStatusChanged mOnGifPlayStatusChanged;
	/**
	 * Replaces any listener set before; passing null turns the notification off.
	 */
	public void setmOnGifPlayStatusChanged(OnGifPlayStatusChanged listener)
	{
		this.mOnGifPlayStatusChanged = listener;
	}

	public GifDrawableWrap(Context context, GifDecoder.BitmapProvider bitmapProvider, BitmapPool bitmapPool, Transformation<Bitmap> transformation, int targetFrameWidth, int targetFrameHeight, GifHeader gifHeader, byte[] data, Bitmap firstFrame) {
		super(context, bitmapProvider, bitmapPool, transformation, targetFrameWidth, targetFrameHeight, gifHeader, data, firstFrame);
	}

	public GifDrawableWrap(GifDrawable state, Bitmap firstFrame, Transformation<Bitmap> frameTransformation) {
		super(state, firstFrame, frameTransformation);
	}

	@Override
	public void stop() {
		// The base stop runs first, so the listener sees an already stopped drawable; it fires on
		// every stop call, whoever makes it.
		super.stop();
		if(mOnGifPlayStatusChanged != null){
			mOnGifPlayStatusChanged.finish();
		}
	}

	// gif播放过程监听
	public interface OnGifPlayStatusChanged{
		// 完成回调
		void finish();
	}
}
