/*
 * Draws the column-title row above a box-office ranking list. It starts with the film header,
 * whose title views are kept in fields. setNewTitle can swap in a cinema or chain header instead,
 * and setIndicatorList relabels and shows 1 to 4 film columns from a list of indicator ids. Units
 * set through setFilmBoxOfficeUnit and setPersonUnit are kept in fields and appended in a smaller
 * text size to the box-office and person-count titles. The view consumes every touch it receives.
 */
package com.dravenix.pro.cn.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.library.autolayout.AutoRelativeLayout;
import com.dravenix.pro.R;
import com.dravenix.pro.cn.ProApplication;
import com.pridevik.utils.TextUtil;

import java.util.ArrayList;

public class BoxTitileView extends AutoLinearLayout {

    /**
     * Kept for inflating layouts and reading strings, because setNewTitle and the init helpers run
     * after construction.
     */
    private Context context;

    private AutoRelativeLayout contentLayout;

    private TextView filmTitle;

    private FocusTextView filmBoxOffice;

    private FocusTextView filmRealtime;

    private FocusTextView attendance;

    private TextView boxofficeRateTv;
    /**
     * Unit appended to the person-count title; when empty, the title is shown alone.
     */
    private String personUnit="";

    public BoxTitileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The film header is always built here, so the film fields are assigned before any public
        // method can run.
        initView();
    }

    public BoxTitileView(Context context) {
        this(context, null);
    }

    public BoxTitileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        // Inflating with a null parent drops the layout's own root layout params, so explicit
        // MATCH_PARENT/WRAP_CONTENT params are supplied when adding.
        View view = LayoutInflater.from(context).inflate(R.layout.item_box_realtime_title, null);
        initFilmHeader(view);
        AutoLinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        addView(view, params);
    }

    public void setNewTitle(int type){
        // Only type 1 rebinds the film fields. After type 2 or 3 they still refer to the removed
        // film header views, so later unit or indicator calls change views that are no longer
        // shown.
        removeAllViews();
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (type){
            // Chain and cinema headers share one layout and differ only in the first column's
            // label.
            case 3:
                view = inflater.inflate(R.layout.view_cinema_title, null);
                initChainHeader(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.view_cinema_title, null);
                initCinemaHeader(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_box_realtime_title, null);
                initFilmHeader(view);
                break;

        }

        AutoLinearLayout.LayoutParams params =new AutoLinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        addView(view, params);
    }



    private void initCinemaHeader(View rootView) {
        TextView cinemaName = (TextView) rootView.findViewById(R.id.cinemaName);
        TextView cinemaGross = (TextView) rootView.findViewById(R.id.cinemaGross);
        TextView cinemaPersonCount = (TextView) rootView.findViewById(R.id.cinemaPerCn);
        TextView cinemaAvgCn = (TextView) rootView.findViewById(R.id.cinemaAvgCn);
        TextView avgPrice = (TextView) rootView.findViewById(R.id.avgPrcie);

        cinemaName.setText(context.getString(R.string.cinema_name));
        cinemaGross.setText(context.getString(R.string.cinema_total_gorss));
        cinemaPersonCount.setText(context.getString(R.string.cinema_total_person));
        cinemaAvgCn.setText(context.getString(R.string.cienma_avg_person));
        avgPrice.setText(context.getString(R.string.cienma_avg_price));
    }

    private void initChainHeader(View rootView){

        TextView cinemaName = (TextView) rootView.findViewById(R.id.cinemaName);
        TextView cinemaGross = (TextView) rootView.findViewById(R.id.cinemaGross);
        TextView cinemaPersonCount = (TextView) rootView.findViewById(R.id.cinemaPerCn);
        TextView cinemaAvgCn = (TextView) rootView.findViewById(R.id.cinemaAvgCn);
        TextView avgPrice = (TextView) rootView.findViewById(R.id.avgPrcie);

        cinemaName.setText(context.getString(R.string.chain_name));
        cinemaGross.setText(context.getString(R.string.cinema_total_gorss));
        cinemaPersonCount.setText(context.getString(R.string.cinema_total_person));
        cinemaAvgCn.setText(context.getString(R.string.cienma_avg_person));
        avgPrice.setText(context.getString(R.string.cienma_avg_price));
    }

    private void initFilmHeader(View rootView) {
        // Replaces every film field, so after setNewTitle(1) the unit and indicator methods act on
        // the new header.
        contentLayout = (AutoRelativeLayout) rootView.findViewById(R.id.contentLayout);
        filmTitle = (TextView) rootView.findViewById(R.id.film_title);
        filmBoxOffice = (FocusTextView) rootView.findViewById(R.id.film_boxOffice);
        filmRealtime = (FocusTextView) rootView.findViewById(R.id.film_realtime);
        attendance = (FocusTextView) rootView.findViewById(R.id.attendance);
        boxofficeRateTv = (TextView) rootView.findViewById(R.id.box_office_rate);
        boxofficeRateTv.setText(ProApplication.getInstance().getString(R.string.title_boxoffice_rate));
        filmTitle.setText(context.getResources().getString(R.string.title_film));
        filmBoxOffice.setText(context.getResources().getString(R.string.box_time));
        filmRealtime.setText(context.getResources().getString(R.string.title_realtime));
        attendance.setText(context.getResources().getString(R.string.title_attendance));
    }

    /**
     * Last non-empty unit passed to setFilmBoxOfficeUnit; updateTitleName and setIndicatorList
     * reuse it.
     */
    private String units = "";
    /**
     * 设置票房单位
     *
     * @param units 如:万
     */
    public void setFilmBoxOfficeUnit(String units, boolean isPresell) {
        if (filmBoxOffice == null){
            return;
        }

        // An empty unit leaves the stored units untouched, so a later updateTitleName still
        // appends the previous unit.
        if (TextUtils.isEmpty(units)){
            filmBoxOffice.setText(isPresell ? ProApplication.getInstance().getResources().getString(R.string.box_pre_sell_time)
                    :ProApplication.getInstance().getResources().getString(R.string.box_time));
        }else{

            this.units = units;

            //设置票房文字的大小
            String text = isPresell ? ProApplication.getInstance().getResources().getString(R.string.box_pre_sell_time)
                    :ProApplication.getInstance().getResources().getString(R.string.box_time);

            text = text.concat(this.units);

            SpannableString span = new SpannableString(text);
            // The span starts at the first occurrence of the unit in the combined text. With a
            // 4-character title and a 1-character unit it covers index 4 to 5. If the title itself
            // contains the unit text, the smaller size starts earlier.
            span.setSpan(new AbsoluteSizeSpan((int)(ProApplication.getInstance().getResources().getDimension(R.dimen.offset_16px))),
                    text.indexOf(this.units),text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            filmBoxOffice.setText(span);

        }
    }


    /**
     * 更新[票房]标题名称，预售的时候[预售票房]
     */
    public void updateTitleName(boolean isPresell){
        if (filmBoxOffice == null)
            return;
        // Same labelling as setFilmBoxOfficeUnit, but driven by the stored units, so the view can
        // switch between presale and normal wording without passing the unit again.
        if(TextUtil.isEmpty(units)){
            String text = isPresell ? ProApplication.getInstance().getResources().getString(R.string.box_pre_sell_time)
                    :ProApplication.getInstance().getResources().getString(R.string.box_time);
            filmBoxOffice.setText(text);
        }else{
            //设置票房文字的大小
            String text =isPresell ? ProApplication.getInstance().getResources().getString(R.string.box_pre_sell_time)
                    :ProApplication.getInstance().getResources().getString(R.string.box_time);
            text = text.concat(units);

            SpannableString span = new SpannableString(text);
            span.setSpan(new AbsoluteSizeSpan((int)(ProApplication.getInstance().getResources().getDimension(R.dimen.offset_16px))),
                    text.indexOf(units),text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            filmBoxOffice.setText(span);
        }
    }

    /**
     * 布局 1,2,3,4 个指标标题，外加人次
     * @param indicatorList 按顺序布局指标
     * @param isPresell 电影是否预售状态
     */
    public void setIndicatorList(ArrayList<Integer> indicatorList, boolean isPresell){
        // Each call starts with all four film columns hidden, so columns left over from a longer
        // previous list disappear.
        if (filmBoxOffice != null){
            filmBoxOffice.setVisibility(GONE);
            boxofficeRateTv.setVisibility(GONE);
            filmRealtime.setVisibility(GONE);
            attendance.setVisibility(GONE);
        }
        int size = indicatorList.size();
        if (indicatorList != null && size > 0){
            // Each indicator id is an index into this string array; an id beyond its length
            // throws.
            String[] titles = ProApplication.getInstance().getResources().getStringArray(R.array.boxoffice_indicator);
            // Columns fill in a fixed order: box office view, rate view, realtime view, attendance
            // view. A list longer than four shows none of them.
            if (size == 1){
                filmBoxOffice.setVisibility(VISIBLE);
                filmBoxOffice.setText(titles[indicatorList.get(0)]);
            }else if(size == 2){
                filmBoxOffice.setVisibility(VISIBLE);
                boxofficeRateTv.setVisibility(VISIBLE);
                filmBoxOffice.setText(titles[indicatorList.get(0)]);
                boxofficeRateTv.setText(titles[indicatorList.get(1)]);
            }else if(size == 3){
                filmBoxOffice.setVisibility(VISIBLE);
                boxofficeRateTv.setVisibility(VISIBLE);
                filmRealtime.setVisibility(VISIBLE);
                filmBoxOffice.setText(titles[indicatorList.get(0)]);
                boxofficeRateTv.setText(titles[indicatorList.get(1)]);
                filmRealtime.setText(titles[indicatorList.get(2)]);
            }else if(size == 4){
                filmBoxOffice.setVisibility(VISIBLE);
                boxofficeRateTv.setVisibility(VISIBLE);
                filmRealtime.setVisibility(VISIBLE);
                attendance.setVisibility(VISIBLE);
                filmBoxOffice.setText(titles[indicatorList.get(0)]);
                boxofficeRateTv.setText(titles[indicatorList.get(1)]);
                filmRealtime.setText(titles[indicatorList.get(2)]);
                attendance.setText(titles[indicatorList.get(3)]);
            }
            // 0 为票房指标
            if (indicatorList.get(0) == 0){
                setFilmBoxOfficeUnit(units,isPresell);
            }
            // For example, with ids [0, 5] the first column gets the box-office title with units.
            // The second column gets personUnit appended only if titles[5] equals the person_count
            // string.
            for(int i = 0 ; i < size ; i++){
                if (i == 0){
                    setFilmBoxPersionUint(filmBoxOffice,personUnit,titles[indicatorList.get(i)]);
                }else if (i == 1){
                    setFilmBoxPersionUint(boxofficeRateTv,personUnit,titles[indicatorList.get(i)]);
                }else if (i == 2){
                    setFilmBoxPersionUint(filmRealtime,personUnit,titles[indicatorList.get(i)]);
                }else if (i == 3){
                    setFilmBoxPersionUint(attendance,personUnit,titles[indicatorList.get(i)]);
                }
            }

        }

    }

    private void setFilmBoxPersionUint(TextView textView, String str, String title) {
        // Columns whose title is not the person-count label keep the text already set.
        if (!title.equals(ProApplication.getInstance().getString(R.string.person_count))){
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            String persion = ProApplication.getInstance().getString(R.string.person_count);
            persion = persion.concat(str);
            setUintWithStyle(textView, persion, str);
        } else {
            textView.setText(ProApplication.getInstance().getString(R.string.person_count));
        }
    }

    private void setUintWithStyle(TextView textView, String container, String sub) {
        SpannableString span = new SpannableString(container);
        // The smaller size starts at indexOf(sub), so container must contain sub; the caller
        // ensures this by concatenation.
        span.setSpan(new AbsoluteSizeSpan((int) (ProApplication.getInstance().getResources().getDimension(R.dimen.offset_16px))),
                container.indexOf(sub), container.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    public void setPersonUnit(String personUnit){
        // Takes effect on the next setIndicatorList call; titles already shown keep their old
        // unit.
        this.personUnit  =  personUnit;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
