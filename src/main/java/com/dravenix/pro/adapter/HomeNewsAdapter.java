/*
 * Supplies the rows of a news list, building one row per HomeNewsItemBean. getView reuses a
 * recycled row through the Holder kept in its tag, then colours a tag strip by news type and hides
 * the tag and source labels when they are empty. It shows one of three layouts picked by the
 * item's image type and sets a click that opens NewsOfNormalVideoActivity with the item's id. The
 * list is stored as given, not copied, so getCount and getView read whatever it holds at call
 * time.
 */
package com.dravenix.pro.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dravenix.pro.R;
import com.dravenix.pro.activity.NewsOfNormalVideoActivity;
import com.dravenix.pro.base.BaseActivity;
import com.dravenix.pro.bean.HomeNewsItemBean;
import com.dravenix.pro.utils.FrameConstant;

import java.util.List;

public class HomeNewsAdapter extends BaseAdapter {
	
	private final BaseActivity context;
	private List<HomeNewsItemBean> data;
	
	public HomeNewsAdapter(BaseActivity context, List<HomeNewsItemBean> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids do not follow an item when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		Holder holder;
		// Child lookups run only when a new row is inflated; a recycled row takes its Holder back
		// from the tag set below.
		if(view == null){
			holder = new Holder();
			view = context.getLayoutInflater().inflate(R.layout.home_news_adapter_item, null);
			holder.tagLine = (TextView)view.findViewById(R.id.tag_line);
			holder.tag = (TextView)view.findViewById(R.id.tag);
			holder.from = (TextView)view.findViewById(R.id.from);
			holder.smallLayout = view.findViewById(R.id.small_layout);
			holder.smallTitle = (TextView)view.findViewById(R.id.small_title);
			holder.smallDesc = (TextView)view.findViewById(R.id.small_desc);
			holder.smallImg = (NetworkImageView)view.findViewById(R.id.small_img);
			holder.smallPlay = (ImageView)view.findViewById(R.id.small_play);
			
			holder.noImgLayout = view.findViewById(R.id.noimg_layout);
			holder.noImgTitle = (TextView)view.findViewById(R.id.noimg_title);
			holder.noImgDesc = (TextView)view.findViewById(R.id.noimg_desc);
			
			holder.bigLayout = view.findViewById(R.id.big_layout);
			holder.bigTitle = (TextView)view.findViewById(R.id.big_title);
			holder.bigDesc = (TextView)view.findViewById(R.id.big_desc);
			holder.bigImg = (NetworkImageView)view.findViewById(R.id.big_img);
			holder.bigPlay = (ImageView)view.findViewById(R.id.big_play);
			
			view.setTag(holder);
		}else{
			holder = (Holder)view.getTag();
		}
		
		final HomeNewsItemBean bean = data.get(position);
		
		// GetTagColor returns a colour resource id, not a colour, so it is resolved through
		// getResources before use; the same colour is reused for the tag text.
		int colorId = this.GetTagColor(bean.getProNewsType());
		holder.tagLine.setBackgroundColor(context.getResources().getColor(colorId));
		// Visibility is set on both branches because a recycled row may still show the previous
		// item's state.
		if(TextUtils.isEmpty(bean.getTags())){
			holder.tag.setVisibility(View.GONE);
		}else{
			holder.tag.setVisibility(View.VISIBLE);
			holder.tag.setText(bean.getTags());
			holder.tag.setTextColor(context.getResources().getColor(colorId));
		}

		if(TextUtils.isEmpty(bean.getFrom())){
			holder.from.setVisibility(View.GONE);
		}else{
			holder.from.setVisibility(View.VISIBLE);
			holder.from.setText(bean.getFrom());
		}
		
		
		// image type: 0 = no image, 1 = small image, 2 = big image
		switch(bean.getImgType()){
			// Each case sets all three layouts, so a recycled row never shows two at once; an
			// image type other than 0, 1 or 2 matches no case and leaves the row's layouts and
			// texts as they were.
			case 0:
				holder.noImgLayout.setVisibility(View.VISIBLE);
				holder.smallLayout.setVisibility(View.GONE);
				holder.bigLayout.setVisibility(View.GONE);
				
				holder.noImgTitle.setText(bean.getTitle());
				holder.noImgDesc.setText(bean.getDesc());
				break;
			case 1:
				holder.smallLayout.setVisibility(View.VISIBLE);
				holder.noImgLayout.setVisibility(View.GONE);
				holder.bigLayout.setVisibility(View.GONE);
				
				holder.smallTitle.setText(bean.getTitle());
				holder.smallDesc.setText(bean.getDesc());
				// With no image URL both the picture and the play icon are hidden, even when the
				// item has video.
				if(TextUtils.isEmpty(bean.getImg())){
					holder.smallImg.setVisibility(View.GONE);
					holder.smallPlay.setVisibility(View.GONE);
				}else{
					holder.smallImg.setVisibility(View.VISIBLE);
					if(bean.isHasVideo())
						holder.smallPlay.setVisibility(View.VISIBLE);
					else
						holder.smallPlay.setVisibility(View.GONE);
					int imgWidth = FrameConstant.SCREEN_WIDTH;
					// Height is three quarters of the screen width: for a width of 1080, 1080 * 90
					// / 120 = 810.
					int imgHeight = FrameConstant.SCREEN_WIDTH * 90 / 120;
					context.loader.displayNetworkImage(context.loader, bean.getImg(), holder.smallImg, 0, 0, imgWidth, imgHeight, 4, null);
				}
				break;
			case 2:
				holder.smallLayout.setVisibility(View.GONE);
				holder.noImgLayout.setVisibility(View.GONE);
				holder.bigLayout.setVisibility(View.VISIBLE);
				
				holder.bigTitle.setText(bean.getTitle());
				holder.bigDesc.setText(bean.getDesc());
				if(TextUtils.isEmpty(bean.getImg())){
					holder.bigImg.setVisibility(View.GONE);
					holder.bigPlay.setVisibility(View.GONE);
				}else{
					holder.bigImg.setVisibility(View.VISIBLE);
					if(bean.isHasVideo())
						holder.bigPlay.setVisibility(View.VISIBLE);
					else
						holder.bigPlay.setVisibility(View.GONE);
					int imgWidth = FrameConstant.SCREEN_WIDTH;
					// Multiplying before dividing keeps integer precision: for a width of 1080,
					// 1080 * 190 = 205200, and 205200 / 340 gives 603.
					int imgHeight = FrameConstant.SCREEN_WIDTH * 190 / 340;
					context.loader.displayNetworkImage(context.loader, bean.getImg(), holder.bigImg, 0, 0, imgWidth, imgHeight, 4, null);
				}
				break;
		}
		
		
		// A new listener is set on every bind, replacing the old one, so a recycled row opens the
		// item it now shows.
		view.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The id is sent as a String under news_id, so the receiving activity must read it
				// as a string.
				intent.putExtra("news_id", String.valueOf(bean.getCmsId()));
				intent.setClass(context.getApplicationContext(), NewsOfNormalVideoActivity.class);
				context.startActivity(intent);
			}
		});
		
		return view;
	}
	
	/**
	 * Maps news types 1 to 4 to fixed colours; any other type, including 0, falls back to black.
	 */
	private int GetTagColor(int typeId) {
		switch (typeId) {
		case 1:
			return R.color.color_ffb900;
		case 2:
			return R.color.color_00a358;
		case 3:
			return R.color.color_ff6a00;
		case 4:
			return R.color.color_2b78e7;
		default:
			return R.color.black;
		}
	}
	
	/**
	 * Caches one row's child views; the small, no-image and big groups match the three layouts
	 * switched in getView.
	 */
	class Holder {
		TextView tagLine;
		TextView tag;
		TextView from;
		View smallLayout;
		TextView smallTitle;
		TextView smallDesc;
		NetworkImageView smallImg;
		ImageView smallPlay;
		
		View noImgLayout;
		TextView noImgTitle;
		TextView noImgDesc;
		
		View bigLayout;
		TextView bigTitle;
		TextView bigDesc;
		NetworkImageView bigImg;
		ImageView bigPlay;
	}
}
