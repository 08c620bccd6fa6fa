/*
 * Pages through a news item's images in a ViewPager, with an optional ad added as one extra last
 * page once setBean supplies it. instantiateItem inflates a fresh page for each position with no
 * reuse. It either loads the ad into an ADWebView or loads the image: in small mode into a plain
 * ImageView sized to keep the image's aspect ratio, otherwise into a zoomable PhotoView at screen
 * size with a loading spinner. Taps call back into NewsOfImgActivity to toggle its layout.
 * setSmall only affects pages built after it is called.
 */
package com.dravenix.pro.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.VolleyImageURLManager;
import com.dravenix.pro.R;
import com.dravenix.pro.activity.NewsOfImgActivity;
import com.dravenix.pro.bean.ADDetailBean;
import com.dravenix.pro.bean.MNewsImagesBean;
import com.dravenix.pro.utils.FrameConstant;
import com.dravenix.pro.widgets.ADWebView;
import com.dravenix.pro.widgets.photoview.CustomClickListener;
import com.dravenix.pro.widgets.photoview.PhotoView;

import java.util.List;

public class NewsPagerAdapter extends PagerAdapter {

	private final List<MNewsImagesBean> images;
	private final NewsOfImgActivity context;
	private boolean isSmall;
	private ADDetailBean adBean;

	public NewsPagerAdapter(String title, final List<MNewsImagesBean> images, final NewsOfImgActivity context) {
		this.images = images;
		this.context = context;
	}

	@Override
	public int getCount() {
		// With 5 images and an ad the count is 6, and position 5 is the ad page.
		return images.size() + (adBean != null ? 1 : 0);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The key object for each page is its own view, the one instantiateItem returns.
		return arg0 == arg1;
	}

	@Override
	public int getItemPosition(Object object) {
		// The default returns POSITION_UNCHANGED, so the notifyDataSetChanged in setBean adds the
		// ad page without rebuilding the pages already made.
		return super.getItemPosition(object);
	}

	/**
	 * Removes the view that instantiateItem added for this position.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(View view, int position) {
		final View imageLayout = context.getLayoutInflater().inflate(R.layout.gallart_photo_item, null);
		final Holder holder = new Holder();
		holder.ad = (ADWebView) imageLayout.findViewById(R.id.ad);
		holder.imageView = (ImageView) imageLayout.findViewById(R.id.gallary_img);
		holder.photoView = (PhotoView) imageLayout.findViewById(R.id.gallary_photoview);
		// the ad, when present, is shown as the last page
		if (position == getCount() - 1 && adBean != null) {
			holder.imageView.setVisibility(View.INVISIBLE);
			holder.photoView.setVisibility(View.INVISIBLE);
			holder.ad.setVisibility(View.VISIBLE);
			holder.ad.load(context, adBean);
			((ViewPager) view).addView(imageLayout, 0);
		} else {
			holder.ad.setVisibility(View.INVISIBLE);
			holder.imageView.setVisibility(View.VISIBLE);
			holder.photoView.setVisibility(View.VISIBLE);
			// This tap listener is set in both modes; in full mode the PhotoView's own callback
			// below also toggles the layout.
			holder.imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					context.changeLayoutVisibleSmall();
				}
			});
			if (isSmall) {
				ImageLoader.ImageListener listener = new ImageLoader.ImageListener() {
					@Override
					public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
						// Volley can call onResponse with a null bitmap before the load finishes,
						// so only a real bitmap changes the view.
						if (response.getBitmap() != null) {
							// The width keeps the bitmap's ratio at the page's height: a page 800
							// tall with a 600 by 400 bitmap gives 800 * 600 / 400 = 1200.
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageLayout.getHeight() * response.getBitmap().getWidth() / response.getBitmap().getHeight(), RelativeLayout.LayoutParams.MATCH_PARENT);
							params.addRule(RelativeLayout.CENTER_IN_PARENT);
							holder.imageView.setLayoutParams(params);
							holder.imageView.setImageBitmap(response.getBitmap());
						}
					}

					@Override
					public void onErrorResponse(VolleyError arg0) {
						holder.imageView.setImageResource(R.mipmap.img_default);
					}
				};
				// Small mode requests the loader's STANDARD size instead of screen size.
				int width = VolleyImageURLManager.getWidth(VolleyImageURLManager.ImageStyle.STANDARD);
				int height = VolleyImageURLManager.getHeight(VolleyImageURLManager.ImageStyle.STANDARD);
				context.loader.displayImage(images.get(position).getUrl1(), holder.imageView, width, height, 0, listener);
			} else {
				// The spinner is looked up only in full mode; it is hidden once a bitmap arrives
				// or the load fails.
				final ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(R.id.loading);
				ImageLoader.ImageListener listener = new ImageLoader.ImageListener() {
					@Override
					public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
						if (progressBar != null && response.getBitmap() != null) {
							progressBar.setVisibility(View.GONE);
						}
						if (response.getBitmap() != null) {
							holder.photoView.setImageBitmap(response.getBitmap());
						}
					}

					@Override
					public void onErrorResponse(VolleyError arg0) {
						if (progressBar != null) {
							progressBar.setVisibility(View.GONE);
						}
						holder.photoView.setImageResource(R.mipmap.img_default);
					}
				};
				context.loader.displayImage(images.get(position).getUrl1(), holder.photoView, FrameConstant.SCREEN_WIDTH, FrameConstant.SCREEN_HEIGHT, 0, listener);
				holder.photoView.setCustomClickListener(new CustomClickListener() {
					
					@Override
					public void onEvent() {
						context.changeLayoutVisible();
					}
				});
			}
			((ViewPager) view).addView(imageLayout, 0);
		}
		return imageLayout;
	}
	
	/**
	 * Pages already built keep their mode, so this should be set before the pager creates pages.
	 */
	public void setSmall(boolean isSmall) {
		this.isSmall = isSmall;
	}
	
	/**
	 * Notifying after the change lets the pager pick up the extra page that getCount now reports.
	 */
	public void setBean(ADDetailBean bean) {
		this.adBean = bean;
		notifyDataSetChanged();
	}
	
	public boolean isADShowing() {
		return adBean != null;
	}

	/**
	 * Holds one page's views only while that page is set up; it is not stored on the view.
	 */
	class Holder {
		ImageView imageView;
		PhotoView photoView;
		ADWebView ad;
	}

}
