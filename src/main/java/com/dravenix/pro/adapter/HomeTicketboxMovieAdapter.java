/*
 * Supplies the rows of a box-office movie list, one per TicketboxMovieBean. Each bind loads the
 * poster, sets a rank badge from the row position, fills the title, an optional type label, the
 * release day and revenue, and sets three progress bars with their text. Rows are reused through
 * the Holder in the view's tag. A click opens GeneralActivity with the movie's URL.
 */
package com.dravenix.pro.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dravenix.pro.R;
import com.dravenix.pro.activity.GeneralActivity;
import com.dravenix.pro.base.BaseActivity;
import com.dravenix.pro.bean.TicketboxMovieBean;
import com.dravenix.pro.utils.FrameConstant;

import java.util.List;

public class HomeTicketboxMovieAdapter extends BaseAdapter {
	
	private final BaseActivity context;
	private List<TicketboxMovieBean> movies;
	
	public HomeTicketboxMovieAdapter(BaseActivity context, List<TicketboxMovieBean> movies) {
		this.context = context;
		this.movies = movies;
	}

	@Override
	public int getCount() {
		return movies.size();
	}

	@Override
	public Object getItem(int position) {
		return movies.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so it does not stay with a movie if the list changes order.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		Holder holder;
		if(view == null){
			holder = new Holder();
			view = context.getLayoutInflater().inflate(R.layout.home_ticketbox_movie_adapter_item, null);
			holder.img = (NetworkImageView)view.findViewById(R.id.img);
			holder.order = (ImageView)view.findViewById(R.id.order);
			holder.title = (TextView)view.findViewById(R.id.title);
			holder.version = (TextView)view.findViewById(R.id.version);
			holder.release = (TextView)view.findViewById(R.id.release);
			holder.rev = (TextView)view.findViewById(R.id.rev);
			holder.revRate = (ProgressBar)view.findViewById(R.id.rev_rate);
			holder.revShow = (TextView)view.findViewById(R.id.rev_show);
			holder.showCntRate = (ProgressBar)view.findViewById(R.id.showcnt_rate);
			holder.showCntShow = (TextView)view.findViewById(R.id.showcnt_show);
			holder.seatRate = (ProgressBar)view.findViewById(R.id.seat_rate);
			holder.seatShow = (TextView)view.findViewById(R.id.seat_show);
			holder.line = view.findViewById(R.id.gray_line);
			view.setTag(holder);
		}else{
			holder = (Holder)view.getTag();
		}
		
		final TicketboxMovieBean bean = movies.get(position);
		
		int imgWidth = FrameConstant.SCREEN_WIDTH;
		// The poster is taller than it is wide: for a width of 1080, 1080 * 76 = 82080, and 82080
		// / 51 gives 1609.
		int imgHeight = FrameConstant.SCREEN_WIDTH * 76 / 51;
		context.loader.displayNetworkImage(context.loader, bean.getImg(), holder.img, R.mipmap.img_default, R.mipmap.img_default, imgWidth, imgHeight, 4, null);
		
		// Positions 1 and 2 pick the second and third badge; every other position keeps this first
		// badge.
		int orderImg = R.mipmap.home_ticketbox_one;
		if(1 == position)
			orderImg = R.mipmap.home_ticketbox_two;
		else if(2 == position)
			orderImg = R.mipmap.home_ticketbox_three;
		// The badge is set on every bind because a recycled row would otherwise keep the badge of
		// its earlier position.
		holder.order.setImageDrawable(context.getResources().getDrawable(orderImg));
		
		
		holder.title.setText(bean.getTitle());
		// The type label is hidden when empty and shown again otherwise, because a reused row may
		// have hidden it.
		if(TextUtils.isEmpty(bean.getType())){
			holder.version.setVisibility(View.GONE);
		}else{
			holder.version.setText(bean.getType());
			holder.version.setVisibility(View.VISIBLE);
		}
		holder.release.setText(bean.getReleaseDay());
		holder.rev.setText(bean.getRev());
		// The rates go straight to setProgress, so they must be on the bars' scale (max 100 unless
		// the layout sets another). The text beside each bar comes from its own field, not from
		// the rate.
		holder.revRate.setProgress(bean.getRevRate());
		holder.revShow.setText(bean.getRevRateShow());
		holder.showCntRate.setProgress(bean.getShowCntRate());
		holder.showCntShow.setText(bean.getShowCntRateShow());
		holder.seatRate.setProgress(bean.getSaledSeatRate());
		holder.seatShow.setText(bean.getSaledSeatRateShow());
		
		// The listener captures this bind's bean and replaces the one from the row's earlier use.
		view.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// GeneralActivity receives the movie's URL under LOAD_URL.
				intent.putExtra("LOAD_URL", bean.getUrl());
				intent.setClass(context.getApplicationContext(), GeneralActivity.class);
				context.startActivity(intent);
			}
		});
		
		return view;
	}
	
	
	class Holder {
		NetworkImageView img;
		ImageView order;
		TextView title;
		TextView version;
		TextView release;
		TextView rev;
		ProgressBar revRate;
		TextView revShow;
		ProgressBar showCntRate;
		TextView showCntShow;
		ProgressBar seatRate;
		TextView seatShow;
		View line;
	}
}
