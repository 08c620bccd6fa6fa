/*
 * Compound view for one ranking row, showing a name and position plus one of two extras. It
 * inflates its layout once in every constructor and adds it as a child. One setValues overload
 * shows a movement icon with a count, and the other shows a tag text. Each overload makes its own
 * container visible and hides the other, so the same view can switch modes when reused.
 */
package com.dravenix.pro.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.library.autolayout.AutoRelativeLayout;
import com.dravenix.R;

/**
 * 排行榜itemView
 */
public class RankItemView extends AutoRelativeLayout {

    private TextView tvName,tvRanking;
    private AutoLinearLayout llSort;
    private ImageView ivRankingSort;
    private TextView tvRankingNum;

    private AutoLinearLayout llTag;
    private TextView tvTag;

    public RankItemView(Context context) {
        super(context);
        initView();
    }

    public RankItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RankItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView(){
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied; addView then gives it this container's default parameters.
        View view=LayoutInflater.from(getContext()).inflate(R.layout.view_item_ranking,null);
        tvName=(TextView)view.findViewById(R.id.tv_name);
        tvRanking=(TextView)view.findViewById(R.id.tv_ranking);
        llSort=(AutoLinearLayout)view.findViewById(R.id.ll_sort);
        ivRankingSort=(ImageView)view.findViewById(R.id.iv_ranking_sort);
        tvRankingNum=(TextView)view.findViewById(R.id.tv_ranking_num);
        llTag=(AutoLinearLayout)view.findViewById(R.id.ll_tag);
        tvTag=(TextView)view.findViewById(R.id.tv_tag);
        addView(view);
    }

    /**
     * 设置值
     * @param name 名称
     * @param sequence 排列
     * @param sortIcon 上升/下降图标id
     * @param num 榜单名次最近升降名次间隔
     */
    public void setValues(String name,int sequence,int sortIcon,int num){
        tvName.setText(name);
        tvRanking.setText(String.valueOf(sequence));

        // Showing this container and hiding the tag container lets a view last used in tag mode
        // switch back.
        llSort.setVisibility(VISIBLE);
        llTag.setVisibility(GONE);
        ivRankingSort.setImageResource(sortIcon);
        tvRankingNum.setText(String.valueOf(num));
        // A count of zero hides the number and leaves only the icon, e.g. num 0 shows the icon
        // alone and num 3 shows the icon and "3".
        if(num==0){
            tvRankingNum.setVisibility(GONE);
        }else{
            tvRankingNum.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置值
     * tag代表:新上榜/地区
     * @param name 名称
     * @param sequence 排列
     */
    public void setValues(String name,int sequence,String tag){
        tvName.setText(name);
        tvRanking.setText(String.valueOf(sequence));

        // Tag mode hides the movement indicator entirely; sortIcon and the count are not touched.
        llTag.setVisibility(VISIBLE);
        llSort.setVisibility(GONE);

        tvTag.setText(tag);
    }

}
