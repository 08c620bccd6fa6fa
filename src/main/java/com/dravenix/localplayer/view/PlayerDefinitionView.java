/*
 * Shows a tap-to-pick menu of definition options over a translucent backdrop. Callers supply items
 * with setDatas and may mark one with setCurrent, then call show. Each show rebuilds one TextView
 * per item, so the highlighted entry matches the current selection. Tapping an entry makes it
 * current, notifies the listener only when its id differs from the previous one, and hides the
 * menu. Tapping the backdrop outside the entries just hides it.
 */
package com.dravenix.localplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.utils.DensityUtil;
import com.dravenix.localplayer.R;
import com.dravenix.localplayer.bean.DefinitionItem;

import java.util.List;

/**
 * 清晰度设置view
 */
public class PlayerDefinitionView extends LinearLayout implements View.OnClickListener {

	/**
	 * Selected item, compared by id. Null means nothing is highlighted, so the first tap on any
	 * entry counts as a change.
	 */
	private DefinitionItem mCurrentItem;

	private List<DefinitionItem> mList;

	private onDefinitionChangeListener mListener;

	public PlayerDefinitionView(Context context) {
		super(context);
		init();
	}

	public PlayerDefinitionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setGravity(Gravity.CENTER);
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.player_sdk_black_transparent_80));
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// This view registers itself as its own click listener, so this test lets only taps on the
		// backdrop close the menu.
		if(v.equals(this)) {
			hide();
		}
	}

	/**
	 * 获取文本视图
	 */
	private TextView getTextView(DefinitionItem item) {
		final TextView textView = new TextView(getContext());
		textView.setText(item.title);
		textView.setTag(item);

		// Ids are compared with equals, so every item sharing the current id gets the selected
		// colour and background.
		if(mCurrentItem != null && mCurrentItem.id.equals(item.id)) {
			textView.setTextColor(Color.parseColor("#FF8600"));
			textView.setBackgroundResource(R.drawable.player_sdk_shape_definition_orange);
		} else {
			textView.setTextColor(Color.parseColor("#FFFFFF"));
			textView.setBackgroundResource(R.drawable.player_sdk_shape_definition_transparent);
		}

		textView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the item back from the tag set above, which is the same item this TextView
				// was built for.
				DefinitionItem item = (DefinitionItem) v.getTag();
				if(mCurrentItem == null || !mCurrentItem.id.equals(item.id)) {
					mCurrentItem = item;
					if(mListener != null) {
						mListener.onDefinitionChange(item);
					}
				}
				// Hides even when the already-current entry is tapped, so reselecting closes the
				// menu without a callback.
				hide();
			}
		});

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		int margin = DensityUtil.dp2px(getContext(), 10);
		lp.setMargins(margin, margin, margin, margin);
		textView.setLayoutParams(lp);
		return textView;
	}

	public void setOnDefinitionChangeListener(onDefinitionChangeListener listener) {
		mListener = listener;
	}

	/**
	 * 设置当前的清晰度
	 */
	public void setCurrent(DefinitionItem item) {
		mCurrentItem = item;
	}

	/**
	 * 设置清晰度数据
	 */
	public void setDatas(List<DefinitionItem> list) {
		this.mList = list;
	}

	/**
	 * 显示 清晰度menu
	 */
	public void show() {
		// With no list or an empty one, show returns before touching visibility, so a hidden menu
		// stays hidden.
		if(mList == null || mList.size() <= 0) return;
		setVisibility(View.VISIBLE);
		// Clears the previous build so repeated show calls don't stack duplicate lists.
		removeAllViews();
		LinearLayout childLayout = new LinearLayout(getContext());
		childLayout.setGravity(Gravity.CENTER);
		childLayout.setOrientation(LinearLayout.VERTICAL);
		// A clickable inner list consumes taps in the gaps between entries, so they never reach
		// this view's own listener and close the menu.
		childLayout.setClickable(true);
		childLayout.setFocusable(true);
		for(DefinitionItem item : mList) {
			childLayout.addView(getTextView(item));
		}
		addView(childLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * 隐藏menu
	 */
	public void hide() {
		removeAllViews();
		setVisibility(View.GONE);
	}

	/**
	 * 清晰度改变监听
	 */
	public interface onDefinitionChangeListener {
		void onDefinitionChange(DefinitionItem item);
	}
}
