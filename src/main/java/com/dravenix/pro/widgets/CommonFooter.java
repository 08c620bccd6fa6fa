/*
 * Builds in code a centered horizontal row made of a grey "more" label followed by a small
 * right-arrow icon, with a fixed 36dp height. It uses no XML layout, so initView creates every
 * child in code.
 */
package com.dravenix.pro.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenix.R;

public class CommonFooter extends LinearLayout {
    public CommonFooter(Context context) {
        super(context);
        initView();
    }

    public CommonFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Each call appends another label and icon, so calling it again after construction duplicates
     * them.
     */
    public void initView() {
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.offset_36dp)));
        setOrientation(HORIZONTAL);
        final TextView moreText = new TextView(getContext());
        LinearLayout.LayoutParams mRecyclerParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The plain float overload takes sp units, so this is 12sp.
        moreText.setTextSize(12);
        moreText.setTextColor(getResources().getColor(R.color.color_8798af));
        moreText.setText(getResources().getString(R.string.str_more));
        moreText.setLayoutParams(mRecyclerParams);
        // The icon is a square of offset_6dp on each side. The 2dp left padding sits inside that
        // square and keeps the arrow off the text.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.offset_6dp),
                (int) getResources().getDimension(R.dimen.offset_6dp));
        ImageView image = new ImageView(getContext());
        image.setImageDrawable(getResources().getDrawable(R.mipmap.arrow_right));
        image.setLayoutParams(lineParams);
        image.setPadding((int) getResources().getDimension(R.dimen.offset_2dp), 0, 0, 0);
        // Children are added in order, so the label appears left of the arrow.
        addView(moreText);
        addView(image);
    }
}
