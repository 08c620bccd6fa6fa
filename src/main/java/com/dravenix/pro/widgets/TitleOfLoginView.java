/*
 * Sets up the login screen title bar from a layout, choosing through StructType which of the
 * title, logo and skip button are shown. Back and skip clicks are reported to the optional
 * listener as ActionType events, and back also finishes the activity. setLabel and setRightText
 * change the bar later, and setAlpha fades its background view.
 */
package com.dravenix.pro.widgets;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.pridevik.frame.BaseActivity;

public class TitleOfLoginView extends BaseTitleView {

	private TextView title;
	private Activity context;
	/**
	 * Holds the background view, not the root passed in, so setAlpha fades only the background.
	 */
	private View rootView;
	private View logo;
	private Button skip;

	public TitleOfLoginView(final BaseActivity context, View rootView,
			StructType structType, String label, final ITitleViewLActListener listener) {
		this.context = context;
		this.rootView = rootView.findViewById(R.id.background);
		title = (TextView) rootView.findViewById(R.id.title);
		if (!TextUtils.isEmpty(label)) {
			this.title.setText(label);
		}
		logo = rootView.findViewById(R.id.logo);
		skip = (Button) rootView.findViewById(R.id.skip);
		// Each case hides some views and leaves the rest as the layout set them; other types
		// change nothing.
		switch (structType) {
		case TYPE_LOGIN_SHOW_LOGO_ONLY:
			title.setVisibility(View.INVISIBLE);
			skip.setVisibility(View.INVISIBLE);
			break;
		case TYPE_LOGIN_SHOW_LOGO_SKIP:
			title.setVisibility(View.INVISIBLE);
			break;
		case TYPE_LOGIN_SHOW_TITLE_ONLY:
			logo.setVisibility(View.INVISIBLE);
			skip.setVisibility(View.INVISIBLE);
			break;
		case TYPE_LOGIN_SHOW_TITLE_SKIP:
			logo.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
		View back = rootView.findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onEvent(ActionType.TYPE_BACK, null);
				context.finish();
			}
		});

		skip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onEvent(ActionType.TYPE_SKIP, null);
			}
		});
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void setAlpha(float alpha) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Skips the call when the requested value equals the current alpha, compared before
			// the 0.5 snap and the cap at 1.
			if (rootView.getAlpha() == alpha) {
				return;
			}
			if(alpha<0.5){
				alpha = 0;
			}
			rootView.setAlpha(alpha>1?1:alpha);
		}
	}

	public void setLabel(String label) {
		if (!TextUtils.isEmpty(label)) {
			title.setVisibility(View.VISIBLE);
			logo.setVisibility(View.INVISIBLE);
			title.setText(label);
		} else {
			title.setVisibility(View.INVISIBLE);
			logo.setVisibility(View.VISIBLE);
		}
	}

	public void setRightText(String text, boolean isClickable) {
		// A clickable call with null text changes nothing; a non-clickable call always shows the
		// button greyed and unclickable, keeping the old text when text is null.
		if (isClickable) {
			if (text != null) {
				skip.setVisibility(View.VISIBLE);
				skip.setTextColor(context.getResources().getColor(
						R.color.white));
				skip.setText(text);
				skip.setClickable(true);
			}
		} else {
			skip.setVisibility(View.VISIBLE);
			skip.setTextColor(context.getResources()
					.getColor(R.color.color_999999));
			skip.setClickable(false);
			if (text != null) {
				skip.setText(text);
			}
		}
	}

	public void hideSkip() {
		if (skip != null) {
			skip.setVisibility(View.INVISIBLE);
		}
	}
}
