/*
 * Shows two lists of MoviePublishBean entries, made and publish, as rows appended to one vertical
 * container. The lists are taken from static fields of MovieDetailActivity during variable setup,
 * and initView finds the title bar and the container. setData then inflates one row per bean.
 * MovieDetailActivity must fill those static lists before this screen starts.
 */
package com.dravenix.pro.cn.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.library.autolayout.AutoRelativeLayout;
import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.cn.viewbean.MoviePublishBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;

import java.util.List;

public class MovieMadePublishActivity extends BaseActivity {
	private AutoLinearLayout layout;
	/**
	 * These hold references to the lists in MovieDetailActivity's static fields, not copies made
	 * here, so rows reflect whatever those lists hold when onInitVariable runs.
	 */
	public List<MoviePublishBean> madeList;
	public List<MoviePublishBean> publishList;

	@Override
	protected void onLoadData() {
	}

	@Override
	protected void onRequestData() {
	}

	@Override
	protected void onUnLoadData() {
	}

	@Override
	protected void onInitVariable() {
		madeList = MovieDetailActivity.madeList;
		publishList = MovieDetailActivity.publishList;
	}

	@Override
	protected void onInitView(Bundle savedInstanceState) {
		setContentView(R.layout.act_movie_made_publish);
		initView();
		setData();
	}

	@Override
	protected void reloadView() {
	}

	private void initView() {
		View titleView = (View) findViewById(R.id.title);
		new TitleOfNormalView(this, titleView, getResources().getString(R.string.made_publish), BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {

			@Override
			public void onEvent(BaseTitleView.ActionType actionType) {
				if (BaseTitleView.ActionType.TYPE_BACK == actionType) {
					finish();
				}
			}
		});
		layout = (AutoLinearLayout) findViewById(R.id.layout);
	}

	/**
	 * set data
	 */
	private void setData() {
		// The empty layout is shown only when both lists are null or empty. If either list has
		// rows, both update methods run, and each one skips a null list on its own.
		if (null == madeList || madeList.size() == 0) {
			if (null == publishList || publishList.size() == 0) {
				DialogUtils.showLoadingDataEmptyLayout(this, R.id.loading_data_empty_layout, true);
				return;
			}
		}
		// Made rows are added first and publish rows after them in the same container, so the
		// publish section follows the made section.
		updateMadeCompanyView(madeList);
		updatePublishCompanyView(publishList);
	}

	/**
	 * update made company
	 */
	private void updateMadeCompanyView(List<MoviePublishBean> madeList) {
		if (null == madeList) {
			return;
		}
		for (int i = 0, size = madeList.size(); i < size; i++) {
			MoviePublishBean bean = madeList.get(i);
			// The row is inflated with the container as parent but not attached, so the
			// container's layout params apply; addView then attaches it explicitly.
			View itemView = LayoutInflater.from(this).inflate(R.layout.view_item_movie_made, layout, false);
			AutoUtils.auto(itemView);
			TextView title = (TextView) itemView.findViewById(R.id.tv_title);
			AutoLinearLayout bg = (AutoLinearLayout) itemView.findViewById(R.id.ll_bg);
			TextView name = (TextView) itemView.findViewById(R.id.tv_name);
			View line = (View) itemView.findViewById(R.id.view_line);
			layout.addView(itemView);
			if (!TextUtils.isEmpty(bean.getTitle())) {
				title.setText(bean.getTitle());
			}
			// The bean decides whether this row shows a section title. The text is only set when
			// it is non-empty, so a shown title with empty text keeps the layout's text.
			title.setVisibility(bean.isShowTitle() ? View.VISIBLE : View.GONE);

			// Odd indexes (1, 3, 5, ...) get a white background, while even rows keep the
			// background from the row layout, giving alternating stripes.
			if (i % 2 != 0) {
				bg.setBackgroundResource(R.color.color_ffffff);
			}

			if (!TextUtils.isEmpty(bean.getName())) {
				// Name and location are joined with one space, so name "A" and location "B" show
				// "A B"; nothing is set when the name is empty.
				name.setText(bean.getName() + " " + bean.getLocation());
			}
			// The divider line appears only on the first row of this list.
			line.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * update publish company
	 */
	private void updatePublishCompanyView(List<MoviePublishBean> publishList) {
		if (null == publishList) {
			return;
		}
		for (int i = 0, size = publishList.size(); i < size; i++) {
			MoviePublishBean bean = publishList.get(i);
			View itemView = LayoutInflater.from(this).inflate(R.layout.view_item_movie_publish, layout, false);
			AutoUtils.auto(itemView);
			TextView title = (TextView) itemView.findViewById(R.id.tv_title);
			AutoRelativeLayout bg = (AutoRelativeLayout) itemView.findViewById(R.id.ll_bg);
			TextView name = (TextView) itemView.findViewById(R.id.tv_name);
			TextView note = (TextView) itemView.findViewById(R.id.tv_note);
			View line = (View) itemView.findViewById(R.id.view_line);
			layout.addView(itemView);
			if (!TextUtils.isEmpty(bean.getTitle())) {
				title.setText(bean.getTitle());
			}
			title.setVisibility(bean.isShowTitle() ? View.VISIBLE : View.GONE);

			if (i % 2 != 0) {
				bg.setBackgroundResource(R.color.color_ffffff);
			}

			if (!TextUtils.isEmpty(bean.getName())) {
				name.setText(bean.getName() + " " + bean.getLocation());
			}
			// Publish rows also carry an optional note, set only when non-empty; the stripe and
			// divider rules match those of the made rows.
			if (!TextUtils.isEmpty(bean.getNote())) {
				note.setText(bean.getNote());
			}
			line.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
		}
	}
}
