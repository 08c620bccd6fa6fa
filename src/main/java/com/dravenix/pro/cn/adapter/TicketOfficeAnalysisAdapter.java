/*
 * Builds a box office analysis table. Row 0 is a totals row read from the BoxOfficeBean, and each
 * later row is one daily entry from its items list. addData stores the bean, appends its items and
 * redraws everything, so the table shows only an empty totals row until addData is called. When
 * isAll is false, the table is cut to the totals row plus the first three daily rows. Daily values
 * pass through wipeImpty, which shows "-" for empty or leading-zero strings, and rows alternate
 * between two background colors by position.
 */
package com.dravenix.pro.cn.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.bean.BoxOfficeBean;
import com.pridevik.utils.DateType;
import com.pridevik.utils.DateUtil;
import com.pridevik.utils.TextUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述:票房分析 item的Adapter
 */
public class TicketOfficeAnalysisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemCount uses this limit on daily rows when isAll is false, and adds the totals row on
     * top.
     */
    public static final int MAXCOUNT = 3;//列表最多展示3条对象
    private final LayoutInflater layoutInflater;
    private Context context;
    /**
     * Items from every addData call pile up here, and nothing in this class clears the list.
     */
    private List<BoxOfficeBean.ItemsBean> lists = new ArrayList<>();//票房分析列表集合
    /**
     * Starts as an empty bean so that the non-null check in onBindViewHolder passes before
     * addData, which then replaces it.
     */
    private BoxOfficeBean boxOfficeBean = new BoxOfficeBean();//票房分析的bean

    private boolean isAll = false;//展示全部数据还是最多展示3条数据


    public TicketOfficeAnalysisAdapter(Context context, boolean isAll) {
        this.context = context;
        this.isAll = isAll;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = layoutInflater.inflate(R.layout.item_ticket_office_analysis_listview_item, parent, false);

        return new TicketOfficeAnalysisHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates TicketOfficeAnalysisHolder, so this check passes
        // for every row this adapter makes.
        if (holder instanceof TicketOfficeAnalysisHolder) {
            TicketOfficeAnalysisHolder officeHolder = (TicketOfficeAnalysisHolder) holder;

            if (boxOfficeBean != null) {
                // Row 0 is the totals row. The bean's summary fields fill the same columns the
                // daily rows use, with "合计" in the date column, and they are shown as they are,
                // without wipeImpty.
                if (position == 0) {
                    officeHolder.releaseTimeSum.setText("合计");
                    officeHolder.releaseTimeDay.setText(boxOfficeBean.getDaysShow());
                    officeHolder.dayOfficeSum.setText(boxOfficeBean.getTotalGrossOfSelectDaysRmbShow());
                    officeHolder.dayofficePercent.setText(boxOfficeBean.getTotalGrossOfSelectDaysRateShow());
                    officeHolder.sliceProportionPercent.setText(boxOfficeBean.getTotalShowsCountRateOfSelectDaysShow());
                    officeHolder.sliceProportionNum.setText(boxOfficeBean.getTotalShowsCountOfSelectDaysCn());
                    officeHolder.officeSeatRate.setText(boxOfficeBean.getSaledRateOfSelectDaysShow());
                    officeHolder.ticketTotalGross.setText(boxOfficeBean.getAccumulativeGrossOfSelectDaysRmbShow());
                    //首行字体颜色
                    officeHolder.releaseTimeDay.setTextColor(ContextCompat.getColor(context, R.color.color_4e5e73));
                    //首行的日期标签隐藏
                    officeHolder.festivalTv.setVisibility(View.GONE);

                    // For row 0, (0 - 1) % 2 is -1 in Java, which is not 1 and so selects
                    // color_f9fafb. The call after the branch then sets the color again from 0 %
                    // 2.
                    setItemBackground(officeHolder, (position - 1) % 2);
                } else {
                    // Daily rows are offset by one because row 0 is the totals row, so position 1
                    // reads lists.get(0).
                    BoxOfficeBean.ItemsBean itemsBean = lists.get(position - 1);
                    if (itemsBean == null)
                        return;
                    //预售标签
                    if (!TextUtils.isEmpty(itemsBean.getPreSaleFlagShow())) {
                        officeHolder.festivalTv.setText(itemsBean.getPreSaleFlagShow());
                        officeHolder.festivalTv.setVisibility(View.VISIBLE);
                    } else {
                        officeHolder.festivalTv.setVisibility(View.GONE);
                        officeHolder.festivalTv.setText("");
                    }
                    //非首行的星期字体颜色
                    officeHolder.releaseTimeDay.setTextColor(ContextCompat.getColor(context, R.color.color_8799b0));
                    //日期 星期
                    officeHolder.releaseTimeSum.setText(wipeImpty(itemsBean.getDateCnShow()));
                    // The weekday color is set on each row because the totals row uses a different
                    // color and rows are recycled.
                    officeHolder.releaseTimeDay.setText(wipeImpty(itemsBean.getDayOfWeekCn()));
                    //当日票房
                    officeHolder.dayOfficeSum.setText(wipeImpty(itemsBean.getRevRmbShow()));
                    //票房占比
                    officeHolder.dayofficePercent.setText(wipeImpty(itemsBean.getRevRateShow()));
                    //场次占比率
                    officeHolder.sliceProportionPercent.setText(wipeImpty(itemsBean.getShowsCountRateShow()));
                    //累计场次数量
                    officeHolder.sliceProportionNum.setText(wipeImpty(itemsBean.getShowsCountShow()));
                    //上座率
                    officeHolder.officeSeatRate.setText(wipeImpty(itemsBean.getSeatSaledRateShow()));
                    //累计票房
                    officeHolder.ticketTotalGross.setText(wipeImpty(itemsBean.getSumRevRmbShow()));
                }
                // Sets the final background for every row: position % 2 == 1 gives white, and
                // anything else gives color_f9fafb, so rows 0, 2 and 4 share one color and rows 1,
                // 3 and 5 the other.
                setItemBackground(officeHolder, (position) % 2);
            }
        }
    }

    @Override
    public int getItemCount() {
        //list中的长度(加上列表头)
        if (isAll) {
            // Shows the totals row plus every daily entry.
            return lists.size() + 1;
        } else {
            // For example, five entries give 4 rows, two entries give 3, and none gives 1 (the
            // totals row alone).
            return lists.size() >= MAXCOUNT ? MAXCOUNT + 1 : lists.size() + 1;
        }

    }

    /**
     * 将日期字符串转换成DateType
     *
     * @param date 日期字符串
     * @return DateType对象,解析失败返回null
     */
    private DateType getReleaseDateType(String date) {
        // Parses with DateUtil.sdf1 and wraps the epoch milliseconds in a DateType. A
        // ParseException is printed and null is returned, so callers must check for null.
        try {
            Date date1 = DateUtil.sdf1.parse(date);
            return new DateType(date1.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * A null argument is ignored. Each other call replaces the bean used for the totals row but
     * appends its items to the existing list, so calling twice with the same data lists every day
     * twice.
     */
    public void addData(BoxOfficeBean data) {
        if (data != null) {
            boxOfficeBean = data;
            lists.addAll(boxOfficeBean.getItems());
            this.notifyDataSetChanged();
        }
    }

    /**
     * The second argument is a parity value, not an adapter position: only 1 picks white.
     */
    private void setItemBackground(TicketOfficeAnalysisHolder holder, int position) {
        if (position == 1) {
            holder.contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
        } else {
            holder.contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f9fafb));
        }
    }

    //空值或以"0"开头的值显示为"-"（"0."开头的小数除外）
    private String wipeImpty(String str) {
        // For example, "0" becomes "-", while "0.5%" is kept.
        if (TextUtil.isEmpty(str) || str.equals("0") || (str.startsWith("0") && !str.startsWith("0."))) {
            // Strings such as "05" or "00" also become "-", since they start with "0" but not with
            // "0.".
            return "-";
        } else {
            return str;
        }
    }

    /**
     * Caches the row's cells. festivalTv is final because it is assigned once, in the constructor.
     */
    static class TicketOfficeAnalysisHolder extends RecyclerView.ViewHolder {
        //日期 周
        private TextView releaseTimeDay;
        //日期 周 合计
        private TextView releaseTimeSum;
        //当日票房
        private TextView dayOfficeSum;
        //票房占比
        private TextView dayofficePercent;
        //上座率
        private TextView officeSeatRate;


        //场次占比
        private TextView sliceProportionPercent;
        //累计场次数量
        private TextView sliceProportionNum;

        //累计票房
        private TextView ticketTotalGross;
        private final TextView festivalTv;
        private AutoLinearLayout contentLayout;

        public TicketOfficeAnalysisHolder(View view) {
            super(view);
            // itemView is set by the super call and is the same view as the parameter.
            AutoUtils.autoSize(itemView);
            contentLayout = (AutoLinearLayout) view.findViewById(R.id.lla_office_content);
            //日期 周 合计
            releaseTimeSum = (TextView) view.findViewById(R.id.tv_item_office_analysis_listView_item_sum2time);
            //日期 周
            releaseTimeDay = (TextView) view.findViewById(R.id.tv_item_office_analysis_listView_item_time);
            //当日票房
            dayOfficeSum = (TextView) view.findViewById(R.id.tv_item_office_analysis_listView_item_day_office_sum);
            //票房占比
            dayofficePercent = (TextView) view.findViewById(R.id.tv_item_office_analysis_listView_item_day_office_precent);
            //场次占比
            sliceProportionPercent = (TextView) view.findViewById(R.id.tv_item_office_analysis_listView_item_day_slice_proportion);
            //累计场次数量
            sliceProportionNum = (TextView) view.findViewById(R.id.tv_item_office_analysis_listView_item_season);
            //上座率
            officeSeatRate = (TextView) view.findViewById(R.id.tv_item_office_analysis_listView_item_seat_rate);
            //累计票房总和
            ticketTotalGross = (TextView) view.findViewById(R.id.tv_item_office_analysis_listView_item_gross_office);

            //日期标签
            festivalTv = (TextView) view.findViewById(R.id.day_festival);

        }
    }
}
