/*
 * Lists comments vertically as ExpandTextView rows, each reading nickname, colon and content, with
 * the nickname part in gray. With more comments than the folderLine limit (10 by default),
 * setDatas shows the first limit minus 2, then a fold button, then the last comment, so the child
 * count equals the limit. Clicking the fold button swaps the button and the last row for every
 * remaining comment in order.
 */
package com.dravenix.live_android_pro.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.utils.DensityUtil;
import com.dravenix.live_android_pro.R;
import com.dravenix.live_android_pro.model.response.LiveCommentModel;

import java.util.List;

public class LPExpandLinearLayout extends LinearLayout {
    private List<LiveCommentModel> mCommentList;
    private int mDefaultLine = 10;
    private int mMaxLine;

    public LPExpandLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public LPExpandLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LPExpandLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setPadding(0, DensityUtil.dp2px(getContext(), 14), 0, 0);

        //拿到主题中定义的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LPExpandLayout);
        //设置最大行数
        mMaxLine = typedArray.getInt(R.styleable.LPExpandLayout_folderLine, mDefaultLine);

        typedArray.recycle();
    }


    /**
     * Rebuilds all rows and keeps the list for the fold click; with limit 10, ten comments give
     * ten rows, while eleven give comments 0 to 7, the button, and comment 10.
     */
    public void setDatas(List<LiveCommentModel> commentList) {
        removeAllViews();

        mCommentList = commentList;
        if (mCommentList.size() <= mMaxLine) {
            for (LiveCommentModel liveCommentModel : commentList) {
                addView(getTextView(liveCommentModel));
            }
        } else {
            for (int i = 0; i < mMaxLine - 2; i++) {
                addView(getTextView(mCommentList.get(i)));
            }
            addView(getFoldView());
            addView(getTextView(commentList.get(commentList.size() - 1)));

        }
    }

    private ExpandTextView getTextView(LiveCommentModel liveCommentModel) {
        ExpandTextView view = new ExpandTextView(getContext());
        view.setPadding(DensityUtil.dp2px(getContext(), 10), 0, DensityUtil.dp2px(getContext(), 10), DensityUtil.dp2px(getContext(), 7));
        SpannableStringBuilder builder = new SpannableStringBuilder(liveCommentModel.getNickname() + ": " + liveCommentModel.getContent());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_hint_gray));
        // The span covers the nickname and the ": " separator; nickname Ann and content hi give
        // "Ann: hi" with characters 0 to 5 gray.
        builder.setSpan(foregroundColorSpan, 0, (liveCommentModel.getNickname() + ": ").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(builder);
        view.setTextSize(13);
        return view;
    }

    private TextView getFoldView() {
        TextView view = new TextView(getContext());
        view.setText(getContext().getString(R.string.lp_comment_expand));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 50)));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 移除末条评论和展开按钮，再补全剩余评论
                removeViewAt(mMaxLine - 1);
                removeViewAt(mMaxLine - 2);
                // Appends from index limit - 2 to the end, which re-adds the last comment in its
                // place; with limit 10 and 15 comments, comments 8 to 14 follow the eight kept
                // rows. The button is then gone, so this runs once per setDatas.
                for (int i = mMaxLine - 2; i < mCommentList.size(); i++) {
                    addView(getTextView(mCommentList.get(i)));
                }
            }
        });
        return view;
    }
}
