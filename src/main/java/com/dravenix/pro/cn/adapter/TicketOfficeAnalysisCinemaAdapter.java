/*
 * Shows cinema box-office figures as a table in a RecyclerView, with a totals row on top and one
 * row per cinema below it. The caller passes a list at construction and later hands a whole
 * response to addData, which keeps the response for the totals row, appends its entries to that
 * same list and refreshes the view. getItemCount adds one row for the totals and, unless the
 * view-all flag is set, caps the table at the totals row plus three cinemas. onBindViewHolder
 * fills position 0 from the response totals and position n from list entry n-1, passes every
 * figure through wipeImpty so blank or zero values show as a dash, and stripes rows through
 * setItemBackground.
 */
package com.dravenix.pro.cn.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.bean.MovieCinemaBoxBean;
import com.dravenix.pro.cn.ProApplication;
import com.pridevik.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 票房分析 影院票房adapter
 */
public class TicketOfficeAnalysisCinemaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private final LayoutInflater layoutInflater;

    /**
     * Row data: table position n reads entry n-1. The constructor replaces this initial list with
     * the caller's list, so addData appends to the caller's list.
     */
    private List<MovieCinemaBoxBean.DataBean> lists = new ArrayList<>();
    /**
     * Latest response passed to addData, whose summed fields fill the totals row. It starts as an
     * empty bean, so binding before any addData call reads empty totals instead of failing.
     */
    private MovieCinemaBoxBean boxOfficeBean = new MovieCinemaBoxBean();
    /**
     * Fixed at construction; when false, getItemCount limits the table to four rows.
     */
    private boolean isAll;//true：查看全部

    /**
     * The list is kept by reference, not copied, and it may already hold rows before the first
     * addData call.
     */
    public TicketOfficeAnalysisCinemaAdapter(Context context, List<MovieCinemaBoxBean.DataBean> lists, boolean isAll) {
        this.context = context;
        this.lists = lists;
        this.isAll = isAll;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Totals and data rows share this one layout, so viewType is not used.
        View view = layoutInflater.inflate(R.layout.item_ticket_office_analysis_listview_item_threat, parent, false);
        return new TicketOfficeAnalysisThreatHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof TicketOfficeAnalysisThreatHolder) {
            TicketOfficeAnalysisThreatHolder  ticketOfficeAnalysisThreatHolder = (TicketOfficeAnalysisThreatHolder) viewHolder;
            if(boxOfficeBean!=null) {
                // With no data rows nothing is written, so the single row that getItemCount still
                // counts keeps the text it was inflated with.
                if (lists.size() > 0) {
                    // Row 0 is the totals row and reads the response's summed fields rather than
                    // the list.
                    if (position == 0) {

                        //合计
                        ticketOfficeAnalysisThreatHolder.releaseTimeSum.setText(context.getResources().getString(R.string.sum));
                        //票房
                        ticketOfficeAnalysisThreatHolder.dayOfficeSum.setText(wipeImpty(boxOfficeBean.getRevSumShow()));
                        //票房占比
                        ticketOfficeAnalysisThreatHolder.dayofficePercent.setText(wipeImpty(boxOfficeBean.getRevRateSumShow()));
                        //场次占比
                        ticketOfficeAnalysisThreatHolder.sliceProportionPercent.setText(wipeImpty(boxOfficeBean.getShowtimeRateSumShow()));
                        //场次
                        ticketOfficeAnalysisThreatHolder.sliceProportionNum.setText(wipeImpty(boxOfficeBean.getShowtimeCntSumShow()));
                        //上座率
                        ticketOfficeAnalysisThreatHolder.officeSeatRate.setText(wipeImpty(boxOfficeBean.getSaledSeatRateShow()));
                        //平均票价
                        ticketOfficeAnalysisThreatHolder.ticketTotalGross.setText(wipeImpty(boxOfficeBean.getAvePriceSumShow()));
                    } else {
                        // 名称越长字号越小
                        String name = lists.get(position - 1).getName().trim();
                        // Name length picks the text size from dimension resources. A 10-character
                        // name uses offset_12px, a 14-character name uses offset_9px, and a name
                        // of 17 or more uses offset_8px. Trimming first means surrounding spaces
                        // don't count.
                        if (name.length() < 12) {
                            ticketOfficeAnalysisThreatHolder.releaseTimeSum.setTextSize(ProApplication.getInstance().getResources().getDimension(R.dimen.offset_12px));
                        } else if (name.length() >= 12 && name.length() < 17) {
                            ticketOfficeAnalysisThreatHolder.releaseTimeSum.setTextSize(ProApplication.getInstance().getResources().getDimension(R.dimen.offset_9px));
                        } else if (name.length() >= 17) {
                            ticketOfficeAnalysisThreatHolder.releaseTimeSum.setTextSize(ProApplication.getInstance().getResources().getDimension(R.dimen.offset_8px));
                        }
                        ticketOfficeAnalysisThreatHolder.releaseTimeSum.setText(name);
                        //票房
                        ticketOfficeAnalysisThreatHolder.dayOfficeSum.setText(wipeImpty(lists.get(position - 1).getRevShow()));
                        //票房占比
                        ticketOfficeAnalysisThreatHolder.dayofficePercent.setText(wipeImpty(lists.get(position - 1).getRevRateShow()));
                        //场次占比
                        ticketOfficeAnalysisThreatHolder.sliceProportionPercent.setText(wipeImpty(lists.get(position - 1).getShowtimeRateShow()));
                        //场次
                        ticketOfficeAnalysisThreatHolder.sliceProportionNum.setText(wipeImpty(lists.get(position - 1).getShowtimeCntShow()));
                        //上座率
                        ticketOfficeAnalysisThreatHolder.officeSeatRate.setText(wipeImpty(lists.get(position - 1).getSaledSeatRateShow()));
                        //平均票价
                        ticketOfficeAnalysisThreatHolder.ticketTotalGross.setText(wipeImpty(lists.get(position - 1).getAvePriceShow()));
                    }
                    // (position + 1) % 2 is 1 for even positions and 0 for odd ones. So the totals
                    // row at 0 gets color_ffffff, row 1 gets color_f9fafb, row 2 gets color_ffffff
                    // again, and so on.
                    setItemBackground(ticketOfficeAnalysisThreatHolder, (position + 1) % 2);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the totals row.
        if (isAll) {
            return lists.size() + 1;
        } else {
            // Without view-all the count is size + 1, capped at four. So 0 cinemas give 1 row, 2
            // give 3, and 3 or more give 4, which means only the first three entries show.
            return lists.size()>=3?4:lists.size()+1;
        }
    }

    /**
     * A null response is ignored and keeps the previous totals. A response whose data is null
     * still replaces the totals bean but skips the notify, so the new totals appear only when rows
     * are next rebound.
     */
    public void addData(MovieCinemaBoxBean boxOfficeBean) {
        if(boxOfficeBean==null)
            return;
        this.boxOfficeBean = boxOfficeBean;
        if(this.boxOfficeBean.getData()!=null) {
            lists.addAll(this.boxOfficeBean.getData());
            notifyDataSetChanged();
        }
    }


    /**
     * Looks up the row container and the seven text cells once per inflated row, so binding only
     * has to set text, size and color.
     */
    static class TicketOfficeAnalysisThreatHolder extends RecyclerView.ViewHolder {
        private AutoLinearLayout contentLayout;
        private TextView releaseTimeSum;
        private TextView dayOfficeSum;
        private TextView dayofficePercent;
        private TextView sliceProportionPercent;

        private TextView sliceProportionNum;
        private TextView officeSeatRate;
        private TextView ticketTotalGross;

        public TicketOfficeAnalysisThreatHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            contentLayout = itemView.findViewById(R.id.lla_office_threrat_contentd);
            releaseTimeSum = itemView.findViewById(R.id.tv_item_office_analysis_listView_threrat_sum2time);
            dayOfficeSum = itemView.findViewById(R.id.tv_item_office_analysis_listView_threrat_day_office_sum);
            dayofficePercent = itemView.findViewById(R.id.tv_item_office_analysis_listView_trrerat_day_office_precent);
            sliceProportionPercent = itemView.findViewById(R.id.tv_item_office_analysis_listView_threrat_day_slice_proportion);
            sliceProportionNum = itemView.findViewById(R.id.tv_item_office_analysis_listView_threrat_season);
            officeSeatRate = itemView.findViewById(R.id.tv_item_office_analysis_listView_threrat_seat_rate);
            ticketTotalGross = itemView.findViewById(R.id.tv_item_office_analysis_listView_threrat_price);

        }

    }

    //条目背景色
    private void setItemBackground(TicketOfficeAnalysisThreatHolder threrophonyHolder, int pos) {
        // pos is the 0-or-1 parity from onBindViewHolder. A value of 1 picks color_ffffff and
        // anything else picks color_f9fafb.
        if (pos == 1) {
            threrophonyHolder.contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
        } else {
            threrophonyHolder.contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f9fafb));
        }
    }

    /**
     * Returns "-" for null or empty text and for any text starting with "0" but not "0.", so "0"
     * and "012" show as a dash while "0.5%" is kept. Anything else passes unchanged.
     */
    private String wipeImpty(String numStr){
       // Only a leading 0 is tested, so "10", "-0.5" or text with a leading space are kept as they
       // are.
       if(TextUtil.isEmpty(numStr)||numStr.equals("0")||(numStr.startsWith("0")&&!numStr.startsWith("0."))){
           return "-";
       }
        return numStr;
    }

}
