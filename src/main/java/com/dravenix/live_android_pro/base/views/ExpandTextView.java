/*
 * Shows text folded to a fixed number of lines, with a control that opens it to full height once.
 * init inflates the layout, finds the content TextView and the expand control, and applies size,
 * color, text and line limit from the LPExpandTextStyle attributes. A posted check then folds the
 * view to maxLine lines and shows the control when the text has more lines than that. Clicking the
 * control animates the height until every line fits, then hides the control.
 */
package com.dravenix.live_android_pro.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenix.live_android_pro.R;

public class ExpandTextView extends LinearLayout {
    //默认的最大行数
    private int mDefaultMaxLine = 5;
    /**
     * Line limit from the maxLine attribute, 5 when absent; it sets the folded height and the
     * starting height of the animation.
     */
    private int maxLine;

    //默认的展开折叠时间
    private long mExpandDuration = 350;

    private TextView mContextView;
    private LinearLayout mExpandAllView;


    //默认字体颜色和大小
    private int mDefaultColor = Color.BLACK;
    private int mDefaultSize = 14;

    public ExpandTextView(Context context) {
        super(context);
        init(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        //加载布局
        LayoutInflater.from(getContext()).inflate(R.layout.lp_view_expand_text, this);
        mContextView = (TextView) findViewById(R.id.tv_expand_content);
        mExpandAllView = (LinearLayout) findViewById(R.id.ll_expand_visible_all);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LPExpandTextStyle);

        //设置文本的大小
        int size = typedArray.getDimensionPixelSize(R.styleable.LPExpandTextStyle_textSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mDefaultSize, context.getResources().getDisplayMetrics()));
        // The attribute is resolved to pixels, and the 14sp default is converted the same way, so
        // the size is set in pixel units to avoid scaling it twice.
        mContextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

        //设置文本的颜色
        mContextView.setTextColor(typedArray.getColor(R.styleable.LPExpandTextStyle_textColor, mDefaultColor));
        //设置文本的内容
        mContextView.setText(typedArray.getText(R.styleable.LPExpandTextStyle_text));


        maxLine = typedArray.getInt(R.styleable.LPExpandTextStyle_maxLine, mDefaultMaxLine);


        typedArray.recycle();

        // The fold check is posted so that it runs later on the UI thread, after text set right
        // after construction (as LPExpandLinearLayout does) is in place; it runs once, and text
        // set later is not re-checked.
        post(new Runnable() {
            @Override
            public void run() {
                if (mContextView.getLineCount() > maxLine) {
                    mExpandAllView.setVisibility(View.VISIBLE);
                    // Fixes the height to exactly maxLine lines; a 40 px line height and the
                    // default 5 lines give 200 px.
                    mContextView.setHeight(mContextView.getLineHeight() * maxLine);
                } else {
                    //隐藏全文显示按钮
                    mExpandAllView.setVisibility(View.GONE);
                }
            }
        });

        bindListener();
    }

    private void bindListener() {
        mExpandAllView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final int standardHeight = mContextView.getLineHeight() * maxLine;
                // Extra pixels needed to show every line: with 40 px lines, maxLine 5 and 8 lines
                // this is 320 - 200 = 120, so halfway through the animation the height is 200 + 60
                // = 260.
                final int animationValue = mContextView.getLineHeight() * mContextView.getLineCount() - standardHeight;
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        super.applyTransformation(interpolatedTime, t);
                        mContextView.setHeight((int) (standardHeight + animationValue * interpolatedTime));
                    }
                };
                // Runs for 350 ms; the control hides only at the end, so a second click during the
                // animation restarts it from the folded height.
                animation.setDuration(mExpandDuration);
                mContextView.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        //展开完毕，全文按钮消失
                        mExpandAllView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
    }

    public void setText(String text) {
        mContextView.setText(text);
    }

    public void setText(CharSequence charSequence) {
        mContextView.setText(charSequence);
    }

    /**
     * Size here is in sp, unlike the pixel value applied from the attribute in init.
     */
    public void setTextSize(int size) {
        mContextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

}
