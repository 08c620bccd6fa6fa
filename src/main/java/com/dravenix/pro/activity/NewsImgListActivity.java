/*
 * Shows the photos in Constant.photoList as a grid, titled with the photo_list_title extra, and
 * returns the tapped position to the caller. onInitVariable builds the ImageAdapter that
 * onInitView later attaches to the GridView, so onInitVariable must run first.
 */
package com.dravenix.pro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.volley.toolbox.VolleyImageURLManager;
import com.dravenix.pro.R;
import com.dravenix.pro.base.BaseActivity;
import com.dravenix.pro.bean.Photo;
import com.dravenix.pro.utils.Constant;
import com.dravenix.pro.widgets.TitleOfNormalView;

import java.util.List;

public class NewsImgListActivity extends BaseActivity {
	private GridView photo_list_grid;
	private String title;

	@Override
	protected void onInitVariable() {
		title = getIntent().getStringExtra("photo_list_title");

		mAdapter = new ImageAdapter(this, Constant.photoList);
	}

	@Override
	protected void onInitView(Bundle savedInstanceState) {
		setContentView(R.layout.act_rec_pic_list);

		View titleV = findViewById(R.id.list_title);
		new TitleOfNormalView(this, titleV, title, null).showShare(false);

		photo_list_grid = (GridView) findViewById(R.id.photo_list_grid);
		photo_list_grid.setAdapter(mAdapter);
		photo_list_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A tap finishes with RESULT_FIRST_USER, putting the position under
				// photo_list_position_clicked.
				Intent intent = new Intent();
				intent.putExtra("photo_list_position_clicked",
						position);
				setResult(Activity.RESULT_FIRST_USER, intent);
				finish();
			}
		});
	}

	@Override
	protected void onInitEvent() {
	}

	@Override
	protected void onRequestData() {
	}

	@Override
	protected void onLoadData() {
	}

	@Override
	protected void onUnloadData() {
	}

	@Override
	protected void reloadView() {
	}

	private class ImageAdapter extends BaseAdapter {

		private final Context mContext;
		List<Photo> imgs = null;

		public ImageAdapter(Context context, List<Photo> list) {
			mContext = context;
			// Keeps the passed list reference, not a copy of it.
			imgs = list;
		}

		public int getCount() {
			// A null or empty list gives a count of 0, so the grid shows nothing.
			if (imgs != null && imgs.size() > 0)
				return imgs.size();
			return 0;
		}

		public Object getItem(int position) {
			// A position at or past the end returns null instead of throwing.
			if (imgs != null && imgs.size() > position)
				return imgs.get(position);
			else
				return null;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView,
				ViewGroup parentView) {

			ViewHolder holder;

			// A new row is inflated once and stores its ImageView in a ViewHolder tag, which
			// recycled rows reuse instead of looking the view up again.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.photo_list_item, null);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView
						.findViewById(R.id.photo_list_item_image);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// loader loads the photo URL into the row, with the same default drawable passed for
			// both image resource arguments.
			loader.displayImage(imgs.get(position).getImage(), holder.image,
					R.mipmap.img_default_90x90,
					R.mipmap.img_default_90x90,
					VolleyImageURLManager.ImageStyle.STANDARD, null);

			return convertView;
		}
	}

	static class ViewHolder {
		ImageView image;
	}

	private ImageAdapter mAdapter;
}
