/*
 * Shows box-office figures for cinema lines as a table in a RecyclerView, with a totals row
 * followed by one row per line. The caller's list is kept at construction, and addData stores the
 * response for the totals row, appends its entries to that list and refreshes the view. Row n
 * reads entry n-1 and labels it with the entry's short name, wrapped after four characters. Unless
 * the view-all flag is set, the table shows at most the totals row plus three lines. Line figures
 * pass through a wipeImpty that blanks only empty text and an exact "0", while totals are shown as
 * given.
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
import com.dravenix.pro.bean.CinemaLineCNBean;
import com.pridevik.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 影院线票房分析 adapter
 */
public class TicketOfficeAnalysisThreratAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private final LayoutInflater layoutInflater;

    /**
     * Row data: table position n reads entry n-1. The constructor replaces this list with the
     * caller's list, which addData then appends to.
     */
    private List<CinemaLineCNBean.DataBean> lists = new ArrayList<>();
    /**
     * Latest response from addData, whose summed fields fill row 0. It starts as an empty bean so
     * binding before addData reads empty totals.
     */
    private CinemaLineCNBean boxOfficeBean = new CinemaLineCNBean();
    private boolean isAll;//true：查看全部

    /**
     * The list is kept by reference, not copied.
     */
    public TicketOfficeAnalysisThreratAdapter(Context context, List<CinemaLineCNBean.DataBean> lists,boolean isAll) {
        this.context = context;
        this.lists = lists;
        this.isAll=isAll;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This adapter uses the same row layout as the city adapter.
        View view = layoutInflater.inflate(R.layout.item_ticket_office_analysis_listview_item_threatd, parent, false);
        return new TicketOfficeAnalysisThreatHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof TicketOfficeAnalysisThreatHolder) {
            TicketOfficeAnalysisThreatHolder  ticketOfficeAnalysisThreatHolder = (TicketOfficeAnalysisThreatHolder) viewHolder;
            if(boxOfficeBean!=null) {
                // With an empty list nothing is bound, and the one row that getItemCount still
                // counts keeps its inflated text.
                if(lists.size()>0) {
                    // The totals skip wipeImpty, so an empty or "0" total is shown as given.
                    if (position ==0) {

                        //合计
                        ticketOfficeAnalysisThreatHolder.releaseTimeSum.setText(context.getResources().getString(R.string.sum));
                        //票房
                        ticketOfficeAnalysisThreatHolder.dayOfficeSum.setText(boxOfficeBean.getRevSumShow());
                        //票房占比
                        ticketOfficeAnalysisThreatHolder.dayofficePercent.setText(boxOfficeBean.getRevRateSumShow());
                        //场次占比
                        ticketOfficeAnalysisThreatHolder.sliceProportionPercent.setText(boxOfficeBean.getShowtimeRateSumShow());
                        //场次
                        ticketOfficeAnalysisThreatHolder.sliceProportionNum.setText(boxOfficeBean.getShowtimeCntSumShow());
                        //上座率
                        ticketOfficeAnalysisThreatHolder.officeSeatRate.setText(boxOfficeBean.getSaledSeatRateShow());
                        //平均票价
                        ticketOfficeAnalysisThreatHolder.ticketTotalGross.setText(boxOfficeBean.getAvePriceSumShow());
                    } else {

                        //影院线，超过4个字换行
                        String name=lists.get(position - 1).getShortName();
                        // The short name wraps after its fourth character. For example, a
                        // six-character name shows four characters, a newline, then two
                        // characters.
                        String finals=name.length()>4?name.substring(0,4).concat("\n").concat(name.substring(4,name.length())):name;
                        ticketOfficeAnalysisThreatHolder.releaseTimeSum.setText(finals);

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
                    // Parity 1 for even positions gives the totals row and every second row after
                    // it the first color.
                    setItemBackground(ticketOfficeAnalysisThreatHolder, (position + 1) % 2);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        if(isAll){
            return lists.size() + 1;
        }else{
            // The count is size + 1 capped at 4. So 0, 1, 2 and 3-or-more lines give 1, 2, 3 and 4
            // rows.
            return lists.size()>=3?4:lists.size()+1;
        }
    }

    /**
     * A null response is ignored. A response with null data replaces the totals but sends no
     * refresh.
     */
    public void addData(CinemaLineCNBean boxOfficeBean) {
        if(boxOfficeBean==null)
            return;
        this.boxOfficeBean = boxOfficeBean;
        if(this.boxOfficeBean.getData()!=null) {
            lists.addAll(this.boxOfficeBean.getData());
            notifyDataSetChanged();
        }
    }


    /**
     * Looks up the container and the seven text cells once per inflated row.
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
        // A pos of 1 picks color_ffffff, and 0 picks color_f9fafb.
        if (pos == 1) {
            threrophonyHolder.contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
        } else {
            threrophonyHolder.contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f9fafb));
        }
    }

    /**
     * Returns "-" for null or empty text and for "0". Other text, such as "0.5%", is shown as
     * given.
     */
    private String wipeImpty(String data){
        // Unlike the cinema and city adapters, text like "00" or "012" passes unchanged here,
        // because only the exact string "0" becomes a dash.
        if(TextUtil.isEmpty(data)||data.equals("0")){
            return "-";
        }
        return data;
    }

}
