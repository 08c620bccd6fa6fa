/*
 * Shows a vertical list of the years passed to setYears and highlights the row at selectPosition.
 * Tapping a row makes it the selected position, passes that position (a list index, not the year
 * value) to whichever month and week listeners are set, and redraws the list. setSelectPosition
 * lets outside code move the highlight through a short delayed refresh. setYears must be called
 * before the list is shown, because the adapter reads the list directly.
 */
package com.dravenix.pro.widgets.BoxOfficeCalendar;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.dravenix.R;
import com.pridevik.frame.BaseFragment;

import java.util.ArrayList;

public class YearFragment extends BaseFragment {
    private RecyclerView yearRecycle;
    private YearRecycleAdapter yearRecycleAdapter;

    private CalendarSelectActivity calendarAct;

    private ArrayList<Integer> years;
    private CalendarSelectActivity.OnMonthEvent onMonthEvent;
    private CalendarSelectActivity.OnWeekEvent onWeekEvent;
    /**
     * Index into years of the highlighted row, shared by the adapter's bind and click code; it
     * starts at 0, so the first year is highlighted until something changes it.
     */
    private int selectPosition = 0;

    public void setSelectPosition(int position){
        YearFragment.this.selectPosition = position;
        // The refresh is posted to run about 10 ms later instead of at once. It needs a thread
        // with a Looper, such as the main thread, and yearRecycleAdapter must exist by then, so
        // onInitView has to have run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                yearRecycleAdapter.notifyDataSetChanged();
            }
        },10);

    }

    @Override
    protected void onInitVariable() {
        calendarAct = (CalendarSelectActivity) getActivity();
    }

    /**
     * Only the reference is stored and the adapter reads this list for every count and bind, so
     * later changes to it appear on the next refresh.
     */
    public void setYears(ArrayList<Integer> years){
        this.years = years;
    }

    public void setOnMonthEvent(CalendarSelectActivity.OnMonthEvent onMonthEvent){
        this.onMonthEvent = onMonthEvent;
    }
    public void setOnWeekEvent(CalendarSelectActivity.OnWeekEvent onWeekEvent){
        this.onWeekEvent = onWeekEvent;
    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_year,null,false);
        yearRecycle = (RecyclerView) view.findViewById(R.id.year_recycle);
        LinearLayoutManager rManager  = new LinearLayoutManager(getActivity());
        yearRecycle.setLayoutManager(rManager);
        yearRecycleAdapter = new YearRecycleAdapter(getActivity());
        yearRecycle.setAdapter(yearRecycleAdapter);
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

    public class YearRecycleAdapter extends RecyclerView.Adapter<YearRecycleAdapter.ViewHolder> {
        private LayoutInflater layoutInflater;
        private Context context;


        public YearRecycleAdapter(Context context){
            this.context = context;
            layoutInflater = LayoutInflater.from(context);
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(layoutInflater.inflate(R.layout.item_year,parent,false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The row at selectPosition gets the highlight colour and every other row gets the
            // plain one, so the colour must be set on both branches when views are reused.
            if(position == selectPosition){
                holder.year.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_4d5e73));
            }else {
                holder.year.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_c9cedc));
            }
            holder.year.setText(""+years.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when the row was bound, so the listeners get
                    // a list index: tapping the third row passes 2, not the year shown.
                    selectPosition = position;
                    if(onMonthEvent!=null){
                        onMonthEvent.onSelectMonth(selectPosition);
                    }
                    if(onWeekEvent!=null){
                        onWeekEvent.onSelectWeek(selectPosition);
                    }
                    yearRecycleAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // years is null until setYears is called, so the count and bind calls need it set
            // first.
            return years.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView year;

            public ViewHolder(View itemView) {
                super(itemView);
                AutoUtils.autoSize(itemView);
                AutoUtils.autoSize(itemView);
                year = (TextView) itemView.findViewById(R.id.tv_year);
            }
        }
    }
}
