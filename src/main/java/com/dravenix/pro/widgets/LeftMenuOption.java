/*
 * Wraps an inflated left_menu_option_view row of icon, label and a red-point image as the single
 * child of this LinearLayout. Every constructor inflates it, so the row works whether built in
 * code or from XML, and the setText overloads fill it.
 */
package com.dravenix.pro.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenix.R;

/**
 * 
 * @Description:个人中心  左边栏  自定义view
 */
public class LeftMenuOption extends LinearLayout {

	private TextView option_widget_content;
	private ImageView option_widget_icon,option_widget_redpoint;
	private Context context;

	public LeftMenuOption(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public LeftMenuOption(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public LeftMenuOption(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	private void init() {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// Inflating with a null parent drops the root's XML layout params, so addView gives it
		// default LinearLayout params.
		View mainview = layoutInflater.inflate(R.layout.left_menu_option_view, null);
		option_widget_icon = (ImageView) mainview.findViewById(R.id.option_widget_icon);
		option_widget_content = (TextView) mainview.findViewById(R.id.option_widget_content);
		option_widget_redpoint=(ImageView)mainview.findViewById(R.id.option_widget_redpoint);
		addView(mainview);
	}

	/**
	 * showRedPoint is used as a drawable resource id for the red-point image, which is then made
	 * visible.
	 */
	public void setText(String text,int iconRes,int showRedPoint) {
		option_widget_content.setText(text);
		option_widget_icon.setImageResource(iconRes);
		if(String.valueOf(showRedPoint)!=null){
			option_widget_redpoint.setImageResource(showRedPoint);
			option_widget_redpoint.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sets only label and icon, leaving the red-point image as it was.
	 */
	public void setText(String text,int iconRes) {
		option_widget_content.setText(text);
		option_widget_icon.setImageResource(iconRes);
	}
}
