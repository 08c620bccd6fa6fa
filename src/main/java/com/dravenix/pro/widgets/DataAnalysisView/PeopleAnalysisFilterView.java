/*
 * A filter panel for people analysis: the user picks a movie genre, a profession, an optional age
 * and one of three year ranges, and confirming hands the result to the host filter view. The
 * layout and the two grids are built in the constructor. The year labels and the two option lists
 * arrive only through loadView, which keeps the first date bean and fetches whichever list has not
 * yet loaded. The grid adapters share the genre and profession objects of resultBean. reset swaps
 * in a new result bean, and onClick reads it when OK is pressed.
 */
package com.dravenix.pro.widgets.DataAnalysisView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravenix.R;
import com.dravenix.pro.adapter.PeopleAnalysisMovieAdapter;
import com.dravenix.pro.adapter.PeopleAnalysisRoleAdapter;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.FilterDateBean;
import com.dravenix.pro.bean.MovieGenreTypesBean;
import com.dravenix.pro.bean.PeopleAnalysisFilterResultBean;
import com.dravenix.pro.bean.PersonProfessionsBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.ScrollGridview;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

public class PeopleAnalysisFilterView extends FrameLayout implements View.OnClickListener{

    private ScrollGridview gridMovie;
    private ScrollGridview gridRole;
    private TextView tvOK;
    private TextView tvReset;
    /**
     * The three year toggles, indexed in step with items 0 to 2 of the date bean's person date
     * list.
     */
    private TextView tvYears[] = new TextView[3];
    private PeopleAnalysisFilterAgeView viewAge;

    private Context context;
    private MovieGenreTypesBean movieBean;
    private PersonProfessionsBean personBean;
    private FilterDateBean dateBean;

    private PeopleAnalysisMovieAdapter adapterMovie;
    private PeopleAnalysisRoleAdapter adapterPerson;

    private NetResponseListener movieListener;
    private NetResponseListener personListener;
    /**
     * The selection being built. It is reused across OK presses and replaced wholesale by reset.
     */
    private PeopleAnalysisFilterResultBean resultBean;

    /**
     * The host set by loadView. OK passes resultBean to its close method, and does nothing more if
     * loadView was never called.
     */
    private DataAnalysisFilterView filterView;

    public PeopleAnalysisFilterView(Context context) {
        super(context);
        // resultBean and context must be assigned before init, because init reads the bean's genre
        // and profession objects and hands context to both adapters.
        resultBean = new PeopleAnalysisFilterResultBean();
        this.context = context;
        init();
        initListener();
    }

    public PeopleAnalysisFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resultBean = new PeopleAnalysisFilterResultBean();
        this.context = context;
        init();
        initListener();
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_people_analysis_filter, this);
        gridMovie = (ScrollGridview)findViewById(R.id.grid_movie);
        gridRole = (ScrollGridview)findViewById(R.id.grid_role);
        tvOK = (TextView)findViewById(R.id.tv_ok);
        tvReset = (TextView)findViewById(R.id.tv_reset);

        // -10 marks "nothing chosen". OK refuses to close while the profession id is still -10,
        // but the genre id is never checked.
        resultBean.getPro().setProfessionId(-10);
        resultBean.getGenre().setGenreId(-10);

        // The adapters are built around the same genre and profession objects that onClick reads
        // when OK is pressed.
        adapterMovie = new PeopleAnalysisMovieAdapter(context, resultBean.getGenre());
        adapterPerson = new PeopleAnalysisRoleAdapter(context, resultBean.getPro());
        gridMovie.setAdapter(adapterMovie);
        gridRole.setAdapter(adapterPerson);

        tvOK.setOnClickListener(this);
        tvReset.setOnClickListener(this);

        viewAge = (PeopleAnalysisFilterAgeView)findViewById(R.id.view_age);

        initYear();
    }

    private void initYear(){
        tvYears[0] = (TextView)findViewById(R.id.tv_year1);
        tvYears[1] = (TextView)findViewById(R.id.tv_year2);
        tvYears[2] = (TextView)findViewById(R.id.tv_year3);

        tvYears[0].setOnClickListener(this);
        tvYears[1].setOnClickListener(this);
        tvYears[2].setOnClickListener(this);
    }

    private void initListener(){
        // On success the response is cast to the class given in the matching add call, cached, and
        // pushed into its grid adapter.
        movieListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                DialogUtils.dismissLoadingDialog();
                movieBean = (MovieGenreTypesBean)response;
                adapterMovie.setMovieData(movieBean);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
            }
        };

        personListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                DialogUtils.dismissLoadingDialog();
                personBean = (PersonProfessionsBean)response;
                adapterPerson.setPersonData(personBean);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
            }
        };
    }

    public void loadView(DataAnalysisFilterView view, FilterDateBean dateBean){
        filterView = view;
        // Only the first date bean is kept. Later calls leave the year labels alone and only retry
        // loading the lists.
        if (this.dateBean == null) {
            this.dateBean = dateBean;
            if (this.dateBean.getPersonDate() != null) {
                // Expects at least three items. resetYear runs before each flagged item, so the
                // last flag wins: flags on items 0 and 2 leave only toggle 2 selected.
                for (int i = 0; i < 3; i++) {
                    tvYears[i].setText(this.dateBean.getPersonDate().getItems().get(i).getLabel());
                    if (this.dateBean.getPersonDate().getItems().get(i).isDefaultFlag()) {
                        resetYear();
                        tvYears[i].setSelected(true);
                    }
                }
                // The age view takes its current year from item 0 only.
                viewAge.setNowYear(this.dateBean.getPersonDate().getItems().get(0).getThisYear());
            }
        }
        loadData();
    }

    private boolean loadData(){

        // Each list is fetched only while its bean is still null. A loading dialog is shown per
        // request, and each listener dismisses it whether the request succeeds or fails.
        if (movieBean == null) {
            DialogUtils.showLoadingDialog(context);
            Request<String> request = NetJSONManager.get(APIConstant.GET_MOVIE_GENRE_TYPES);
            NetJSONManager.getInstance().add(request, movieListener, MovieGenreTypesBean.class);
        }

        if (personBean == null) {
            DialogUtils.showLoadingDialog(context);
            Request<String> request = NetJSONManager.get(APIConstant.GET_PERSON_PROFESSIONS);
            NetJSONManager.getInstance().add(request, personListener, PersonProfessionsBean.class);
        }

        return false;
    }

    private void reset(){
        // A fresh bean is built instead of clearing the old one, so both adapters are given its
        // new objects. Otherwise their selections would keep landing in the discarded bean. The
        // default year is restored only when loadView gave a dateBean with person date items.
        resultBean = new PeopleAnalysisFilterResultBean();
        resultBean.getPro().setProfessionId(-10);
        resultBean.getGenre().setGenreId(-10);
        adapterPerson.setSelectBean(resultBean.getPro());
        adapterMovie.setSelectList(resultBean.getGenre());
        viewAge.reset();
        resetYear();
        if (dateBean != null && dateBean.getPersonDate() != null) {
            for (int i = 0; i < 3; i++) {
                if (dateBean.getPersonDate().getItems().get(i).isDefaultFlag()) {
                    tvYears[i].setSelected(true);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_ok) {    //确定
            // Without a profession a long toast is shown and the panel stays open, with resultBean
            // unchanged.
            if(resultBean.getPro().getProfessionId() == -10){
                Toast.makeText(context, "请选择影人职业", Toast.LENGTH_LONG).show();
                return;
            }
            // Because resultBean outlives an OK press, a missing age is written as null so that an
            // age from an earlier press does not carry over.
            if (viewAge.getAge() != null) {
                resultBean.setAge(viewAge.getAge());
            } else { //年龄未设置
                resultBean.setAge(null);
            }
            // null when no year toggle is selected.
            resultBean.setYear(getYear());
            if (filterView != null) {
                filterView.close(resultBean);
            }
        } else if (view.getId() == R.id.tv_reset) {    //重置
            reset();
        } else if (view.getId() == R.id.tv_year1) {
            // A selected toggle is switched off, which leaves no year. Any other toggle first
            // clears all three, so at most one is ever selected.
            if (tvYears[0].isSelected()) {
                tvYears[0].setSelected(false);
            } else {
                resetYear();
                tvYears[0].setSelected(true);
            }
        } else if (view.getId() == R.id.tv_year2) {
            if (tvYears[1].isSelected()) {
                tvYears[1].setSelected(false);
            } else {
                resetYear();
                tvYears[1].setSelected(true);
            }
        } else if (view.getId() == R.id.tv_year3) {
            if (tvYears[2].isSelected()) {
                tvYears[2].setSelected(false);
            } else {
                resetYear();
                tvYears[2].setSelected(true);
            }
        }
    }

    private void resetYear(){
        for (int i = 0; i < 3; i++) {
            tvYears[i].setSelected(false);
        }
    }

    /**
     * Returns start and end of the first selected toggle's item, joined by "-". An item with start
     * 2000 and end 2009 gives "2000-2009".
     */
    private String getYear(){
        for (int i = 0; i < 3; i++) {
            if (tvYears[i].isSelected()) {
                return dateBean.getPersonDate().getItems().get(i).getStart() + "-" + dateBean.getPersonDate().getItems().get(i).getEnd();
            }
        }
        return null;
    }
}
