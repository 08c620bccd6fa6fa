/*
 * Lets the user pick a city in one of three ways: a grouped list with a letter sidebar, a keyword
 * search served over the network, or the header's current-city and nationwide entries.
 * parserAndUseData builds the grouped list from cityDataBean, which onRequestData fills from the
 * all-city endpoint; onLoadData separately reads cached or bundled JSON into chinaProvincesBean.
 * Each pick except the nationwide entry is written to ProApplication.locationCity and to
 * preferences through SaveCityInfo; the nationwide entry writes only the name key. Every pick ends
 * in exit, which sets RESULT_OK, may open the activity named by the launching intent, and
 * finishes. The isEnter flag is shared by the focus listener, key listener and cancel button to
 * decide when the search panel gives way to the list, and dispatchTouchEvent also closes the
 * screen on a rightward swipe.
 */
package com.dravenix.pro.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.ChinaProvincesBean;
import com.dravenix.pro.bean.CityBean;
import com.dravenix.pro.bean.CityDataBean;
import com.dravenix.pro.bean.LocationRawBean;
import com.dravenix.pro.bean.SearchCityBean;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.adapter.CityAdadper;
import com.dravenix.pro.cn.adapter.CitySearchAdapter;
import com.dravenix.pro.cn.dataview.CityDataView;
import com.dravenix.pro.cn.view.MyLetterView;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.CacheManager;
import com.pridevik.managers.PrefsManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.Utils;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener only for the two header entries; every other view gets an anonymous
 * listener in onInitEvent.
 */
public class CityChangeActivity extends BaseActivity implements View.OnClickListener {
    private TitleOfNormalView title;
    private EditText searchCity;
    private TextView cancelSearch;
    private TextView search;
    private ListView cityList;
    private MyLetterView sidebar;
    private View header;
    private TextView nowCity;
    private LinearLayout selectedCity;
    private ArrayList<CityBean> cityBeans;
    private CityDataBean cityDataBean;
    /**
     * Groups shown in the main list, with the hot-city group inserted at index 0 by
     * parserAndUseData; item clicks index into it by group and then by position.
     */
    private List<CityDataBean.CityGroupListBean> cityGroupList;
    private CityDataView data = null;
    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * Set by onLoadData from cache or assets; once it is non-null, later onLoadData calls skip
     * loading.
     */
    private ChinaProvincesBean chinaProvincesBean;

    private ListView searchResult;
    private RelativeLayout searchBody;
    private CitySearchAdapter cSearchAdapter;
    private ArrayList<CityBean> searchBeans;
    private SearchCityBean searchCityBean;
    /**
     * Results of the latest search, which is also the list the search adapter reads; text changes
     * clear it in place so the result list empties before the new response arrives.
     */
    private List<SearchCityBean.CitysBean> citys;
    /**
     * Fully qualified class name from the launching intent; when non-empty, exit opens that
     * activity after a selection.
     */
    private String toActId;
    private TextView noInfoText;
    private TextView allNation;

    @Override
    public void onInitVariable() {
        cityBeans = new ArrayList<>();
        // The extra key comes from the application instance, so the launching screen must use the
        // same key for a follow-up activity to be opened.
        toActId = getIntent().getStringExtra(ProApplication.getInstance().KEY_TARGET_ACTIVITY_ID);
        data = new CityDataView(this);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.city_sidebar_view);
        // Back finishes without calling setResult, so the caller gets Android's default
        // RESULT_CANCELED.
        title = new TitleOfNormalView(this, findViewById(R.id.city_title), getString(R.string.select_city), BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType actionType) {
                if (BaseTitleView.ActionType.TYPE_BACK == actionType) {
                    finish();
                }
            }
        });
        title.setTitleBackGroundColor(getResources().getColor(R.color.color_1587cd));
        title.setLogoVisibility(false);
        title.setShareIconVisibility(false);
        // The search field is looked up inside the city_search container, not at the top level of
        // the layout.
        searchCity = (EditText) findViewById(R.id.city_search).findViewById(R.id.search_content);
        cancelSearch = (TextView) findViewById(R.id.cancel);
        search = (TextView) findViewById(R.id.search);
        cityList = (ListView) findViewById(R.id.city_list);
        sidebar = (MyLetterView) findViewById(R.id.quick_locate_city_bar);

        // Inflated with no parent and added as the list header below, so it occupies list position
        // 0; the sidebar offsets in parserAndUseData count this row.
        header = getLayoutInflater().inflate(R.layout.citylist_head, null);
        nowCity = (TextView) header.findViewById(R.id.current_city);
        allNation = (TextView) header.findViewById(R.id.watch_all);
        selectedCity = (LinearLayout) header.findViewById(R.id.title_view);
        String cname = getIntent().getStringExtra("loc_city_name");
        // When the caller passes the nationwide string as the current city, the current-city row
        // and the nationwide entry are both hidden. Otherwise the passed name is shown as the
        // current city.
        if (TextUtils.equals(cname, getString(R.string.all_nation))) {
            selectedCity.setVisibility(View.GONE);
            allNation.setVisibility(View.GONE);
        } else {
            nowCity.setText(cname);
        }
        nowCity.setOnClickListener(this);
        allNation.setOnClickListener(this);

        // Added here, before parserAndUseData calls setAdapter, which older ListView versions
        // require for header views.
        cityList.addHeaderView(header);

        searchResult = (ListView) findViewById(R.id.search_list);
        searchBody = (RelativeLayout) findViewById(R.id.search_body);
        noInfoText = (TextView) findViewById(R.id.no_info_tv);
        noInfoText.setText(getString(R.string.find_no_match_city));
        noInfoText.setTextColor(this.getResources().getColor(R.color.color_333333));


        // Called only after every view above is found, because the listeners reference searchBody,
        // sidebar, noInfoText and the lists.
        onInitEvent();
    }

    public void onInitEvent() {
        searchCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus switches to search mode: the search panel is shown, the sidebar
                // hidden and the search button replaced by cancel.
                if (hasFocus) {
                    cancelSearch.setVisibility(View.VISIBLE);
                    search.setVisibility(View.GONE);
                    searchBody.setVisibility(View.VISIBLE);
                    sidebar.setVisibility(View.GONE);
                } else {
                    // Losing focus while isEnter is false (for example, tapping elsewhere)
                    // restores the list and sidebar and then sets isEnter to true. If back or
                    // enter already set isEnter, the search panel stays visible and only the
                    // buttons and keyboard are reset.
                    if (!isEnter) {
                        isEnter = !isEnter;
                        searchBody.setVisibility(View.GONE);
                        cityList.setVisibility(View.VISIBLE);
                        sidebar.setVisibility(View.VISIBLE);
                        cancelSearch.setVisibility(View.GONE);
                        search.setVisibility(View.VISIBLE);
                    }
                    cancelSearch.setVisibility(View.GONE);
                    search.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchCity.getWindowToken(), 0);
                }
            }
        });
        searchCity.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back clears focus before isEnter is set, so the focus listener still sees the
                // earlier isEnter value during this key event.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    searchCity.clearFocus();
                    isEnter = true;
                } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    isEnter = true;
                }
                // Returning false leaves the key unconsumed, so the EditText and the activity
                // still handle back and enter normally.
                return false;
            }
        });
        searchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String search_condition = searchCity.getText().toString();
                if (!TextUtils.isEmpty(search_condition)) {
                    // The list and adapter exist only after the first successful search, hence the
                    // null checks before clearing.
                    if (citys != null && cSearchAdapter != null) {
                        citys.clear();
                        cSearchAdapter.notifyDataSetChanged();
                    }
                    cityList.setVisibility(View.GONE);
                    // Each non-empty change issues its own request. Typing "abc" sends three
                    // requests, for "a", "ab" and "abc".
                    requestSearchCity(search_condition);
                } else {
                    if (citys != null && cSearchAdapter != null) {
                        citys.clear();
                        cSearchAdapter.notifyDataSetChanged();
                    }
                    cityList.setVisibility(View.VISIBLE);
                }
                // The sidebar is hidden after every change, including clearing the field; the
                // cancel button makes it visible again.
                sidebar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The AdapterView's tag must hold the group index as an Integer; the cast fails on
                // any other tag.
                int selection = (int) adapterView.getTag();
                if (ProApplication.getInstance().locationCity == null) {
                    ProApplication.getInstance().locationCity = new LocationRawBean();
                }
                // The position is used directly as the index into the selected group's data, so id
                // and name both come from the same item.
                String cityId = String.valueOf(cityGroupList.get(selection).getData().get(position).getId());
                ProApplication.getInstance().locationCity.setCityId(cityId);

                String cityName = cityGroupList.get(selection).getData().get(position).getName();
                ProApplication.getInstance().locationCity.setName(cityName);
                SaveCityInfo(ProApplication.getInstance().locationCity);
                exit();
            }
        };

        searchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ProApplication.getInstance().locationCity == null) {
                    ProApplication.getInstance().locationCity = new LocationRawBean();
                }
                // The result list has no header, so the click position indexes citys directly.
                ProApplication.getInstance().locationCity.setCityId(String.valueOf(citys.get(position).getId()));
                ProApplication.getInstance().locationCity.setName(citys.get(position).getKeyword());

                SaveCityInfo(ProApplication.getInstance().locationCity);
                exit();
            }
        });

        cancelSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // isEnter is true when back or enter left the search panel showing; cancel hides
                // it, shows the list and resets the flag to false.
                if (isEnter) {
                    isEnter = !isEnter;
                    searchBody.setVisibility(View.GONE);
                    cityList.setVisibility(View.VISIBLE);
                }
                searchCity.clearFocus();
                // Clearing the text runs onTextChanged's empty branch, which shows the city list
                // but hides the sidebar. That is why the sidebar is made visible again after this
                // line.
                searchCity.setText("");
                sidebar.setVisibility(View.VISIBLE);
                searchResult.setVisibility(View.VISIBLE);
                noInfoText.setVisibility(View.GONE);
            }
        });

        search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is toggled before focus is requested; gaining focus then triggers
                // the focus listener, which opens the search panel.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                searchCity.requestFocus();
                if (citys != null && cSearchAdapter != null) {
                    citys.clear();
                    cSearchAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Shows the loading dialog and fetches matching cities for the keyword; the response either
     * fills the result list or shows the no-match text.
     */
    private void requestSearchCity(final String condition) {
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_SEARCH_CITY);
        request.add("keyWord", condition);
        // Fixed mtype and topn values are sent with every keyword.
        request.add("mtype", "4");
        request.add("topn", 500);

        NetResponseListener<SearchCityBean> searchCityBeanNetResponseListener = new NetResponseListener<SearchCityBean>() {

            @Override
            public void onSucceed(SearchCityBean responseBean) {
                // A null response only closes the dialog; the previous results and no-match text
                // are left as they were.
                if (responseBean == null) {
                    DialogUtils.dismissLoadingDialog();
                    return;
                }
                searchCityBean = responseBean;
                if (searchCityBean.getCitys() != null && searchCityBean.getCitys().size() > 0) {
                    citys = searchCityBean.getCitys();
                    // The adapter is created on the first non-empty result and reused afterwards,
                    // with the new list handed over through setCityBean.
                    if (cSearchAdapter == null) {
                        cSearchAdapter = new CitySearchAdapter(CityChangeActivity.this, citys);
                        searchResult.setAdapter(cSearchAdapter);
                    } else {
                        cSearchAdapter.setCityBean(citys);
                        cSearchAdapter.notifyDataSetChanged();
                    }
                    noInfoText.setVisibility(View.GONE);
                } else {
                    // On an empty result, citys keeps whatever it held before, which the text
                    // watcher has already cleared.
                    noInfoText.setVisibility(View.VISIBLE);
                    noInfoText.setText(getString(R.string.find_no_match_city));
                }
                DialogUtils.dismissLoadingDialog();
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                // The retry layout reissues the same keyword captured by this call.
                DialogUtils.showLoadingFailedLayout(CityChangeActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestSearchCity(condition);
                    }
                });
            }
        };
        NetJSONManager.getInstance().add(request, searchCityBeanNetResponseListener, SearchCityBean.class, hashCode());
    }

    /**
     * Persists the name and id under "loc_city_name" and "loc_city_id"; the nationwide entry
     * writes the name key itself and leaves the id key unchanged.
     */
    public void SaveCityInfo(LocationRawBean city) {
        PrefsManager.getInstance().putString("loc_city_name", city.getName());
        PrefsManager.getInstance().putString("loc_city_id", city.getCityId());
    }


    @Override
    protected void onLoadData() {
        // Only the first call loads, because both sources assign chinaProvincesBean.
        if (chinaProvincesBean == null) {
            Object cacheObj = CacheManager.getInstance().getFileCache(APIConstant.GET_ALLCITY);
            if (cacheObj != null) {
                // The cached object is turned into a string before parsing, so any cached type
                // reaches handle as text.
                String r = String.valueOf(cacheObj);
                getAssetsJsonObj(r);
            }
            //兜底，如果缓存中没有可用数据
            if (chinaProvincesBean == null) {
                String jsonStr = Utils.getJsonFromAssets(CityChangeActivity.this, "cityJson");
                getAssetsJsonObj(jsonStr);
            }
            // parserAndUseData reads cityDataBean rather than chinaProvincesBean, so it returns
            // early until onRequestData has stored a response.
            parserAndUseData();
        }
    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void reloadView() {

    }

    @Override
    protected void onRequestData() {
        // Loads the grouped city list from the all-city endpoint, builds the list on success and
        // offers a retry layout on failure.
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_ALLCITY);
        NetResponseListener<CityDataBean> mGetCityNetResponseListener = new NetResponseListener<CityDataBean>() {
            @Override
            public void onSucceed(CityDataBean responseBean) {
                // A null response closes the dialog and leaves the list and sidebar unchanged.
                if (responseBean == null) {
                    DialogUtils.dismissLoadingDialog();
                    return;
                }
                cityDataBean = responseBean;
                parserAndUseData();
                // The sidebar is shown after the adapter is set, so its letters map onto a
                // populated list.
                sidebar.setVisibility(View.VISIBLE);
                DialogUtils.dismissLoadingDialog();
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                // Retrying re-runs this whole method, including the loading dialog.
                DialogUtils.showLoadingFailedLayout(CityChangeActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRequestData();
                    }
                });
            }
        };

        NetJSONManager.getInstance().add(request, mGetCityNetResponseListener, CityDataBean.class, hashCode());
    }


    /**
     * If handle returns the raw string, the cast throws and chinaProvincesBean is set to null,
     * so the asset fallback in onLoadData still runs. The method always returns true.
     */
    public boolean getAssetsJsonObj(final String jsonObj) {
        if (jsonObj != null) {
            Object result = handle(jsonObj);
            synchronized (this) {
                try {
                    chinaProvincesBean = (ChinaProvincesBean) result;
                } catch (Exception e) {
                    chinaProvincesBean = null;
                }
            }
        }
        return true;
    }

    /**
     * Parses with Gson into a ChinaProvincesBean; any exception is printed and the input string is
     * returned in place of a bean.
     */
    public Object handle(String resp) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(resp, ChinaProvincesBean.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            return resp;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.current_city:
                // The current-city entry acts only when the application holds a non-empty default
                // city name; otherwise the tap does nothing and the screen stays open.
                if (!TextUtils.isEmpty(ProApplication.getInstance().normalCityName)) {
                    if (ProApplication.getInstance().locationCity == null) {
                        ProApplication.getInstance().locationCity = new LocationRawBean();
                    }
                    ProApplication.getInstance().locationCity.setCityId(ProApplication.getInstance().normalCityId);
                    ProApplication.getInstance().locationCity.setName(ProApplication.getInstance().normalCityName);
                    SaveCityInfo(ProApplication.getInstance().locationCity);
                    exit();
                }
                break;
            case R.id.watch_all:
                // Only the name key is written; loc_city_id and ProApplication.locationCity keep
                // their previous values.
                PrefsManager.getInstance().putString("loc_city_name", getString(R.string.all_nation));
                exit();
                break;
        }
    }

    private void exit() {
        // The result is set before any next activity starts, so the caller receives RESULT_OK once
        // this screen finishes.
        setResult(RESULT_OK);

        if (!TextUtils.isEmpty(toActId)) {
            Class<?> actType;
            try {
                actType = Class.forName(toActId);
                Intent intent = new Intent();
                // Forwards the tab index (0 when absent) and the Constants.NEW_REGISTER_GIT_URL
                // extra to the next activity.
                intent.putExtra("main_tab_index", getIntent().getIntExtra("main_tab_index", 0));
                intent.putExtra(Constants.NEW_REGISTER_GIT_URL,getIntent().getStringExtra(Constants.NEW_REGISTER_GIT_URL));
                startActivity(actType, intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        this.finish();
    }

    private synchronized void parserAndUseData() {
        // Returns unless the list view exists and both the group list and the hot-city list are
        // non-empty.
        if (cityList == null || cityDataBean == null || cityDataBean.getCityGroupList() == null ||
                cityDataBean.getCityGroupList().size() < 1 || cityDataBean.getHotCityList() == null
                || cityDataBean.getHotCityList().size() < 1) {
            return;
        }

        cityGroupList = cityDataBean.getCityGroupList();
        List<CityDataBean.HotCityListBean> hotCityListBeans = cityDataBean.getHotCityList();
        // The hot-city group is inserted into the bean's own list, so the groups from the response
        // move up by one index; each call inserts another.
        cityGroupList.add(0, new CityDataBean.CityGroupListBean("热门城市", "", hotCityListBeans));
        CityAdadper adadper = new CityAdadper(cityGroupList, this, itemClickListener);
        cityList.setAdapter(adadper);

        // Maps the touched letter index to the list position of its group
        sidebar.setOnTouchingLetterChangedListener(new MyLetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(int position) {
                // The letter index is mapped by an offset that steps from +1 down to -3 across the
                // ranges, after the header at position 0. Worked values: 3 → 4, 12 → 12, 18 → 17,
                // 21 → 19, 24 → 21; indices outside 0–26 are ignored.
                if (position >= 0 && position <= 8) {
                    cityList.setSelection(position + 1);
                } else if (position >= 9 && position <= 14) {
                    cityList.setSelection(position);
                } else if (position >= 15 && position <= 20) {
                    cityList.setSelection(position - 1);
                } else if (position == 21) {
                    cityList.setSelection(position - 2);
                } else if (position >= 22 && position <= 26) {
                    cityList.setSelection(position - 3);
                }
            }
        });

    }

    /**
     * Distances are raw screen pixels; YSPEED_MIN is in pixels per second, matching
     * getScrollVelocity's units.
     */
    private static final int XDISTANCE_MIN = 50;    // 滑动的最小距离
    private static final int YDISTANCE_MIN = 100;    // 滑动的限制距离
    private static final int YSPEED_MIN = 1000;    // 滑动的阈值

    private VelocityTracker mVelocityTracker;    // 用于判断甩动手势

    private float xDown, xMove;
    private float yDown, yMove;
    /**
     * Starts false, so the first loss of focus without back or enter restores the list.
     */
    private boolean isEnter = false;


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every event, including the first down, is added to the tracker, which is created on
        // demand.
        createVelocityTracker(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:    // 手指按下时，记录位置，用于手势的判断

                xDown = event.getRawX();
                yDown = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                xMove = event.getRawX();
                yMove = event.getRawY();

                // Positive distanceX means the finger moved right; the difference is truncated to
                // whole pixels.
                int distanceX = (int) (xMove - xDown);
                int distanceY = (int) (yMove - yDown);

                int ySpeed = getScrollVelocity();

                // 判断手势，并处理事件
                if (distanceX > XDISTANCE_MIN && (distanceY < YDISTANCE_MIN && distanceY > -YDISTANCE_MIN) && ySpeed < YSPEED_MIN) {
                    finish();
                }

                break;
            case MotionEvent.ACTION_UP:
                // The tracker is released on up; the next down creates a new one in
                // createVelocityTracker.
                recycleVelocityTracker();
                break;
        }

        // The event is always passed on, so list scrolling and clicks still work during a swipe.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 创建VelocityTracker对象
     */
    private void createVelocityTracker(MotionEvent event) {
        // Created on demand, so a tracker exists whenever recycleVelocityTracker or
        // getScrollVelocity runs after createVelocityTracker.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    /**
     * 回收VelocityTracker对象
     */
    private void recycleVelocityTracker() {
        // Nulling the field lets the next gesture obtain a fresh tracker.
        mVelocityTracker.recycle();
        mVelocityTracker = null;
    }

    /**
     * 获取手指在内容区域的竖直滑动速度
     */
    private int getScrollVelocity() {
        // A unit of 1000 gives pixels per second; the absolute value treats upward and downward
        // flings alike.
        mVelocityTracker.computeCurrentVelocity(1000);
        int velocity = (int) mVelocityTracker.getYVelocity();
        return Math.abs(velocity);

    }
}
