/*
 * Static helpers that load an image from a URL string or resource id into an ImageView through
 * Glide, either plain, cropped to a circle, with rounded corners, or at a clipped size. Overloads
 * of one shape differ only in what the request is bound to: an Activity, a Fragment or its
 * Activity, or the view's context. All GIF loads go through one private method that hands a repeat
 * count and an optional listener to a GifDrawableImageViewTarget.
 */
package com.common.lib.image;

import android.app.Activity;
import android.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 图片加载工具类
 */
public class ImageCache {

	/**
	 * 加载圆形图片
	 */
	public static void setCircleImageView(ImageView view, Activity context, String uri, int defaultImage) {
		Glide.with((Activity)context)
				.load(uri)
				.placeholder(defaultImage)
				.bitmapTransform(new CropCircleTransformation(context))
				.into(view);
	}

	public static void setCircleImageView(ImageView view, Fragment fragment, String uri, int defaultImage) {
		// Unlike the other Fragment overloads, this one binds the request to the fragment itself,
		// while the circle transformation gets the hosting Activity.
		Glide.with((Fragment)fragment)
				.load(uri)
				.placeholder(defaultImage)
				.bitmapTransform(new CropCircleTransformation(fragment.getActivity()))
				.into(view);
	}

	public static void setCircleImageView(ImageView view, String uri, int defaultImage) {
		Glide.with(view.getContext())
				.load(uri)
				.placeholder(defaultImage)
				.bitmapTransform(new CropCircleTransformation(view.getContext()))
				.into(view);
	}

	/**
	 * 加载圆角图片
	 */
	public static void setRadiusImageView(ImageView view, Activity context, String uri, int defaultImage, int radius, int margin) {
		Glide.with((Activity)context)
				.load(uri)
				.placeholder(defaultImage)
				.bitmapTransform(new RoundedCornersTransformation(context, radius, margin))
				.into(view);
	}

	public static void setRadiusImageView(ImageView view, Fragment fragment, String uri, int defaultImage, int radius, int margin) {
		// Binds the request to the fragment's hosting Activity, so loading follows that Activity's
		// lifecycle rather than the fragment's.
		Glide.with((Activity)fragment.getActivity())
				.load(uri)
				.placeholder(defaultImage)
				.bitmapTransform(new RoundedCornersTransformation(fragment.getActivity(), radius, margin))
				.into(view);
	}

	public static void setRadiusImageView(ImageView view, String uri, int defaultImage, int radius, int margin) {
		Glide.with(view.getContext())
				.load(uri)
				.placeholder(defaultImage)
				.bitmapTransform(new RoundedCornersTransformation(view.getContext(), radius, margin))
				.into(view);
	}


	/**
	 * 加载普通图片
	 */
	public static void setImageView(ImageView view, Activity context, String uri, int defaultImage) {
		Glide.with((Activity)context)
				.load(uri)
				.placeholder(defaultImage)
				.into(view);
	}

	public static void setImageView(ImageView view, Fragment context, String uri, int defaultImage) {
		Glide.with((Activity)context.getActivity())
				.load(uri)
				.placeholder(defaultImage)
				.into(view);
	}

	public static void setImageView(ImageView view, String uri, int defaultImage) {
		Glide.with(view.getContext())
				.load(uri)
				.placeholder(defaultImage)
				.into(view);
	}

	/**
	 * 加载Gif图片
	 */
	public static void setImageViewWithGif(final ImageView view, String uri) {
		// Delegates with placeholder 0, repeat count -1 and no listener; the target decides how
		// the count is applied.
		setImageViewWithGif(view, uri, 0, -1, null);
	}

	/**
	 * 加载Gif图片，通过资源
	 */
	public static void setImageViewWithGif(final ImageView view, int resource) {
		setImageViewWithGif(view, resource, 0, -1, null);
	}

	/**
	 * 加载Gif图片
	 */
	public static void setImageViewWithGifOnce(final ImageView view, String uri, GifDrawableWrap.OnGifPlayStatusChanged gifPlayStatusChanged) {
		// Same path as setImageViewWithGif, but hands repeat count 1 and the caller's listener to
		// the target.
		setImageViewWithGif(view, uri, 0, 1, gifPlayStatusChanged);
	}

	/**
	 * 加载Gif图片，通过资源
	 */
	public static void setImageViewWithGifOnce(final ImageView view, int resource, GifDrawableWrap.OnGifPlayStatusChanged gifPlayStatusChanged) {
		setImageViewWithGif(view, resource, 0, 1, gifPlayStatusChanged);
	}

	/**
	 * 加载Gif图片，可设置播放次数
	 */
	@SuppressWarnings("unchecked")
	private static void setImageViewWithGif(final ImageView view, Object uri, int defaultImage, int repeatCount, GifDrawableWrap.OnGifPlayStatusChanged gifPlayStatusChanged){
		// One target serves both branches; a uri that is neither a String nor an Integer matches
		// no branch, so nothing is loaded.
		GifDrawableImageViewTarget target = new GifDrawableImageViewTarget(view, repeatCount, gifPlayStatusChanged);
		if(uri instanceof String){
			// The view's context must be an Activity here, or the cast throws ClassCastException;
			// GIFs loaded by string bypass the memory cache and keep only the source data on disk.
			Glide.with((Activity)view.getContext())
					.load((String)uri)
					.placeholder(defaultImage)
					.skipMemoryCache( true )
					.diskCacheStrategy( DiskCacheStrategy.SOURCE)
					.into(target);
		}else if(uri instanceof Integer){
			// A resource id reaches here boxed as an Integer; unlike the String branch, this one
			// leaves the memory cache on.
			Glide.with(view.getContext())
					.fromResource()
					.load((int)uri)
					.placeholder(defaultImage)
					.diskCacheStrategy( DiskCacheStrategy.SOURCE )
					.into(target);
		}
	}

	/**
	 * 获取动态裁剪后的图片
	 * @param view 图片控件
	 * @param context 上下文
	 * @param imageUrl 图片网络地址
	 * @param defaultPic 默认图片
	 * @param width 宽度
	 * @param height 高度
	 */
	public static void setClipImageView(ImageView view, Activity context, String imageUrl, int defaultPic, int width, int height) {

		// A zero in either dimension, e.g. width 300 and height 0, means there is no usable size,
		// so the LARGE style overload is used.
		if(width == 0 || height == 0) {
			setClipImageView(view, context, imageUrl, defaultPic, ImageUtils.ImageStyle.LARGE);
			return;
		}
		// 动态裁剪图片的url
		String clipImageUrl = ImageUtils.getClipImageURL(imageUrl, width, height);

		// Loads the URL built by ImageUtils.getClipImageURL from imageUrl, width and height, not
		// imageUrl itself.
		Glide.with((Activity)context)
				.load(clipImageUrl)
				.placeholder(defaultPic)
				.into(view);

	}

	/**
	 * 获取动态裁剪后的图片<br>
	 * 控件尺寸未知时，图片大小根据 ImageStyle 设置
	 * @param view 图片控件
	 * @param context 上下文
	 * @param imageUrl 图片网络地址
	 * @param defaultPic 默认图片
	 * @param imageStyle 图片样式，查看 ImageStyle
	 */
	public static void setClipImageView(ImageView view, Activity context, String imageUrl, int defaultPic, ImageUtils.ImageStyle imageStyle) {

		String clipImageUrl = null;

		// A view reports zero size before layout, so a null or not yet measured view gets the
		// fixed width and height of imageStyle instead.
		if(view != null && view.getWidth() != 0 && view.getHeight() != 0) {
			// 动态裁剪图片的url
			clipImageUrl = ImageUtils.getClipImageURL(imageUrl, view.getWidth(), view.getHeight());
		}else {
			// 动态裁剪图片的url
			clipImageUrl = ImageUtils.getClipImageURL(imageUrl, ImageUtils.getWidth(imageStyle), ImageUtils.getHeight(imageStyle));
		}

		// 加载图片
		Glide.with((Activity)context)
				.load(clipImageUrl)
				.placeholder(defaultPic)
				.into(view);

	}

}
