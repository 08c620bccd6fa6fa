/*
 * Shows the activity's range of years from newest to oldest and lets the user pick one year or a
 * span, colouring the rows that are chosen. onInitVariable builds the YearItem list, and
 * onInitView creates the adapter and applies any interval already stored on the activity. Each tap
 * updates selectStartYear and selectEndYear, reports them through setYearTime and repaints through
 * setSelectYears. The start field always holds the later year.
 */
package com.dravenix.pro.widgets.BoxOfficeCalendar;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.library.autolayout.AutoRelativeLayout;
import com.library.autolayout.utils.AutoUtils;
import com.dravenix.R;
import com.dravenix.pro.bean.SelectTime;
import com.pridevik.frame.BaseFragment;

import java.util.ArrayList;

public class YearlyCalendarFragment extends BaseFragment {
    private RecyclerView yearlyRecycle;
    private YearlyRecycleAdapter yearlyRecycleAdapter;

    private CalendarSelectActivity calendarAct;

    private ArrayList<YearItem> years;
    /**
     * In range mode this is 0 while waiting for the first tap and 1 while waiting for the second.
     */
    private int count = 0;
    /**
     * After each tap selectStartYear >= selectEndYear; the pair 0 and 0 means nothing is selected.
     */
    private int selectStartYear;
    private int selectEndYear;

    @Override
    protected void onInitVariable() {
        calendarAct = (CalendarSelectActivity)getActivity();
        getYears(calendarAct.yearly.getStartYear(),calendarAct.yearly.getEndYear());
    }

    /**
     * Swaps the bounds if needed, then fills the list from the later year down to the earlier one,
     * both included. For example, (2010, 2020) gives 2020, 2019 ... 2010, eleven rows with none
     * selected.
     */
    public void getYears(int start,int end){
        if(start < end){
            int temp = end;
            end = start;
            start = temp;
        }
        years = new ArrayList<>();
        for (int index = start;index >= end; index--){
            YearItem yearItem = new YearItem();
            yearItem.year = index;
            years.add(yearItem);
        }
    }

    /**
     * Clears every flag, then marks the rows from the later year down to the earlier one, both
     * included, and refreshes the list.
     */
    public void setSelectYears(int start,int end){
        for(YearItem yearItem : years){
            yearItem.isSelect = false;
        }

        // The pair (0, 0) leaves every row cleared.
        if(start == 0 && end == 0){
            yearlyRecycleAdapter.notifyDataSetChanged();
            return;
        }

        if(start < end){
            int temp = start;
            start = end;
            end = temp;
        }

        selectStartYear = start;
        selectEndYear = end;

        // Finds the row of the later year, and the marking then runs down the list from there.
        // With rows 2020..2010 and (2012, 2015), start is 2015 at index 5, and indices 5 to 8 are
        // marked. start must be in the list and the span must fit below it.
        int nowYear = 0;
        for(int index = 0 ;index < years.size();index++){
            if(years.get(index).year == start){
                nowYear = index;
            }
        }
        for(int index = 0; index <= Math.abs(start-end); index++){
            years.get(nowYear+index).isSelect = true;
        }
        yearlyRecycleAdapter.notifyDataSetChanged();

    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_yearly_calendar,null,false);
        yearlyRecycle = (RecyclerView) view.findViewById(R.id.yearly_recycle);
        LinearLayoutManager rManager  = new LinearLayoutManager(getActivity());
        yearlyRecycle.setLayoutManager(rManager);
        yearlyRecycleAdapter = new YearlyRecycleAdapter(getActivity());
        yearlyRecycle.setAdapter(yearlyRecycleAdapter);
        // This needs calendarAct and years, so onInitVariable must have run first. An endYear of 0
        // counts as a single year and is overwritten with startYear on the activity's own object.
        SelectTime.YearInterval yearInterval = calendarAct.selectTime.yearInterval;
        if(yearInterval!=null){
            if(yearInterval.endYear == 0){
                yearInterval.endYear = yearInterval.startYear;
            }
            setSelectYears(yearInterval.startYear, yearInterval.endYear);
        }else {
            setSelectYears(0,0);
        }
        return view;
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onRelease() {

    }

    public class YearlyRecycleAdapter extends RecyclerView.Adapter<YearlyRecycleAdapter.ViewHolder> {
        private LayoutInflater layoutInflater;
        private Context context;


        public YearlyRecycleAdapter(Context context){
            this.context = context;
            layoutInflater = LayoutInflater.from(context);
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(layoutInflater.inflate(R.layout.item_yearly,parent,false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.year.setText(""+ years.get(position).year);
            if(years.get(position).isSelect){
                holder.autoRL.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.color_63bdec));
            }else {
                // Unselected rows alternate between two background colours by whether the position
                // is even or odd.
                holder.autoRL.setBackgroundColor(position%2 == 0?getResources().getColor(R.color.color_f7f9fa):getResources().getColor(R.color.color_ffffff));
            }
            holder.autoRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Single mode marks only the tapped row. getAdapterPosition reads the
                        // row's position at tap time, not the position it had when it was bound.
                        if(calendarAct.isSingleSelect){
                            for(int index = 0 ; index < years.size(); index++){
                                YearItem yearItem = years.get(index);
                                if(index == holder.getAdapterPosition()){
                                    yearItem.isSelect = true;
                                    selectStartYear = yearItem.year;
                                    selectEndYear = yearItem.year;
                                }else {
                                    yearItem.isSelect = false;
                                }
                            }
                        }else {
                            // first tap sets the start year, second tap sets the end year
                            if(count == 0) {
                                selectStartYear = years.get(holder.getAdapterPosition()).year;
                                selectEndYear = years.get(holder.getAdapterPosition()).year;
                                calendarAct.setAgainSelectDatePrompt(true);
                                count++;
                            }else if(count == 1) {
                                selectEndYear = years.get(holder.getAdapterPosition()).year;
                                // x is the span in years. The same year tapped twice clears the
                                // selection. A span of 1 to 11 keeps both years. A span of 12 or
                                // more sets the end back to the start, shows the limit message and
                                // leaves count at 1, so the next tap is again taken as the end
                                // year.
                                int x = Math.abs(selectStartYear - selectEndYear);
                                if(x == 0){
                                    calendarAct.setAgainSelectDatePrompt(false);
                                    selectStartYear = 0;
                                    selectEndYear = 0;
                                    count = 0;

                                }else if(x > 0 && x < 12){
                                    calendarAct.setAgainSelectDatePrompt(false);
                                    count = 0;
                                }else {
                                    selectEndYear = selectStartYear;
                                    Toast toast = Toast.makeText(calendarAct, getString(R.string.multiple_years_limit), Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0,280);
                                    toast.show();
                                }

                            }
                            // Puts the later year first. Taps on 2012 and then 2018 give start
                            // 2018 and end 2012, which is the order setSelectYears and the list
                            // expect.
                            if(selectEndYear > selectStartYear){
                                int temp = selectStartYear;
                                selectStartYear = selectEndYear;
                                selectEndYear = temp;
                            }
                    }
                    // Runs in both modes. The activity gets the pair first, then every row's flag
                    // is rebuilt from it, so a repeated tap that produced (0, 0) clears all the
                    // highlighting.
                    calendarAct.setYearTime(selectStartYear,selectEndYear);
                    setSelectYears(selectStartYear,selectEndYear);
                }
            });
        }

        @Override
        public int getItemCount() {
            return years.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView year;
            private AutoRelativeLayout autoRL;

            public ViewHolder(View itemView) {
                super(itemView);
                AutoUtils.autoSize(itemView);
                AutoUtils.autoSize(itemView);
                autoRL = (AutoRelativeLayout) itemView.findViewById(R.id.rl_bg);
                year = (TextView) itemView.findViewById(R.id.tv_year);
            }
        }
    }

    /**
     * State of one row: its year, and whether it lies inside the current selection.
     */
    public class YearItem{
        public int year;
        public boolean isSelect;
        public boolean isCurrent;
    }
}
