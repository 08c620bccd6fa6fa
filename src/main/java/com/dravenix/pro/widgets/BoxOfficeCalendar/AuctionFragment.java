/*
 * Shows every auction of every year as one flat scrolling list and keeps it in step with the year
 * list. The data is the host activity's auctionlies, a list of years that each hold AuctionBean
 * items. getYearPositionAuctionIndex maps a flat list position back to a year index and an item
 * index, and the adapter, the click handler and the scroll listener all rely on it. Scrolling
 * reports the year of the top visible row through onSelectYear, while setSelectPosition scrolls to
 * the first auction of a chosen year. Selection is kept as a flag on each AuctionBean, and a
 * clicked auction is passed to the activity through setAuctionTime.
 */
package com.dravenix.pro.widgets.BoxOfficeCalendar;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.library.autolayout.utils.AutoUtils;
import com.dravenix.R;
import com.dravenix.pro.bean.AuctionBean;
import com.dravenix.pro.bean.Auctionly;
import com.dravenix.pro.bean.CalendarBean;
import com.dravenix.pro.bean.SelectTime;
import com.pridevik.frame.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * description：拍卖选择月
 */
public class AuctionFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private AuctionAdatper auctionAdatper;
    /**
     * Same list object as the activity's auctionYears; indexOf on it turns a year value into the
     * index sent to onSelectYear.
     */
    private ArrayList<Integer> years;//所有的年份
    /**
     * Holds the activity's own list rather than a copy, so selection flags set here change the
     * activity's objects too.
     */
    private ArrayList<Auctionly> auctionlies;

    /**
     * Set by the parent fragment; while it is null, scrolling does not report the year.
     */
    private CalendarSelectActivity.OnMonthEvent onMonthEvent;
    private CalendarSelectActivity calendarAct;

    private CalendarBean selectStartAuction;//选中的开始日期

    public void setOnMonthEvent(CalendarSelectActivity.OnMonthEvent onMonthEvent) {
        this.onMonthEvent = onMonthEvent;
    }

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_month, null, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.month_recycle);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Both lists are read from the activity here, so the activity must fill them before this
        // view is created.
        calendarAct = (CalendarSelectActivity) getActivity();
        years = calendarAct.auctionYears;

        auctionlies = calendarAct.auctionlies;
        // onScrolled does two jobs: it syncs the year list with the top visible row, and it
        // finishes a jump that moveToPosition could not complete in one step.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (firstItemPosition != RecyclerView.NO_POSITION) {
                        // The year of the top row is turned into its index in years; a year
                        // missing from years gives -1 and sends no event.
                        int select = auctionAdatper.getItemObj(firstItemPosition).getYear();
                        int position = years.indexOf(select);
                        if (position > -1) {
                            if (onMonthEvent != null) {
                                //同步年
                                onMonthEvent.onSelectYear(position);
                            }
                        }
                    }
                    // move is set only when the target row was below the visible range.
                    // scrollToPosition then shows the row at the bottom, so the second pass here
                    // scrolls by the row's top to bring it to the top. For example, with mIndex 20
                    // and first visible row 17, n is 3, and if child 3 has top 240, the list
                    // scrolls down 240 pixels.
                    if (move) {
                        move = false;
                        int n = mIndex - firstItemPosition;
                        if (0 <= n && n < recyclerView.getChildCount()) {
                            int top = recyclerView.getChildAt(n).getTop();
                            recyclerView.scrollBy(0, top);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        auctionAdatper = new AuctionAdatper(getActivity());
        recyclerView.setAdapter(auctionAdatper);

        // Restores an earlier choice kept in the activity's selectTime; if there is no interval,
        // or no auction in it, every flag is cleared instead.
        SelectTime.AuctionInterval auctionInt = calendarAct.selectTime.auctionInterval;
        if (auctionInt != null) {
            CalendarBean auction = auctionInt.selectAuciton;
            if (auction != null) {
                setSelectAuction(auction);
            } else {
                clearSelectState();
            }
        } else {
            clearSelectState();
        }
        return view;
    }

    /**
     * 选中的拍卖
     */
    private void setSelectAuction(CalendarBean bean) {
        // Clearing first leaves at most one marked item per matching year after this runs.
        clearSelectState();
        int year = bean.year;
        String auctionNumber = bean.auctionShow;
        // A row matches when its year equals bean.year and its getDtShow text equals
        // bean.auctionShow; only the first match within a year is marked. A matching year whose
        // data list is null ends the search at once.
        for (int i = 0; i < auctionlies.size(); i++) {
            Auctionly auctionly = auctionlies.get(i);
            if (auctionly.getYear() == year) {
                List<AuctionBean> bs = auctionly.getData();
                if (bs != null) {
                    for (int j = 0; j < bs.size(); j++) {
                        AuctionBean abs = bs.get(j);
                        if (abs != null) {
                            if (abs.getDtShow().equals(auctionNumber)) {
                                auctionlies.get(i).getData().get(j).setSelect(true);
                                break;
                            }
                        }
                    }
                } else {
                    break;
                }
            }
        }
        // Redraws the rows so the new flag shows up in the highlight colours.
        if (auctionAdatper != null) {
            auctionAdatper.notifyDataSetChanged();
        }
    }

    /**
     * 清空选择状态
     */
    private void clearSelectState() {
        // Null years and null items are skipped, so a partly filled list does not stop the reset.
        if (auctionlies != null) {
            for (int i = 0; i < auctionlies.size(); i++) {
                Auctionly a = auctionlies.get(i);
                if (a != null) {
                    List<AuctionBean> auc = a.getData();
                    if (auc != null) {
                        for (int j = 0; j < auc.size(); j++) {
                            AuctionBean ab = auc.get(j);
                            if (ab != null) {
                                auctionlies.get(i).getData().get(j).setSelect(false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 通过列表的位置获取数据在集合里的位置
     */
    public int[] getYearPositionAuctionIndex(int itemPosition) {
        // Walks the years in order and counts items in netT until it reaches itemPosition. For
        // example, with years holding 3 and 2 items, position 4 is reached at year 1, item 1. Null
        // years or data lists add nothing to the count. A position past the end leaves the default
        // result {0, 0}.
        int yearPosition = 0;//所属年份的索引
        int auctionIndex = 0;//所属月份的索引
        int netT = 0;
        for (int i = 0; i < auctionlies.size(); i++) {
            Auctionly year = auctionlies.get(i);
            if (year != null) {
                List<AuctionBean> auctionBeans = year.getData();
                if (auctionBeans != null) {
                    for (int j = 0; j < auctionBeans.size(); j++) {
                        if (itemPosition == netT) {
                            yearPosition = i;//所属年份的索引
                            auctionIndex = j;//所属月份的索引
                            netT++;
                            break;
                        }
                        netT++;
                    }
                }

            }

        }
        int[] nets = new int[]{yearPosition, auctionIndex};
        return nets;
    }


    /**
     * A pending flag that is set by moveToPosition and used once in onScrolled.
     */
    private boolean move = false;
    /**
     * The flat list position of the row to scroll to.
     */
    private int mIndex = 0;

    /**
     * firstItem is a year index, and mIndex becomes the flat position of that year's first
     * auction, found by summing the sizes of the earlier years. For example, sizes 3, 2, 4 and
     * firstItem 2 give mIndex 5. stopScroll halts a running fling so that moveToPosition reads
     * settled visible positions.
     */
    public void setSelectPosition(int firstItem) {

        if (firstItem == 0) {
            mIndex = 0;
        } else {
            // list position of the first item of the selected year
            mIndex = 0;
            for (int i = 0; i < firstItem; i++) {
                mIndex += auctionlies.get(i).getData().size();
            }
        }
        if (0 <= firstItem && firstItem < auctionAdatper.getItemCount()) {
            recyclerView.stopScroll();
            moveToPosition(mIndex);
        } else {
            Toast.makeText(getActivity(), getString(R.string.beyond_scope), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * There are three cases. If the target is at or above the first visible row, scrollToPosition
     * puts it at the top. If it is visible, the list scrolls by that child's top, where the child
     * index is n minus firstItem (first 10, n 12 gives child 2). If it is below the last visible
     * row, the list scrolls it into view and sets move so that onScrolled can align it.
     */
    private void moveToPosition(int n) {
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(n);
            move = true;
        }
    }


    @Override
    protected void onLoadData() {
    }

    @Override
    protected void onUnLoadData() {
    }

    @Override
    protected void onRequestData() {
    }

    @Override
    protected void onRelease() {
    }

    /**
     * One row per AuctionBean across all years, in year order. Each lookup walks the whole list
     * through getYearPositionAuctionIndex.
     */
    public class AuctionAdatper extends RecyclerView.Adapter<AuctionAdatper.ViewHolder> {

        /**
         * Used by the scroll listener to read the year of the top visible row.
         */
        public AuctionBean getItemObj(int position) {
            int[] net = getYearPositionAuctionIndex(position);
            Auctionly auction = auctionlies.get(net[0]);
            AuctionBean auctionBean = auction.getData().get(net[1]);
            return auctionBean;
        }

        private final LayoutInflater layoutInflater;

        public AuctionAdatper(Context context) {
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            return new ViewHolder(layoutInflater.inflate(R.layout.item_month, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            int[] net = getYearPositionAuctionIndex(position);
            Auctionly auction = auctionlies.get(net[0]);
            AuctionBean auctionBean = auction.getData().get(net[1]);
            holder.tv.setText(auctionBean.getDtShow());
            // Selected rows get the highlight colours. Other rows alternate two backgrounds by
            // their index within the year, so the striping starts over at each year.
            if (auctionBean.isSelect()) {
                holder.tv.setTextColor(ContextCompat.getColor(calendarAct, R.color.color_005497));
                holder.contentLayout.setBackgroundColor(ContextCompat.getColor(calendarAct, R.color.color_77caee));

            } else {
                holder.tv.setTextColor(ContextCompat.getColor(calendarAct, R.color.color_4e5e73));
                holder.contentLayout.setBackgroundColor(net[1] % 2 == 0 ? getResources().getColor(R.color.color_f9fafb) : getResources().getColor(R.color.color_ffffff));
            }

            // The listener keeps the position from bind time and resolves the bean again on click.
            // It copies the bean's number, year and display text into a new CalendarBean, flags
            // the bean, and hands the CalendarBean to the activity.
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int[] net = getYearPositionAuctionIndex(position);
                    Auctionly auction = auctionlies.get(net[0]);
                    AuctionBean auctionBean = auction.getData().get(net[1]);
                    int year = auctionBean.getYear();
                    CalendarBean selectStartAuc = new CalendarBean();
                    selectStartAuc.auctionNumber = auctionBean.getNumber();
                    selectStartAuc.year = year;
                    selectStartAuc.auctionShow = auctionBean.getDtShow();

                    auctionBean.setSelect(true);
                    //这里才是影响选择全局

                    selectStartAuction = selectStartAuc;
                    calendarAct.setAuctionTime(selectStartAuc);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Sums the data sizes of all years, so every Auctionly and its data list must be
            // non-null here.
            int count = 0;
            for (Auctionly ls : auctionlies) {
                count += ls.getData().size();
            }
            return count;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private final TextView tv;
            private final View contentLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                //进行自动化布局调整
                AutoUtils.auto(itemView);
                tv = itemView.findViewById(R.id.tv_left);
                contentLayout = itemView.findViewById(R.id.rl_bg);
            }
        }
    }

}
