/*
 * Builds the home tab. onInitView inflates the layout, binds every widget, styles the box-office
 * pie legend, wires click handlers and then issues one GET for the top-page payload. The response
 * callback fills each section (deal, release calendar, ticket promotion, news, data, box office)
 * only when that part of the bean is non-null, and calls dismissLoadingDialog before each of its
 * returns. A failed request shows a retry layout that runs the same request again. Clicks on a
 * section open SlidingMenuActivity with a "TAB" extra naming the target tab, and the stored
 * request is cancelled in onDestroy.
 */
package com.dravenix.pro.cn.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.library.charting.data.PieData;
import com.library.charting.data.PieDataSet;
import com.library.charting.data.PieEntry;
import com.library.charting.formatter.PercentFormatter;
import com.library.charting.utils.Utils;
import com.dravenix.pro.R;
import com.dravenix.pro.activity.SlidingFragmentActivity;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.AppTopPageBean;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.activity.SlidingMenuActivity;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.LegendPieView;
import com.pridevik.frame.BaseFragment;
import com.pridevik.frame.FrameApplication;
import com.pridevik.managers.ImageManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.FrameConstant;
import com.pridevik.utils.GlideRoundedCornersTransformation;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;

/**
 * 首页碎片类
 */
public class TabHomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Avatar icon; clicking it asks the host's menu fragment to run cancleHomeSelect rather than
     * opening a new screen.
     */
    private ImageView personal;
    /**
     * Holds the most recent home request so onDestroy can cancel it; each retry replaces it with a
     * new request.
     */
    private Request<String> homeRequest;

    /**
     * Host activity, cast in onInitView, so the fragment must be hosted by a
     * SlidingFragmentActivity or the cast throws.
     */
    private SlidingFragmentActivity slidingFragmentActivity;
    /**
     * Combined pie chart and legend showing the box-office share of the top three films plus the
     * remainder.
     */
    private LegendPieView boxofficeLegend;
    private TextView totalGross,
            updateTime,
            totalPlayNum,
            totalPlayText,
            hotPlay,
            homeDealTitle,
            calendarTotal,
            calendarTotalUnit,
            calendarForeign,
            calendarChinese,
            newsTime,
            newsTitle,
            newsDesc,
            currentText,
            boxofficeTime,
            calendarMonth,
            dataTitle,
            dataFilmCountNum,
            dataFilmCountText,
            dataActorCountNum,
            dataActorCountText,
            dataMovie,
            dataActor;
    /**
     * Image targets for the deal, news, data and hidden-box-office sections, filled asynchronously
     * by the image loaders.
     */
    private ImageView hotbuyImg, newsImg, dataImg, homeBoxofficeIv;
    /**
     * Root view plus the two alternative calendar layouts; exactly one of the calendar layouts is
     * made visible per response, depending on isIsCurrent.
     */
    private View convertView,
            calendarCurrentTrue,
            calendarCurrentFalse;

    /**
     * Section containers used as click targets; each one routes to a different tab of
     * SlidingMenuActivity.
     */
    private View homeBoxoffice, homeData, homeDeal, homeCalendar, homeNews, boxofficeView;

    //    ticketPromotion materials.
    private View ticketPromotionRoot;
    /**
     * Main and sub titles of the ticket promotion card, set to an empty string when the server
     * value is empty.
     */
    private TextView ticketPromotionFirstTitle, ticketPromotionSecondTitle;
    /**
     * Promotion icon, showing the icon_ticket_promotion_default placeholder until the URL loads.
     */
    private ImageView tickcetPromotionIcon;

    @Override
    protected void onInitVariable() {
    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Casts the host here, so attaching this fragment to any other activity type fails at view
        // creation.
        slidingFragmentActivity = (SlidingFragmentActivity) getActivity();
        // Inflated without a parent; the BaseFragment caller receives the returned view and
        // attaches it.
        convertView = inflater.inflate(R.layout.frag_tab_home, null, false);
        // Order matters: widgets must be bound first because initLegend, initOnListener and the
        // response callback all dereference these fields.
        initWeight(convertView);
        initLegend();
        initOnListener();
        requestHomeTotalPage();
        return convertView;
    }

    /**
     * 请求首页数据.
     */
    private void requestHomeTotalPage() {
        // The null-bean branch, every box-office outcome and onFailed each dismiss this dialog.
        DialogUtils.showLoadingDialog(getActivity());
        // Builds the GET request for the top-page endpoint; it is only queued by the add call at
        // the end of this method.
        Request<String> _request = NetJSONManager.get(APIConstant.GET_APP_TOP_PAGE);
        // Stored before queuing so a destroy that happens while the request is in flight can still
        // cancel it.
        homeRequest = _request;
        NetResponseListener responseListener = new NetResponseListener<AppTopPageBean>() {
            @Override
            public void onSucceed(AppTopPageBean bean) {
                // A null bean leaves every section untouched and only removes the loading dialog.
                if (bean == null) {
                    DialogUtils.dismissLoadingDialog();
                    return;
                }
                //超值买
                if (bean.getProductData() != null) {
                    // The deal image goes through the proxy URL prefix, with a small poster
                    // placeholder and zero width and height passed through.
                    ImageManager.loadImage(ProApplication.getInstance().getApplicationContext(), FrameConstant.IMAGE_PROXY_URL,
                            bean.getProductData().getImg2(), hotbuyImg, R.mipmap.pic_filmposter_default_small, 0, 0);
                    // Each text field maps null to an empty string so a missing server value
                    // clears old text instead of throwing.
                    homeDealTitle.setText(bean.getProductData().getSectionTitle() == null ? "" : bean.getProductData().getSectionTitle());
                }
                //档期
                if (bean.getCalendarData() != null) {
                    // A current period shows the single-count layout with its description;
                    // otherwise the layout split into Chinese and foreign counts is shown. Both
                    // layouts reuse the month and total views.
                    if (bean.getCalendarData().isIsCurrent()) {
                        calendarCurrentTrue.setVisibility(View.VISIBLE);
                        calendarCurrentFalse.setVisibility(View.GONE);
                        calendarMonth.setText(bean.getCalendarData().getDtShow() == null ? "" : bean.getCalendarData().getDtShow());
                        calendarTotal.setText(bean.getCalendarData().getCntShow() == null ? "" : bean.getCalendarData().getCntShow());
                        // The unit label is hidden when the total text is empty, so no unit
                        // appears alone.
                        calendarTotalUnit.setVisibility(TextUtils.isEmpty(calendarTotal.getText().toString()) ? View.GONE : View.VISIBLE);
                        currentText.setText(bean.getCalendarData().getContent() == null ? "" : bean.getCalendarData().getContent());
                    } else {
                        calendarCurrentTrue.setVisibility(View.GONE);
                        calendarCurrentFalse.setVisibility(View.VISIBLE);
                        calendarMonth.setText(bean.getCalendarData().getDtShow() == null ? "" : bean.getCalendarData().getDtShow());
                        calendarTotal.setText(bean.getCalendarData().getCntShow() == null ? "" : bean.getCalendarData().getCntShow());
                        calendarTotalUnit.setVisibility(TextUtils.isEmpty(calendarTotal.getText().toString()) ? View.GONE : View.VISIBLE);
                        calendarChinese.setText(bean.getCalendarData().getChinaCntShow() == null ? "" : bean.getCalendarData().getChinaCntShow());
                        calendarForeign.setText(bean.getCalendarData().getForeignCntShow() == null ? "" : bean.getCalendarData().getForeignCntShow());
                    }
                }
                //抢票中心
                if (bean.getFilmPromotionPlatformData() != null) {
                    // Promotion icon is loaded with the host activity as context and falls back to
                    // the default promotion icon.
                    ImageManager.loadImage(getActivity(), bean.getFilmPromotionPlatformData().getImgUrl(),
                            tickcetPromotionIcon, R.mipmap.icon_ticket_promotion_default);
                    ticketPromotionFirstTitle.setText(TextUtil.isEmpty(bean.getFilmPromotionPlatformData().getMainTitle()) ?
                            "" : bean.getFilmPromotionPlatformData().getMainTitle());
                    ticketPromotionSecondTitle.setText(TextUtil.isEmpty(bean.getFilmPromotionPlatformData().getSubTitle()) ?
                            "" : bean.getFilmPromotionPlatformData().getSubTitle());
                }
                //新闻
                if (bean.getNewsData() != null) {
                    // Skips loading when the URL is empty, leaving the view's current drawable;
                    // otherwise draws it with 10-pixel rounded top corners.
                    if (!bean.getNewsData().getImg1().isEmpty()) {
                        ImageManager.loadConerImage(getActivity(), bean.getNewsData().getImg1(), newsImg, R.color.color_c9cedc, 10, 0, GlideRoundedCornersTransformation.CornerType.TOP);
                    }
                    newsDesc.setText(bean.getNewsData().getSectionTitle() == null ? "" : bean.getNewsData().getSectionTitle());
                    newsTitle.setText(bean.getNewsData().getTitle() == null ? "" : bean.getNewsData().getTitle());
                    newsTime.setText(bean.getNewsData().getReleaseTime() == null ? "" : bean.getNewsData().getReleaseTime());
                }
                //数据
                if (bean.getFilmProductionData() != null) {
                    // Section title is set as received, without the null-to-empty mapping the
                    // other sections use.
                    dataTitle.setText(bean.getFilmProductionData().getSectionTitle());
                    if (!bean.getFilmProductionData().getImg().isEmpty()) {
                        ImageManager.loadConerImage(getActivity(), bean.getFilmProductionData().getImg(), dataImg, R.mipmap.pic_filmposter_default_small, 10, 0, GlideRoundedCornersTransformation.CornerType.TOP);
                    }
                    // setTextSize takes sp, so the size tracks screen density: on a 3.0 density
                    // screen convertDpToPixel(6) is 18 and the size becomes 9sp, while on 2.0 it
                    // becomes 6sp.
                    dataMovie.setTextSize(Utils.convertDpToPixel(6) / 2);
                    dataActor.setTextSize(Utils.convertDpToPixel(6) / 2);
                    // One count string feeds two views: getNumInStr goes to the number view and
                    // getTextInStr to the adjoining text view; the same split is used for the
                    // person count.
                    dataFilmCountNum.setText(TextUtil.getNumInStr(bean.getFilmProductionData().getMovieNum()));
                    dataFilmCountText.setText(TextUtil.getTextInStr(bean.getFilmProductionData().getMovieNum()));
                    dataActorCountNum.setText(TextUtil.getNumInStr(bean.getFilmProductionData().getPersonNum()));
                    dataActorCountText.setText(TextUtil.getTextInStr(bean.getFilmProductionData().getPersonNum()));
                }
                //排片 票房
                if (bean.getBoxofficeData() != null) {
                    boxofficeTime.setText(bean.getBoxofficeData().getDtShow() == null ? "" : bean.getBoxofficeData().getDtShow());
                    // When the remote hide config has flag 1, only the replacement image is loaded
                    // and the totals and pie chart are never filled.
                    if (Constants.boxHideConfig != null && Constants.boxHideConfig.boxHideFlag == 1) {
                        Glide.with(FrameApplication.getInstance().getApplicationContext()).load(Constants.boxHideConfig.boxHideImageTop).into(homeBoxofficeIv);
                    } else {
                        // Box-office totals are set before the size check below, so they still
                        // show when the pie chart is skipped.
                        totalGross.setText(bean.getBoxofficeData().getSumRevRmbShow() == null ? "" : bean.getBoxofficeData().getSumRevRmbShow());
                        updateTime.setText(bean.getBoxofficeData().getUpdateTimeShow() == null ? "" : bean.getBoxofficeData().getUpdateTimeShow());
                        totalPlayNum.setText(TextUtil.getNumInStr(bean.getBoxofficeData().getSumShowCntShow()));
                        totalPlayText.setText(TextUtil.getTextInStr(bean.getBoxofficeData().getSumShowCntShow()));
                        hotPlay.setText(bean.getBoxofficeData().getMovieCountShow());
                        ArrayList<PieEntry> entries = new ArrayList<>();
                        double tmp = 0d;
                        // The pie needs at least four items; with fewer, the dialog is dismissed
                        // and the method returns, leaving the chart unchanged.
                        if (bean.getBoxofficeData().getItems().size() < 4) {
                            DialogUtils.dismissLoadingDialog();
                            return;
                        }
                        // 前三名单独显示，其余合并为最后一块
                        for (int i = 0; i < 3; i++) {
                            entries.add(new PieEntry((float) bean.getBoxofficeData().getItems().get(i).getRevRate(),
                                    bean.getBoxofficeData().getItems().get(i).getMovieTitle(), bean.getBoxofficeData().getItems().get(i).getRevRmbShow()));
                            tmp += bean.getBoxofficeData().getItems().get(i).getRevRate();
                        }
                        // The last slice is 1 minus the sum, 0.2 in the example, with empty
                        // labels; this treats revenue rates as fractions of 1.
                        entries.add(new PieEntry((float) (1 - tmp), "", ""));
                        // Four entries are passed, matching the four colors that setData assigns
                        // in order.
                        setData(entries);
                    }
                    // Reached after both the hidden and the charted path, so the dialog is
                    // dismissed in either case.
                    DialogUtils.dismissLoadingDialog();
                } else {
                    DialogUtils.dismissLoadingDialog();
                }
            }

            @Override
            public void onFailed(String what, Object tag, Exception exception, int responseCode, long networkMillis) {
                // Failure dismisses the dialog first, then swaps in the retry layout.
                DialogUtils.dismissLoadingDialog();
                loadHomeTotalFailed();
            }
        };
        // Queues the request with the bean class used for parsing and the host activity's hashCode
        // as a tag that groups its requests.
        NetJSONManager.getInstance().add(_request, responseListener, AppTopPageBean.class, getActivity().hashCode());
    }

    /**
     * 首页数据接口请求失败.
     */
    private void loadHomeTotalFailed() {
        // Shows the failed layout inside this fragment's root; a click calls requestHomeTotalPage
        // again, which shows a new loading dialog and replaces homeRequest.
        DialogUtils.showLoadingFailedLayout(convertView, R.id.loading_failed_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestHomeTotalPage();
            }
        });
    }

    /**
     * 初始化视图控件.
     *
     * @param v 视图
     */
    private void initWeight(View v) {
        // Each lookup searches the inflated root, so these ids must exist in frag_tab_home or the
        // field stays null and later calls throw.
        homeBoxoffice = v.findViewById(R.id.home_boxoffice);
        homeBoxofficeIv = (ImageView) v.findViewById(R.id.home_boxoffice_iv);
        homeDeal = v.findViewById(R.id.home_deal);
        homeCalendar = v.findViewById(R.id.home_calendar);
        homeNews = v.findViewById(R.id.home_news);
        homeData = v.findViewById(R.id.home_mtime_data);

        totalGross = (TextView) v.findViewById(R.id.tv_home_total_gross);
        updateTime = (TextView) v.findViewById(R.id.tv_home_gross_update);
        totalPlayNum = (TextView) v.findViewById(R.id.tv_total_play_num);
        totalPlayText = (TextView) v.findViewById(R.id.tv_total_play_text);
        hotPlay = (TextView) v.findViewById(R.id.tv_hot_play);
        homeDealTitle = (TextView) v.findViewById(R.id.tv_deal_title);
        calendarTotal = (TextView) v.findViewById(R.id.tv_calendar_total);
        calendarTotalUnit = (TextView) v.findViewById(R.id.tv_calendar_total_unit);
        calendarForeign = (TextView) v.findViewById(R.id.tv_calendar_foreign);
        calendarChinese = (TextView) v.findViewById(R.id.tv_calendar_chinese);
        hotbuyImg = (ImageView) v.findViewById(R.id.iv_deal);
        newsImg = (ImageView) v.findViewById(R.id.iv_news);
        newsTime = (TextView) v.findViewById(R.id.tv_news_time);
        newsTitle = (TextView) v.findViewById(R.id.tv_news_title);
        newsDesc = (TextView) v.findViewById(R.id.tv_news_desc);
        boxofficeTime = (TextView) v.findViewById(R.id.tv_boxoffice_time);
        boxofficeLegend = (LegendPieView) v.findViewById(R.id.boxoffice_legend);
        boxofficeView = v.findViewById(R.id.boxoffice_view);
        dataImg = (ImageView) v.findViewById(R.id.iv_data_img);
        calendarMonth = (TextView) v.findViewById(R.id.tv_calendar_month);
        dataTitle = (TextView) v.findViewById(R.id.tv_data_title);
        dataFilmCountNum = (TextView) v.findViewById(R.id.data_film_count_num);
        dataFilmCountText = (TextView) v.findViewById(R.id.data_film_count_text);
        dataActorCountNum = (TextView) v.findViewById(R.id.data_actor_count_num);
        dataActorCountText = (TextView) v.findViewById(R.id.data_actor_count_text);
        personal = (ImageView) v.findViewById(R.id.iv_home_personal);
        calendarCurrentFalse = v.findViewById(R.id.home_calendar_current_false);
        calendarCurrentTrue = v.findViewById(R.id.home_calendar_current_true);
        currentText = (TextView) v.findViewById(R.id.home_calendar_current_text);
        dataMovie = (TextView) v.findViewById(R.id.home_data_movie);
        dataActor = (TextView) v.findViewById(R.id.home_data_actor);
        ticketPromotionRoot = v.findViewById(R.id.frag_tab_home_ticket_promo_root);
        // The promotion views are searched within the promotion root, so the include's child ids
        // resolve inside that card only.
        tickcetPromotionIcon = (ImageView) ticketPromotionRoot.findViewById(R.id.home_include_ticket_layout_iv);
        ticketPromotionFirstTitle = (TextView) ticketPromotionRoot.findViewById(R.id.home_include_ticket_layout_first_title_tv);
        ticketPromotionSecondTitle = (TextView) ticketPromotionRoot.findViewById(R.id.home_include_ticket_layout_second_title_tv);
    }

    private void initLegend() {
        // Vertical legend with y values shown and no center text; runs once, before any data
        // arrives.
        boxofficeLegend.setType(LegendPieView.LegendPieChart.VERTICAL);
        boxofficeLegend.setYValueDisp(true);
        boxofficeLegend.getPieChart().setCenterText(null);
        boxofficeLegend.getPieChart().getLegend().setFormSize(6f);
        boxofficeLegend.getPieChart().setCenterTextColor(Color.BLUE);
    }

    private void setData(ArrayList<PieEntry> entries) {

        // The label string is set on the data set and never used elsewhere in this class.
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        // The later setSliceSpace(0) replaces this 3f value, so slices are drawn with no gap; the
        // selection shift of 4f still applies.
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(4f);

        // Colors are applied by slice index: three top films, then the remainder slice in the
        // fourth color.
        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(getResources().getColor(R.color.color_ff5a36));
        colors.add(getResources().getColor(R.color.color_feb12a));
        colors.add(getResources().getColor(R.color.color_1587cd));
        colors.add(getResources().getColor(R.color.color_4e5e73));

        dataSet.setSliceSpace(0);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Values are shown through PercentFormatter in 8f white text on the slices.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(8f);
        data.setValueTextColor(Color.WHITE);
        // The data is handed to the legend view, and invalidate redraws it with the new slices.
        boxofficeLegend.setPieData(data);
        boxofficeLegend.invalidate();
    }


    /**
     * 初始化监听事件.
     */
    private void initOnListener() {
        // All eight targets share this fragment's onClick, which dispatches on view id.
        homeBoxoffice.setOnClickListener(this);
        boxofficeView.setOnClickListener(this);
        homeDeal.setOnClickListener(this);
        homeCalendar.setOnClickListener(this);
        homeNews.setOnClickListener(this);
        homeData.setOnClickListener(this);
        personal.setOnClickListener(this);
        ticketPromotionRoot.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Every section case except the avatar opens SlidingMenuActivity and selects its tab
        // through the "TAB" string extra.
        switch (v.getId()) {
            case R.id.home_boxoffice:
                Intent intentBoxoffice = new Intent(getActivity(), SlidingMenuActivity.class);
                intentBoxoffice.putExtra("TAB", "tab_boxoffice");
                startActivity(intentBoxoffice);
                break;

            // The chart area opens the same box-office tab as the section header.
            case R.id.boxoffice_view:
                Intent intentClickBox = new Intent(getActivity(), SlidingMenuActivity.class);
                intentClickBox.putExtra("TAB", "tab_boxoffice");
                startActivity(intentClickBox);
                break;
            case R.id.home_deal:
                Intent intentHotDeal = new Intent(getActivity(), SlidingMenuActivity.class);
                intentHotDeal.putExtra("TAB", "tab_purchase");
                startActivity(intentHotDeal);
                break;
            case R.id.frag_tab_home_ticket_promo_root:
                Intent intentTicketCenter = new Intent(getActivity(), SlidingMenuActivity.class);
                intentTicketCenter.putExtra("TAB", "tab_ticket_promotion");
                startActivity(intentTicketCenter);
                break;
            case R.id.home_calendar:
                Intent intentCalendar = new Intent(getActivity(), SlidingMenuActivity.class);
                intentCalendar.putExtra("TAB", "tab_calendar");
                startActivity(intentCalendar);
                break;

            case R.id.home_mtime_data:
                Intent intentData = new Intent(getActivity(), SlidingMenuActivity.class);
                intentData.putExtra("TAB", "tab_analysis");
                startActivity(intentData);
                break;
            case R.id.home_news:
                Intent intentMtimeLive = new Intent(getActivity(), SlidingMenuActivity.class);
                intentMtimeLive.putExtra("TAB", "tab_news");
                startActivity(intentMtimeLive);
                break;
            // Casts the host to SlidingMenuActivity, so this click only works when that activity
            // hosts the fragment.
            case R.id.iv_home_personal:
                ((SlidingMenuActivity) getActivity()).getMenuFragment().cancleHomeSelect();
                break;
            default:
                break;
        }
    }

    /**
     * These lifecycle hooks are empty; all loading starts from onInitView.
     */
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

    @Override
    public void onDestroy() {
        // Cancels this fragment's latest request, so no callback reaches a destroyed view.
        if (homeRequest != null) {
            homeRequest.cancel();
        }
        // Cancel runs before super.onDestroy so the callback is stopped while the fragment is
        // still being torn down.
        super.onDestroy();
    }
}
