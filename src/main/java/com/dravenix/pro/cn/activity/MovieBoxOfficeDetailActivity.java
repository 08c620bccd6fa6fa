/*
 * Shows one movie's box-office breakdown in a fragment chosen by the "movie_boxoffice_tag" extra:
 * by time, chain, cinema or city. onInitVariable copies the movie and date extras into fields that
 * onInitView and initFragment then read. Tapping the date row opens CalendarSelectActivity for a
 * result, asking for a range in time mode and a single day otherwise. The chosen dates update the
 * label and the date fields, and initFragment then swaps in a new fragment built from them. The
 * title bar closes the screen, opens ShowDownActivity to compare, or builds a ShareView over the
 * scroll view.
 */
package com.dravenix.pro.cn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.bean.SelectTime;
import com.dravenix.pro.cn.fragment.TicketOfficeAnalysisCinemaFragment;
import com.dravenix.pro.cn.fragment.TicketOfficeAnalysisCityFragment;
import com.dravenix.pro.cn.fragment.TicketOfficeAnalysisThreratFragment;
import com.dravenix.pro.cn.fragment.TicketOfficeAnalysisTimeFragment;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.BoxOfficeCalendar.CalendarSelectActivity;
import com.dravenix.pro.widgets.ShareView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.frame.BaseFragment;
import com.pridevik.utils.DateType;
import com.pridevik.utils.DateUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MovieBoxOfficeDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Accepted values of "movie_boxoffice_tag"; initFragment maps each one to one of the BOX_
     * codes below.
     */
    public final static String TYPE_TIME = "time";
    public final static String TYPE_CHAIN = "chain";
    public final static String TYPE_CINEMA = "cinema";
    public final static String TYPE_CITY = "city";
    public final static String DISPLAY_DATE = "display_date";
    /**
     * Extra key for the Date used as the preselected day in the modes other than time.
     */
    public static final String DATE = "DATE";
    public final static String SELECTSTARTDATETIME = "selectStartDateTime";
    public final static String SELECTENDDATETIME = "selectEndDateTime";
    /**
     * Millisecond bound: a preselected single day at or after it is replaced by it.
     */
    public final static String SELECTENDDATEPARAMS = "selectEndDateParams";

    private final static int BOX_OFFLINE = 0;
    private final static int BOX_CHAIN = 1;
    private final static int BOX_CINEMA = 2;
    private final static int BOX_CITY = 3;
    public int keyMovieId;
    private String typeBoxOffice;
    private String disPlayDate;
    private String movieName;
    private TextView dateTv;
    private String releaseDate = "";//上映日期
    private ScrollView scrollView;
    private Date date;
    private ShareView shareView;
    private String startDate = "";
    private String endDate = "";



    /**
     * Request code matched in onActivityResult to pick out the calendar's reply.
     */
    private int requestToCalendar = 1000;
    /**
     * Sent to the calendar as its tag and replaced by the tag it returns; chosen dates are applied
     * only while it is 1.
     */
    private int typeOfTime = 1;
    /**
     * Start and end of the chosen range in epoch milliseconds, 0 when the extras are absent.
     */
    private long selectStartDateTime = 0;
    private long selectEndDateTime = 0;
    private long selectEndDateParams = 0;

    /**
     * Fills the fields read by onInitView and initFragment, so it has to run before those.
     */
    @Override
    protected void onInitVariable() {
        movieName = getIntent().getStringExtra("movie_name");
        typeBoxOffice = getIntent().getStringExtra("movie_boxoffice_tag");
        disPlayDate = getIntent().getStringExtra(DISPLAY_DATE);
        keyMovieId = getIntent().getIntExtra("movie_id", 0);
        releaseDate = getIntent().getStringExtra("release_date");
        selectStartDateTime = getIntent().getLongExtra(SELECTSTARTDATETIME, 0);
        selectEndDateTime = getIntent().getLongExtra(SELECTENDDATETIME, 0);
        selectEndDateParams = getIntent().getLongExtra(SELECTENDDATEPARAMS, 0);
        date = (Date) getIntent().getSerializableExtra(DATE);
        startDate = getIntent().getStringExtra("startTime");
        endDate = getIntent().getStringExtra("endTime");

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_movie_boxoffice_detail);
        findViewById(R.id.date_layout).setOnClickListener(this);
        dateTv = (TextView) findViewById(R.id.date);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        View nav = findViewById(R.id.nav);
        new TitleOfNormalView(this, nav, movieName, BaseTitleView.TitleType.TITLE_BACK_TEXT_SHARE_COMPARE, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                switch (type) {
                    case TYPE_BACK:
                        finish();
                        break;
                    case TYPE_COMPARE:
                        Intent intent = new Intent(MovieBoxOfficeDetailActivity.this, ShowDownActivity.class);
                        intent.putExtra("movie_id", keyMovieId);
                        intent.putExtra("movie_name", movieName);
                        intent.putExtra("release_date", releaseDate);
                        startActivity(intent);
                        break;
                    case TYPE_SHARE:
                        // Any earlier share sheet is destroyed before a new one is made, so only
                        // one ShareView is kept at a time.
                        if (shareView != null) {
                            shareView.destroy();
                        }
                        shareView = new ShareView(MovieBoxOfficeDetailActivity.this, scrollView);
                        shareView.showActionSheet();
                        break;
                }
            }
        });

        // The label is left empty when no display date was passed.
        if (!TextUtils.isEmpty(disPlayDate)) {
            dateTv.setText(disPlayDate);
        } else {
            dateTv.setText("");
        }

        initFragment();


    }

    private void initFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        BaseFragment fragment = null;
        int boxOffice;
        Bundle bundle = new Bundle();
        // Every fragment gets startTime and isAll set to true; only the time fragment also gets
        // endTime below.
        bundle.putString("startTime",startDate);//将获取的时间传至内部fragment
        bundle.putBoolean("isAll",true);
        // First maps the tag string to a BOX_ code, then maps the code to a fragment class; an
        // unknown tag maps to -1.
        switch (typeBoxOffice) {
            case TYPE_TIME:
                boxOffice = BOX_OFFLINE;
                break;
            case TYPE_CHAIN:
                boxOffice = BOX_CHAIN;
                break;
            case TYPE_CINEMA:
                boxOffice = BOX_CINEMA;
                break;
            case TYPE_CITY:
                boxOffice = BOX_CITY;
                break;
            default:
                boxOffice = -1;
        }
        switch (boxOffice) {
            case BOX_OFFLINE:
                bundle.putString("endTime",endDate);
                fragment = new TicketOfficeAnalysisTimeFragment();
                break;
            case BOX_CHAIN:
                fragment = new TicketOfficeAnalysisThreratFragment();
                break;
            case BOX_CINEMA:
                fragment = new TicketOfficeAnalysisCinemaFragment();
                break;
            case BOX_CITY:
                fragment = new TicketOfficeAnalysisCityFragment();
                break;
        }
        fragment.setArguments(bundle);
        fragment.setContext(this);
        // replace drops the previous fragment, so repeated calls after a new date pick leave one
        // fragment in the container; commitAllowingStateLoss lets the commit run from
        // onActivityResult even if the state is already saved.
        fragmentTransaction.replace(R.id.movie_detail_box_office_content, fragment);
        fragmentTransaction.commitAllowingStateLoss();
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
    protected void reloadView() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.date_layout) {
            jumpToCalendar();
        }
    }

    private void jumpToCalendar() {
        Intent intent = new Intent(MovieBoxOfficeDetailActivity.this, CalendarSelectActivity.class);
        SelectTime selectTime = new SelectTime();
        selectTime.tag = typeOfTime;
        selectTime.formMovieDetail = true;
        selectTime.movieId = keyMovieId;
        SelectTime.DayInterval dayInterval = selectTime.new DayInterval();
        List<Date> dates = new ArrayList<>();
        // Time mode preselects the stored range as two dates and allows picking a range; the other
        // modes allow one day.
        if (typeBoxOffice.equals(TYPE_TIME)) {
            selectTime.isFilmDate = true;
            selectTime.isSingleSelecte = false;
            dates.add(new Date(selectStartDateTime));
            dates.add(new Date(selectEndDateTime));
        } else {
            selectTime.isFilmDate = false;
            selectTime.govTime = date;
            selectTime.isSingleSelecte = true;
            // The preselected day is the earlier of date and selectEndDateParams: with date at
            // 2000 ms and the bound at 1500 ms, 1500 is used, and with the bound at 2500 ms, date
            // stays.
            if (date.getTime() >= selectEndDateParams) {
                dates.add(new Date(selectEndDateParams));
            } else {
                dates.add(date);
            }
        }
        dayInterval.dates = dates;
        selectTime.dayInterval = dayInterval;
        intent.putExtra("select_time", selectTime);
        startActivityForResult(intent, requestToCalendar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to the calendar request that carries data is applied.
        if (resultCode == Activity.RESULT_OK && requestCode == requestToCalendar && data != null) {
            SelectTime calendarData = (SelectTime) data.getSerializableExtra("select_time");
            // Stored before the check below, so a tag other than 1 is kept and sent back next time
            // even though its dates are ignored.
            typeOfTime = calendarData.tag;
            if(typeOfTime == 1 && calendarData.dayInterval!= null) {
                if(calendarData.dayInterval.dates != null && calendarData.dayInterval.dates.size() > 0) {
                    if(calendarData.isSingleSelecte) {
                        Date startDate1 = calendarData.dayInterval.dates.get(0);
                        selectStartDateTime = startDate1.getTime();
                        startDate = DateUtil.sdf8.format(startDate1);
                        // The bound follows the picked day, so the next calendar opening
                        // preselects the earlier of it and the intent's date.
                        selectEndDateParams = selectStartDateTime;
                        dateTv.setText(new DateType(selectStartDateTime).getDateYearMonthDay2());

                    }else {
                        Date startDate1 = calendarData.dayInterval.dates.get(0);
                        selectStartDateTime = startDate1.getTime();
                        // The range runs from the first to the last entry of the list; for three
                        // returned days, the end is the third one.
                        Date endDate1 = calendarData.dayInterval.dates.get(calendarData.dayInterval.dates.size() - 1);
                        selectEndDateTime = endDate1.getTime();
                        startDate = DateUtil.sdf8.format(startDate1);
                        endDate = DateUtil.sdf8.format(endDate1);

                        String dateTime = String.format(getString(R.string.movie_detail_analysis_date_to_date),
                                new DateType(selectStartDateTime).getDateYearMonthDay2()
                                , new DateType(selectEndDateTime).getDateYearMonthDay2());
                        dateTv.setText(dateTime);
                    }

                    // Rebuilds the fragment with the new startDate and endDate strings.
                    initFragment();
                }
            }
        }
        // Every result, whatever its request code, is also passed to Tencent's SDK so replies to
        // its own requests are delivered; all three callbacks do nothing.
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {

            @Override
            public void onComplete(Object response) {
            }

            @Override
            public void onError(UiError e) {

            }

            @Override
            public void onCancel() {

            }
        });
    }
}
