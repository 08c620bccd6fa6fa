/*
 * Builds a film person's analysis screen from two chained GET requests keyed by the personId
 * Intent extra. The analysis response fills a genre section and a profession section with
 * box-office rows. Only after that request finishes is the cooperation request sent, and its
 * result adds a four-tab collaborator section that swaps fragments into one container. All
 * sections are appended in that order to llaScrollSonCotent inside the FlushScrollView. The scroll
 * listener keeps lastY current; it is copied to oldY when a row opens FilmChronologyActivity and
 * scrolled back to on an OK result.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.PersonCooperationBean;
import com.dravenix.pro.bean.PersonFilmAnalysisBean;
import com.dravenix.pro.bean.ProListBean;
import com.dravenix.pro.cn.fragment.DirectorFragment;
import com.dravenix.pro.cn.fragment.ManCastFragment;
import com.dravenix.pro.cn.fragment.WomanCastFragment;
import com.dravenix.pro.cn.fragment.WriterFragment;
import com.dravenix.pro.cn.view.FlushScrollView;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.InnerTabView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.LogManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 影人详情页面
 */
public class PersonDetailActivity extends BaseActivity {
    /**
     * Every section row is a direct child here, in display order; getScrollViewMovePosition sums
     * these children's heights to find the collaborator section.
     */
    private AutoLinearLayout llaScrollSonCotent;//合作人模块添加到这里
    /**
     * Set VISIBLE only in addCooperationData, whichever of its branches runs.
     */
    private FlushScrollView llaScrollContent;

    /**
     * Both lists are replaced by the response lists in resolveDataPersonAnalysis, after rows whose
     * TotalGrossShow is "0" or empty are removed; they keep their old value when the response list
     * is empty.
     */
    private List<ProListBean> proList = new ArrayList<>();
    private List<ProListBean> genreList = new ArrayList<>();

    /**
     * Collaborator items per type, replaced from the cooperation response; a replaced value can be
     * null, which is why sizes are read through getItemsBeanSize.
     */
    public List<PersonCooperationBean.ListBean.ItemsBean> direcatorList = new ArrayList<>();
    public List<PersonCooperationBean.ListBean.ItemsBean> manCastList = new ArrayList<>();
    public List<PersonCooperationBean.ListBean.ItemsBean> womanCastList = new ArrayList<>();
    public List<PersonCooperationBean.ListBean.ItemsBean> writerList = new ArrayList<>();

    private List<String> tabList = new ArrayList<>();//Tab显示内容列表

    /**
     * 0 means no id was passed; onRequestData then shows the empty layout and sends no request.
     */
    public int personId = 0;
    /**
     * Read from keyTabNum as a cooperation type value (1 to 4, per CooperationType) and then
     * overwritten with the matching tab index by getCurrentShowTab.
     */
    private int defaultTabNum = 0;//合作人模块点击Item显示对应Tab下标

    /**
     * When true, a null or failed analysis response still goes on to the cooperation request, and
     * the page scrolls down to the collaborator section once it is built.
     */
    private boolean isFromCooperation = false;//是否从合作人模块点击Item

    /**
     * Data rows hidden beyond the first four, keyed by loop index i (5 and up, contiguous), so
     * showOrHide can fetch them as i + 5.
     */
    private Map<Integer, View> genreMap = new HashMap<>();
    private Map<Integer, View> proMap = new HashMap<>();
    /**
     * Click counters for the two expand toggles; an odd value after a click means expanded. The
     * cooperation retry resets both to 0 together with the maps.
     */
    private int count = 0;
    private int count2 = 0;

    /**
     * Obtained in initView, so no section can be inflated before onInitView has run.
     */
    private LayoutInflater inflater;

    //当前滚动位置，以及跳转前记录的位置
    private int lastY = 0;
    /**
     * Copy of lastY taken when a row opens FilmChronologyActivity; onActivityResult scrolls back
     * to it.
     */
    private int oldY;

    /**
     * 合作人类型，对应接口返回的type减1
     */
    public enum CooperationType {
        /**
         * Ordinal + 1 equals the API type: ManCast 1, WomanCast 2, Director 3, Writer 4. This
         * order differs from the tab order (Director, ManCast, WomanCast, Writer), so
         * getCurrentShowTab translates between them.
         */
        TYPE_ManCast, TYPE_WomanCast, TYPE_Director, TYPE_Writer
    }

    @Override
    protected void onInitVariable() {
        NetJSONManager.getInstance().cancelAll();

        // Missing extras default to 0, 0 and false, so a launch without personId lands in the
        // empty-layout branch of onRequestData.
        personId = this.getIntent().getIntExtra("personId", 0);
        defaultTabNum = getIntent().getIntExtra("keyTabNum", 0);
        isFromCooperation = getIntent().getBooleanExtra("keyCooperation", false);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The layout must be set before initView and initTitleBar, which both look up views in it.
        setContentView(R.layout.person_film_analysis);

        initView();
        initTitleBar();
    }

    /**
     * Clears the container so it holds only the sections the request callbacks append, and
     * installs the listener that keeps lastY current.
     */
    private void initView() {
        llaScrollSonCotent = (AutoLinearLayout) findViewById(R.id.lla_scroll_son_content);
        llaScrollSonCotent.removeAllViews();

        llaScrollContent = (FlushScrollView)findViewById(R.id.scroll_all_content);
        llaScrollContent.setScrollViewListener(new FlushScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(FlushScrollView scrollView, int x, int y, int oldx, int oldy) {
                LogManager.d(PersonDetailActivity.class.getSimpleName(), "x=" + x + ",y=" + y + "oldx=" + oldx + "oldy=" + oldy);
                // Only the vertical offset is kept; it is copied into oldY at the moment a row is
                // clicked.
                lastY = y;
            }
        });

        inflater = getLayoutInflater();
    }

    private void initTitleBar() {
        View titlebar = findViewById(R.id.nav);
        // Every title bar action finishes the activity, whatever its action type.
        new TitleOfNormalView(this, titlebar, getResources().getString(R.string.person_detail_analyse),
                BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {
                    @Override
                    public void onEvent(BaseTitleView.ActionType actionType) {
                        finish();
                    }
                }).setTitleBackGroundColor(ContextCompat.getColor(this, R.color.color_1587cd));
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onRequestData() {
        // For personId 0 the loading dialog is never opened and no request is sent.
        if (personId != 0) {
            // The dialog stays up across both chained requests; it is dismissed in the cooperation
            // callbacks or on the analysis failure path that does not continue.
            DialogUtils.showLoadingDialog(PersonDetailActivity.this);
            sendPersonDetailRequest();
        } else {
            DialogUtils.showLoadingDataEmptyLayout(PersonDetailActivity.this, R.id.loading_failed_layout2, true);
        }
    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void reloadView() {

    }

    /**
     * 请求影人详情信息
     */
    private void sendPersonDetailRequest() {
        Request<String> json = NetJSONManager.get(APIConstant.GET_PERSON_FILM_ANALYSIS);
        json.add("personId", personId);
        NetJSONManager.getInstance().add(json, new NetResponseListener<PersonFilmAnalysisBean>() {

            @Override
            public void onSucceed(PersonFilmAnalysisBean obj) {
                // Analysis sections are built before the cooperation request is sent, so they sit
                // above the collaborator section that its callback appends.
                if (obj != null) {
                    resolveDataPersonAnalysis(obj);
                    sendCooperationPersonRequest(personId);//拿到剧作分析后，请求合作人
                } else {
                    // Null analysis: when opened from the collaborator module the page still loads
                    // the collaborator section; otherwise the empty layout is shown and the
                    // cooperation request is skipped.
                    if (isFromCooperation) {
                        sendCooperationPersonRequest(personId);
                    } else {
                        DialogUtils.showLoadingDataEmptyLayout(PersonDetailActivity.this, R.id.loading_failed_layout2, true);
                    }
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                // A failure is handled like null data when opened from the collaborator module, so
                // the collaborator section can still appear without the analysis sections.
                if (isFromCooperation) {
                    sendCooperationPersonRequest(personId);
                } else {
                    DialogUtils.dismissLoadingDialog();
                    DialogUtils.showLoadingFailedLayout(PersonDetailActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry resends only the analysis request; nothing was appended on
                            // this path, so there is nothing to clear.
                            sendPersonDetailRequest();
                        }
                    });
                }
            }
        }, PersonFilmAnalysisBean.class, hashCode());
    }

    /**
     * 请求影人合作信息
     */
    private void sendCooperationPersonRequest(int personId) {
        // Takes personId as a parameter, but every caller passes the personId field.
        Request<String> json = NetJSONManager.get(APIConstant.GET_PERSON_COOPERATION);
        json.add("personId", personId);
        NetJSONManager.getInstance().add(json, new NetResponseListener<PersonCooperationBean>() {
            @Override
            public void onSucceed(PersonCooperationBean obj) {
                // Every success path ends the chain here, so the dialog is dismissed before the
                // response is inspected.
                DialogUtils.dismissLoadingDialog();
                if (null != obj) {
                    List<PersonCooperationBean.ListBean> listBeen = obj.getList();
                    // Becomes true if any of the four collaborator lists is non-empty, and decides
                    // whether addCooperationData builds the collaborator section.
                    boolean flag2 = false;
                    // Categories are read only when the response list has entries.
                    if (listBeen != null && listBeen.size() > 0) {
                        for (PersonCooperationBean.ListBean listBean : listBeen) {
                            if (null != listBean) {
                                // Type is compared after subtracting 1: type 3 gives 2, the
                                // ordinal of TYPE_Director, so those items go to direcatorList.
                                // Types outside 1 to 4 match nothing, and a later entry with the
                                // same type overwrites the earlier list.
                                if ((listBean.getType() - 1) == CooperationType.TYPE_ManCast.ordinal()) {
                                    manCastList = listBean.getItems();
                                    if (manCastList != null && manCastList.size() > 0) {
                                        flag2 = true;
                                    }
                                }
                                if ((listBean.getType() - 1) == CooperationType.TYPE_WomanCast.ordinal()) {
                                    womanCastList = listBean.getItems();
                                    if (womanCastList != null && womanCastList.size() > 0) {
                                        flag2 = true;
                                    }
                                }
                                if ((listBean.getType() - 1) == CooperationType.TYPE_Director.ordinal()) {
                                    direcatorList = listBean.getItems();
                                    if (direcatorList != null && direcatorList.size() > 0) {
                                        flag2 = true;
                                    }
                                }
                                if ((listBean.getType() - 1) == CooperationType.TYPE_Writer.ordinal()) {
                                    writerList = listBean.getItems();
                                    if (writerList != null && writerList.size() > 0) {
                                        flag2 = true;
                                    }
                                }
                            }
                        }

                    }
                    addCooperationData(flag2);
                } else {
                    // Null body: no collaborator section, but the scroll view is still made
                    // visible.
                    addCooperationData(false);
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showLoadingFailedLayout(PersonDetailActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying reruns the whole chain, analysis first and then cooperation, so
                        // the analysis sections are cleared here and added again to llaScrollSonCotent.
                        llaScrollSonCotent.removeAllViews();
                        genreMap.clear();
                        proMap.clear();
                        // Counters are reset as well, so the first toggle click after the rebuild
                        // expands again.
                        count = 0;
                        count2 = 0;
                        sendPersonDetailRequest();
                    }
                });
            }
        }, PersonCooperationBean.class, hashCode());
    }

    private void resolveDataPersonAnalysis(PersonFilmAnalysisBean obj) {
        // Only a non-empty response list replaces genreList.
        if (obj.getGenreList().size() > 0) {
            genreList = obj.getGenreList();
            // Walks backwards so remove(i) never shifts items not yet checked: with grosses "5",
            // "0", "0", index 2 and then index 1 are removed, leaving one item.
            for (int i = genreList.size() - 1; i >= 0; i--) {
                if (genreList.get(i).getTotalGrossShow().equals("0") || genreList.get(i).getTotalGrossShow().equals(""))
                    genreList.remove(i);
            }
        }
        if (obj.getProList().size() > 0) {
            proList = obj.getProList();
            for (int i = proList.size() - 1; i >= 0; i--) {
                if (proList.get(i).getTotalGrossShow().equals("0") || proList.get(i).getTotalGrossShow().equals(""))
                    proList.remove(i);
            }
        }

        // Appends without clearing, so each call adds another copy of the sections unless the
        // caller clears the container first, as the cooperation retry does.
        addValue2ScrollView();
    }

    /**
     * Appends up to two sections, genre then profession, each with a title view, a header row, one
     * row per item, and an expand toggle after the last row when there are more than four items.
     */
    private void addValue2ScrollView() {
        if (genreList != null && genreList.size() > 0) {
            View view = inflater.inflate(R.layout.person_film_analysis_title_type, null);
            TextView tv1 = (TextView) view.findViewById(R.id.item_label_person_analysis);
            tv1.setText(getString(R.string.person_detail_type_analyse));
            llaScrollSonCotent.addView(view);
            // Runs size + 1 times: i = 0 builds the column header row and i = k shows
            // genreList.get(k - 1). Six genres give indices 0 to 6.
            for (int i = 0; i <= genreList.size(); i++) {
                View vContent2 = inflater.inflate(R.layout.item_person_film_analysis, null);
                AutoLinearLayout item_title_hide = (AutoLinearLayout) vContent2.findViewById(R.id.item_title_hide);
                AutoLinearLayout item_title = (AutoLinearLayout) vContent2.findViewById(R.id.item_title);
                TextView item_type_hide = (TextView) vContent2.findViewById(R.id.item_type_hide);
                TextView item_type = (TextView) vContent2.findViewById(R.id.item_type);
                TextView item_film_box = (TextView) vContent2.findViewById(R.id.item_film_box);
                TextView item_quantity = (TextView) vContent2.findViewById(R.id.item_quantity);
                // Header row: the data part of the item layout is hidden, and the hidden-title
                // part shows the column label.
                if (i == 0) {
                    item_title.setVisibility(View.GONE);
                    item_type_hide.setText(getString(R.string.person_detail_type));
                    llaScrollSonCotent.addView(vContent2);
                } else {
                    item_title.setVisibility(View.VISIBLE);
                    item_title_hide.setVisibility(View.GONE);
                    ProListBean proListBean = genreList.get(i - 1);
                    setTextViewValue(item_type,proListBean.getTypeName());
                    setTextViewValue(item_film_box,proListBean.getTotalGrossShow());
                    setTextViewValue(item_quantity,String.valueOf(proListBean.getMovieCount()));
                    llaScrollSonCotent.addView(vContent2);

                    //展开收起
                    View vhideshow = inflater.inflate(R.layout.item_person_film_analysis_show_hide, null);
                    final TextView tv_show_hide = (TextView) vhideshow.findViewById(R.id.tv_show_hide);
                    final ImageView iv = (ImageView) vhideshow.findViewById(R.id.iv_up_down);

                    int nType = proListBean.getType();
                    String strTypeName = proListBean.getTypeName();

                    // Type and name are stored as view tags keyed by string resource ids and read
                    // back in the click handler.
                    vContent2.setTag(R.string.app_name, nType);
                    vContent2.setTag(R.string.tab_home, strTypeName);
                    vContent2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int nType = (int) vContent2.getTag(R.string.app_name);
                            String typeName = (String)vContent2.getTag(R.string.tab_home);

                            // Genre rows send personId_typeId and personId_typeName; profession
                            // rows send the personId_proId and personId_proName pair instead.
                            Intent it = new Intent(PersonDetailActivity.this,FilmChronologyActivity.class);
                            it.putExtra("personId",personId);
                            it.putExtra("personId_typeId",nType);
                            it.putExtra("personId_typeName",typeName);
                            oldY = lastY;//跳转到Activity，返回时恢复滚动位置
                            startActivityForResult(it,100);
                        }
                    });

                    // Data rows from i = 5 on start hidden and are recorded in genreMap, so the
                    // first four data rows stay visible. With six genres, rows 5 and 6 go in the
                    // map.
                    if (i > 4) {
                        genreMap.put(i, vContent2);
                        vContent2.setVisibility(View.GONE);
                    }
                    // The toggle is appended once, right after the last data row, and only when
                    // some rows were hidden (i > 4).
                    if (i == genreList.size() && i > 4) {
                        tv_show_hide.setText(getString(R.string.see_more));
                        iv.setImageResource(R.mipmap.ic_unfold_arrow_black);
                        vhideshow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Parity of count decides the action: count 0 gives 1, odd, so the
                                // first click expands; count 1 gives 2, so the second click
                                // collapses.
                                if ((count + 1) % 2 == 0) {
                                    showOrHide(false, genreMap);
                                    tv_show_hide.setText(getString(R.string.see_more));
                                    iv.setImageResource(R.mipmap.ic_unfold_arrow_black);
                                } else {
                                    showOrHide(true, genreMap);
                                    tv_show_hide.setText(getString(R.string.pack_up));
                                    iv.setImageResource(R.mipmap.ic_foldupa_arrow_black);
                                }
                                count++;
                            }
                        });
                        llaScrollSonCotent.addView(vhideshow);
                    }
                }
                // (i + 1) % 2 alternates backgrounds: the header (i = 0) gets 1 and white, the
                // first data row gets 0 and light grey, and so on.
                setItemBackground(vContent2, (i + 1) % 2);
            }
        }

        // Mirrors the genre section, but hides the title's value label and uses proMap and count2.
        if (proList != null && proList.size() > 0) {
            View view = inflater.inflate(R.layout.person_film_analysis_title_type, null);
            TextView tv1 = (TextView) view.findViewById(R.id.item_label_person_analysis);
            TextView tv2 = (TextView) view.findViewById(R.id.item_label_person_analysis_value);
            tv1.setText(getString(R.string.person_detail_profession_analyse));
            tv2.setVisibility(View.GONE);
            llaScrollSonCotent.addView(view);

            // Same size + 1 loop: row 0 is the header, row k shows proList.get(k - 1).
            for (int i = 0; i <= proList.size(); i++) {
                View vContent3 = inflater.inflate(R.layout.item_person_film_analysis, null);
                AutoLinearLayout item_title_hide = (AutoLinearLayout) vContent3.findViewById(R.id.item_title_hide);
                AutoLinearLayout item_title = (AutoLinearLayout) vContent3.findViewById(R.id.item_title);
                TextView item_type_hide = (TextView) vContent3.findViewById(R.id.item_type_hide);
                TextView item_type = (TextView) vContent3.findViewById(R.id.item_type);
                TextView item_film_box = (TextView) vContent3.findViewById(R.id.item_film_box);
                TextView item_quantity = (TextView) vContent3.findViewById(R.id.item_quantity);
                if (i == 0) {
                    item_title.setVisibility(View.GONE);
                    item_type_hide.setText(getString(R.string.person_detail_profession));
                    llaScrollSonCotent.addView(vContent3);
                } else {
                    item_title.setVisibility(View.VISIBLE);
                    item_title_hide.setVisibility(View.GONE);
                    ProListBean proListBean = proList.get(i - 1);

                    item_title_hide.setVisibility(View.GONE);
                    setTextViewValue(item_type,proListBean.getTypeName());
                    setTextViewValue(item_film_box,proListBean.getTotalGrossShow());
                    setTextViewValue(item_quantity,String.valueOf(proListBean.getMovieCount()));
                    llaScrollSonCotent.addView(vContent3);

                    //展开收起
                    View vhideshow2 = inflater.inflate(R.layout.item_person_film_analysis_show_hide, null);
                    final TextView tv_show_hide = (TextView) vhideshow2.findViewById(R.id.tv_show_hide);
                    final ImageView iv = (ImageView) vhideshow2.findViewById(R.id.iv_up_down);

                    int nType = proListBean.getType();
                    String strTypeName = proListBean.getTypeName();

                    vContent3.setTag(R.string.app_name, nType);
                    vContent3.setTag(R.string.tab_home, strTypeName);
                    vContent3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int nType = (int) vContent3.getTag(R.string.app_name);
                            String typeName = (String)vContent3.getTag(R.string.tab_home);

                            Intent it = new Intent(PersonDetailActivity.this,FilmChronologyActivity.class);
                            it.putExtra("personId",personId);
                            it.putExtra("personId_proId",nType);
                            it.putExtra("personId_proName",typeName);
                            oldY = lastY;//跳转到Activity，返回时恢复滚动位置
                            startActivityForResult(it,100);
                        }
                    });

                    // Same threshold as the genre section: profession data rows from i = 5 on are
                    // hidden and go into proMap.
                    if (i > 4) {
                        proMap.put(i, vContent3);
                        vContent3.setVisibility(View.GONE);
                    }
                    if (i == proList.size() && i > 4) {
                        tv_show_hide.setText(getString(R.string.see_more));
                        iv.setImageResource(R.mipmap.ic_unfold_arrow_black);
                        vhideshow2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same parity rule as the genre toggle, with its own counter.
                                if ((count2 + 1) % 2 == 0) {
                                    showOrHide(false, proMap);
                                    tv_show_hide.setText(getString(R.string.see_more));
                                    iv.setImageResource(R.mipmap.ic_unfold_arrow_black);
                                } else {
                                    showOrHide(true, proMap);
                                    tv_show_hide.setText(getString(R.string.pack_up));
                                    iv.setImageResource(R.mipmap.ic_foldupa_arrow_black);
                                }
                                count2++;
                            }
                        });
                        llaScrollSonCotent.addView(vhideshow2);
                    }
                }
                setItemBackground(vContent3, (i + 1) % 2);
            }
        }
    }

    /**
     * 是否有合作人数据
     * @param flag 是否有数据返回
     */
    private void addCooperationData(boolean flag) {
        // The collaborator section is built only when some list had items; either way the scroll
        // view is made visible at the end.
        if (flag) {
            View view = inflater.inflate(R.layout.person_film_analysis_title_type, null);
            TextView tv1 = (TextView) view.findViewById(R.id.item_label_person_analysis);
            TextView tv2 = (TextView) view.findViewById(R.id.item_label_person_analysis_value);
            tv1.setText(getString(R.string.person_detail_coopreation_analyse));
            tv2.setVisibility(View.GONE);
            // getScrollViewMovePosition stops summing heights at the child with this tag, so it
            // must stay on the collaborator title and be the only such tag in the container.
            view.setTag("TAG");
            llaScrollSonCotent.addView(view);

            // Tab labels are rebuilt from the current lists before they are handed to the tab
            // view.
            resetTabContent();

            View vCooperationLayout = inflater.inflate(R.layout.person_film_analysis_cooperation, null);
            //合作人Tab
            InnerTabView cooperationTabView = (InnerTabView) vCooperationLayout.findViewById(R.id.person_analysis_inner_tab_view);
            // Four tabs, matching the four labels resetTabContent adds.
            cooperationTabView.setTextViewCount(4);
            cooperationTabView.setTextSize(13);
            cooperationTabView.setTextViewShowValue(tabList);
            cooperationTabView.setIActionListener(new InnerTabView.IClickListener() {
                @Override
                public void onClick(int viewIndex) {
                    // Tab index order is Director, ManCast, WomanCast, Writer, matching both
                    // resetTabContent and switchFragment2ShowContent.
                    switchFragment2ShowContent(viewIndex);
                }
            });
            // Added to the container before any fragment transaction targets
            // person_analysis_content.
            llaScrollSonCotent.addView(vCooperationLayout);

            //默认点击对应Tab并显示内容
            cooperationTabView.click(getCurrentShowTab(defaultTabNum));
            // getCurrentShowTab on the line above has already overwritten defaultTabNum with the
            // tab index, so this call uses the index, not the type: keyTabNum 3 (Director type)
            // becomes tab 0 and DirectorFragment. A missing extra (0) also gives tab 0.
            switchFragment2ShowContent(defaultTabNum);

            //从合作人模块进入时，需要移动到合作模块
            if (isFromCooperation) {
                // The scroll runs 200 ms later through a Handler on the current thread and moves
                // to the summed height of the views above the collaborator title.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llaScrollContent.scrollTo(0,getScrollViewMovePosition());
                    }
                },200);
            }


            llaScrollContent.setVisibility(View.VISIBLE);
        } else {
            llaScrollContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置文本，内容为空时显示空串
     */
    private void setTextViewValue(TextView textView, String text) {
        // TextUtils.isEmpty treats null and "" alike, so a null bean value clears the view instead
        // of being passed to setText.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setText("");
        }

    }

    /**
     * set the background
     *
     * @param view item view
     * @param number 1 for white, otherwise light grey
     */
    private void setItemBackground(View view, int number) {
        if (number == 1) {
            view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffffff));
        } else {
            view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f9fafb));
        }
    }

    /**
     * Tab切换
     *
     * @param index Tab下标
     */
    private void switchFragment2ShowContent(int index) {
        // Each switch replaces the container's fragment with a new instance; any index other than
        // 0 to 2 falls to WriterFragment.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (index) {
            case 0:
                fragmentTransaction.replace(R.id.person_analysis_content, new DirectorFragment());
                break;
            case 1:
                fragmentTransaction.replace(R.id.person_analysis_content, new ManCastFragment());
                break;
            case 2:
                fragmentTransaction.replace(R.id.person_analysis_content, new WomanCastFragment());
                break;
            default:
                fragmentTransaction.replace(R.id.person_analysis_content, new WriterFragment());
                break;
        }
        // commitAllowingStateLoss lets the commit go through even if it runs after the activity
        // state was saved, such as from a late network callback, at the cost of that change
        // possibly not being restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Reset Tab content to show with the count of each type data.
     */
    public void resetTabContent() {
        // Cleared first so repeated calls keep exactly four labels, in tab order.
        tabList.clear();
        tabList.add(translateString(R.string.person_detail_tab_direator, getItemsBeanSize(direcatorList)));
        tabList.add(translateString(R.string.person_detail_tab_mancast, getItemsBeanSize(manCastList)));
        tabList.add(translateString(R.string.person_detail_tab_womancast, getItemsBeanSize(womanCastList)));
        tabList.add(translateString(R.string.person_detail_tab_writer, getItemsBeanSize(writerList)));
    }

    /**
     * 内容显示在Tab上的格式加工
     */
    private String translateString(int resId, int size) {
        // A count is appended only when positive, formatted through the movie_year string: 3
        // writers give the writer label followed by the formatted 3. An empty or null list leaves
        // the bare label.
        if (size > 0) {
            return getString(resId) + String.format(getString(R.string.movie_year), String.valueOf(size));
        } else {
            return getString(resId);
        }
    }

    /**
     * 返回对应列表的大小
     */
    private int getItemsBeanSize(List<PersonCooperationBean.ListBean.ItemsBean> listBeen) {
        // Null-safe because the cooperation response can assign a null list to any of the four
        // fields.
        return listBeen == null ? 0 : listBeen.size();
    }

    /**
     * 展开and收起
     *
     * @param flag true展开，false收起
     * @param genreOrPro 下标从5开始的隐藏项
     */
    private void showOrHide(boolean flag, Map<Integer, View> genreOrPro) {
        // Relies on the keys running contiguously from 5, as addValue2ScrollView puts them: with 7
        // items the keys are 5, 6 and 7, the size is 3, and i + 5 visits exactly those keys.
        for (int i = 0; i < genreOrPro.size(); i++) {
            genreOrPro.get(i + 5).setVisibility(flag ? View.VISIBLE : View.GONE);
            llaScrollSonCotent.invalidate();
        }
    }

    /**
     * 获取ScrollView需要移动的位置
     * @return Y轴位置
     */
    private int getScrollViewMovePosition() {
        // This local count shadows the toggle counter field and holds only the child count.
        int count = llaScrollSonCotent.getChildCount();
        // UNSPECIFIED specs let each child report its full desired height without waiting for a
        // layout pass.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int y = 0;
        for (int i = 0; i < count; i++) {
            View ll = llaScrollSonCotent.getChildAt(i);
            if (ll.getTag() != null && ll.getTag().equals("TAG")) {
                break;
            } else {
                // GONE rows, such as collapsed extra rows, add nothing; rows expanded through a
                // toggle do count.
                if (ll.getVisibility() == View.VISIBLE) {
                    ll.measure(width,height);
                    y += ll.getMeasuredHeight();
                }
            }
        }
        return y;
    }

    /**
     * 根据合作人模块传来的Type返回需要展示的Tab
     * @param type  合作人模块里对应类型值
     * @return Tab下标
     */
    private int getCurrentShowTab(int type) {
        // Maps a cooperation type to a tab index: 1 (ManCast) to 1, 2 (WomanCast) to 2, 3
        // (Director) to 0, 4 (Writer) to 3, anything else to 0. It also stores the result in
        // defaultTabNum as well as returning it.
        if (type == CooperationType.TYPE_ManCast.ordinal() + 1) {
            //男演员
            defaultTabNum = 1;
        } else if (type == CooperationType.TYPE_WomanCast.ordinal() + 1) {
            //女演员
            defaultTabNum = 2;
        } else if (type == CooperationType.TYPE_Director.ordinal() + 1) {
            //导演
            defaultTabNum = 0;
        } else if (type == CooperationType.TYPE_Writer.ordinal() + 1) {
            //编剧
            defaultTabNum = 3;
        } else {
            defaultTabNum = 0;
        }

        return defaultTabNum;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The request code is not checked, so any RESULT_OK result restores oldY. The scroll is
        // posted to the view's queue instead of running at once.
        if( resultCode == RESULT_OK){

            if(llaScrollContent != null){
                llaScrollContent.post(new Runnable() {
                    @Override
                    public void run() {
                        llaScrollContent.scrollTo(0,oldY);
                    }
                });
            }
        }

    }
}
