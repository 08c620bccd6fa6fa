/*
 * Runs a screen where the user scores one movie, either with a single five-star bar or with a
 * panel of weighted sub-item bars, adds a comment, and posts the result. Intent extras give the
 * movie id, the name and an optional earlier rating. If that rating's bizCode is 1, the screen
 * opens in edit mode with the earlier score and comment filled in. The sub-item list is always
 * fetched from the server, and its arrival builds the panel. Bars hold 0–5 stars, while shown,
 * sent and returned scores are on a 0–10 scale, so values are doubled or halved at each crossing.
 * The label text of the open/close toggle is the only record of whether the panel is expanded.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.library.autolayout.AutoRelativeLayout;
import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.MovieRatinItemBean;
import com.dravenix.pro.bean.MovieRatingBean;
import com.dravenix.pro.bean.RatingResultBean;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.view.FlushScrollView;
import com.dravenix.pro.cn.viewbean.MovieDetailRatingViewBean;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.utils.DialogUtils;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 电影评分页
 **/
public class MovieGradeActivity extends BaseActivity {
    /**
     * Intent extra key for the serializable MovieRatingBean with an earlier rating; when it is
     * absent, the screen starts from a zero score.
     */
    public static final String KEY_RATING_INFO = "rating_info";
    //评分子项列表
    private List<MovieDetailRatingViewBean.RatingItemBean> ratingItemBeanList = new ArrayList<>();
    //评分子项数据map
    private Map<String, MovieRatingBean.RatingListBean> ratingMap = new HashMap<>();
    /**
     * Gives the score returned to the caller one decimal place, so 7.2f becomes "7.2" and 8f
     * becomes "8.0".
     */
    private DecimalFormat format = new DecimalFormat("0.0");
    private FlushScrollView scrollView;
    private ImageView ivBack;
    private TextView title;
    private Button publishBtn;
    /**
     * Holds the overall score in stars (0–5). Its value is doubled wherever it is shown or sent,
     * so 3.5 stars becomes 7.0.
     */
    private RatingBar ratingBarMain;
    //是否已评分
    private boolean isGraded = false;
    private TextView ratingValue;
    private TextView ratingDocument;
    private String movieName;
    private int movieId;
    /**
     * Its text (rating_open or rating_close) is compared in the click handler, in submitGrade and
     * on success to tell whether the sub-item panel is expanded.
     */
    private TextView openRatingView;
    private ImageView openRatingIcon;
    private AutoLinearLayout ratingLayout;
    private EditText commentEdit;
    private TextWatcher textWatcher;
    private View.OnClickListener onClickListener;
    private RatingBar.OnRatingBarChangeListener onRatingBarChangeListener;
    private TextView commentCountTv;
    /**
     * The denominator shown in the remaining-length counter.
     */
    private static final int MAX_INPUT_COUNT = 100;//最大输入字数，100字


    //权重列表
    private ArrayList<Float> rateWeightList = new ArrayList<>();
    /**
     * Null when no earlier rating was passed; handlePassData then takes the not-yet-rated path.
     */
    private MovieRatingBean movieRatingBean;

    @Override
    protected void onInitVariable() {
        movieName = getIntent().getStringExtra("movie_name");
        // Defaults to 0 when the extra is missing, and that 0 is then posted as movieId.
        movieId = getIntent().getIntExtra("movie_id", 0);
        movieRatingBean = (MovieRatingBean) getIntent().getSerializableExtra(KEY_RATING_INFO);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_movie_grade);
        // Must run before any setOnClickListener or addTextChangedListener below, because it
        // creates the listener fields those calls attach; running it later would attach nulls.
        onInitEvent();
        ratingBarMain = (RatingBar) findViewById(R.id.rating_bar);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        title = (TextView) findViewById(R.id.title);

        publishBtn = (Button) findViewById(R.id.publish_btn);
        publishBtn.setOnClickListener(onClickListener);

        ratingValue = (TextView) findViewById(R.id.rating_value);

        ivBack.setOnClickListener(onClickListener);
        scrollView = (FlushScrollView) findViewById(R.id.scrollView);
        ratingDocument = (TextView) findViewById(R.id.rating_document);

        openRatingView = (TextView) findViewById(R.id.open_rating_view);
        openRatingIcon = (ImageView) findViewById(R.id.open_rating_icon);

        ratingLayout = (AutoLinearLayout) findViewById(R.id.rating_layout);
        ratingBarMain.setOnRatingBarChangeListener(onRatingBarChangeListener);

        findViewById(R.id.rating_btn_layout).setOnClickListener(onClickListener);

        commentEdit = (EditText) findViewById(R.id.comment_edit);

        commentCountTv = (TextView) findViewById(R.id.comment_remain_count);
        commentEdit.addTextChangedListener(textWatcher);

        // Shows "0/100" in the empty-input colours before any typing happens.
        setCommentCountTvValue(0, MAX_INPUT_COUNT);



        setTextContent(title, movieName);
        setTextContent(publishBtn, ProApplication.getInstance().getString(R.string.publish_btn));
        setTextContent(openRatingView, ProApplication.getInstance().getString(R.string.rating_open));

        // Runs last because it writes into the views found above and may start the network
        // request.
        handlePassData();
    }

    /**
     * 设置评论内容个数文本
     */
    private void setCommentCountTvValue(int inputCount, int minInputCount) {
        // Formats the counter from a string resource taking two ints. The second argument is the
        // limit, despite the parameter's name.
        String formatStr = ProApplication.getInstance().getString(R.string.comment_length_formatter);
        String commentCount = String.format(formatStr, inputCount, minInputCount);
        // The formatted text must contain "/", since every span below is anchored on its index.
        int slashIndex = commentCount.indexOf("/");
        SpannableString spannableString = new SpannableString(commentCount);
        // The typed count before the slash is light grey when nothing is typed and dark grey
        // otherwise, e.g. "0/100" versus "12/100".
        if (inputCount == 0) {
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_999999));
            spannableString.setSpan(blackSpan, 0, slashIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_333333));
            spannableString.setSpan(blackSpan, 0, slashIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        ForegroundColorSpan savedSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_999999));
        // Only the slash itself gets this span. The limit after it keeps the TextView's own
        // colour.
        spannableString.setSpan(savedSpan, slashIndex, slashIndex + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        commentCountTv.setText(spannableString);
    }

    /**
     * 处理传过来的数据
     */
    private void handlePassData() {
        //如果有评分数据过来，则需要请求子项信息，并且在编辑模式，否则在多选模式
        if (null != movieRatingBean) {
            // Only bizCode 1 (edit) and 3 are handled. Any other code leaves the screen unfilled
            // and never requests the sub-items.
            switch (movieRatingBean.getBizCode()) {
                case 1://编辑模式
                    // Marks edit mode. Collapsing the panel then keeps the main bar's value
                    // instead of replacing it with the sub-item total.
                    isGraded = true;
                    setTextContent(commentEdit, movieRatingBean.getRatingComment());
                    if (!TextUtils.isEmpty(movieRatingBean.getRatingComment())) {
                        // Puts the cursor after the prefilled comment, so typing appends to it.
                        commentEdit.setSelection(movieRatingBean.getRatingComment().length());
                    }
                    List<MovieRatingBean.RatingListBean> ratingList = movieRatingBean.getRatingList();
                    if (null != ratingList && ratingList.size() > 0) {
                        // Entry 0 is the overall score as a 0–10 string. Sub-item scores follow
                        // from entry 1.
                        MovieRatingBean.RatingListBean ratingListBean = ratingList.get(0);
                        String ratingStr = ratingListBean.getRating();
                        ratingValue.setText(ratingStr);
                        ratingDocument.setText(getRatingString(Float.parseFloat(ratingStr)));
                        // Halves the 0–10 score into stars, e.g. "7" gives 3.5 stars.
                        ratingBarMain.setRating(Float.parseFloat(ratingStr) / 2);
                        //如果有子评分项，显示子项
                        if (ratingList.size() > 1) {
                            // Stores the earlier sub-item scores by item code. A non-empty map
                            // later makes the fetched panel open expanded.
                            setSubItemRatingWithValue(ratingList);
                        }
                        // In edit mode the sub-items are only requested when the rating list has
                        // at least one entry.
                        requestSubitemData();
                    }
                    break;
                case 3://多选模式
                    // Same start as having no earlier rating, with the score reset to zero.
                    isGraded = false;
                    requestSubitemData();
                    ratingBarMain.setRating(0);
                    ratingDocument.setText(getRatingString(0));
                    ratingValue.setText(String.valueOf(0.0));
                    break;
            }

        } else {//没有评分过
            // No earlier rating: fetch the sub-items and show a zero score with the no-rating
            // description.
            requestSubitemData();
            ratingBarMain.setRating(0);
            ratingDocument.setText(getRatingString(0));
            ratingValue.setText(String.valueOf(0.0));
        }
    }

    /**
     * 填充的时候，子项评分用数据
     */
    private void setSubItemRatingWithValue(List<MovieRatingBean.RatingListBean> ratingList) {
        // Rebuilds the map so it holds only the passed list's sub-items. An item code seen twice
        // keeps its last entry.
        ratingMap.clear();
        //第一项是综合评分，不需要
        for (int i = 1; i < ratingList.size(); i++) {
            MovieRatingBean.RatingListBean ratingListBean = ratingList.get(i);
            String itemCode = ratingListBean.getItemCode();
            ratingMap.put(itemCode, ratingListBean);
        }
    }


    /**
     * 请求评分子项列表
     */
    private void requestSubitemData() {
        DialogUtils.showLoadingDialog(MovieGradeActivity.this);
        // GET request. Its JSON is parsed into MovieRatinItemBean and handed to the listener
        // below.
        Request<String> request = NetJSONManager.get(APIConstant.GET_MOVIE_RATING_ITEM);
        NetJSONManager.getInstance().add(request, new NetResponseListener<MovieRatinItemBean>() {
            @Override
            public void onSucceed(MovieRatinItemBean ratinItemBean) {
                DialogUtils.dismissLoadingDialog();
                handlerSubItem(ratinItemBean);
                // Opens the panel right away only when earlier sub-item scores exist. Otherwise it
                // collapses, which resets the main bar to 0 unless in edit mode.
                upDateRatingLayout(ratingMap.size() > 0);
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                exception.printStackTrace();
                DialogUtils.dismissLoadingDialog();
                // The failure layout's click calls this method again, which also shows the loading
                // dialog again.
                DialogUtils.showLoadingFailedLayout(MovieGradeActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestSubitemData();
                    }
                });
            }
        }, MovieRatinItemBean.class, hashCode());
    }


    /**
     * 处理电影评分子项数据
     */
    private void handlerSubItem(MovieRatinItemBean ratinItemBean) {
        if (null != ratinItemBean) {
            List<MovieRatinItemBean.RatingItemListBean> ratingItemList = ratinItemBean.getRatingItemList();
            // Only the weights are cleared here. Each new item appends to both lists, so index i
            // of rateWeightList matches row i of ratingItemBeanList.
            rateWeightList.clear();
            //第一项是综合评分，从第二项开始是子项
            if (null != ratingItemList && ratingItemList.size() > 1) {
                MovieDetailRatingViewBean movieDetailRatingViewBean = new MovieDetailRatingViewBean();
                // Index 0 of the server list is the overall item and is skipped. One or no items
                // leaves both lists empty, so the panel has no rows.
                for (int i = 1; i < ratingItemList.size(); i++) {
                    MovieDetailRatingViewBean.RatingItemBean ratingItemBean = movieDetailRatingViewBean.new RatingItemBean();
                    MovieRatinItemBean.RatingItemListBean ratingItemInfo = ratingItemList.get(i);
                    ratingItemBean.setName(ratingItemInfo.getItemName());
                    ratingItemBean.setItemCode(String.valueOf(ratingItemInfo.getItemCode()));
                    // New rows start at zero. Earlier scores come from ratingMap when the rows are
                    // drawn.
                    ratingItemBean.setRating(0);
                    ratingItemBean.setRatingShow(String.valueOf(0.0));

                    //保存权重
                    rateWeightList.add(ratingItemInfo.getWeight());
                    ratingItemBeanList.add(ratingItemBean);
                }
            }
        }
    }

    @Override
    protected void onLoadData() {
    }

    @Override
    protected void reloadView() {
    }

    @Override
    protected void onRequestData() {

    }

    /**
     * 绑定事件处理器
     */
    private void onInitEvent() {
        // One listener serves the back arrow, the publish button and the expand/collapse toggle,
        // dispatching on the view id.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId == R.id.ivBack) {
                    finish();
                } else if (viewId == R.id.publish_btn) {
                    submitGrade();
                } else if (viewId == R.id.rating_btn_layout) {
                    // The toggle's current label decides the action. A label matching neither
                    // string does nothing.
                    if (openRatingView.getText().toString().equals(ProApplication.getInstance().getString(R.string.rating_open))) {
                        upDateRatingLayout(true);
                    } else if (openRatingView.getText().toString().equals(ProApplication.getInstance().getString(R.string.rating_close))) {
                        // Before collapsing, the main bar takes the weighted sub-item total in
                        // stars. That must be read now, because collapsing removes the rows it is
                        // read from.
                        float rate = getRatingSubItem();
                        ratingBarMain.setRating(rate);
                        upDateRatingLayout(false);
                    }
                }
            }
        };

        onRatingBarChangeListener = new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The description and the value follow the bar on the 0–10 scale. For example, 4
                // stars shows "8.0" with the band for scores above 7 and up to 8.
                setTextContent(ratingDocument, getRatingString(rating * 2));
                setTextContent(ratingValue, String.valueOf(rating * 2));
            }
        };

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts UTF-16 chars of the whole text after each edit.
                int wordNum = s.length();
                setCommentCountTvValue(wordNum, MAX_INPUT_COUNT);
            }
        };
    }


    /**
     * 点击发表评论
     */
    private void submitGrade() {
        // Posts movieId, a "rating" string of code:score pairs and the trimmed comment. No request
        // is made when every score is zero.
        Request<String> request = NetJSONManager.post(APIConstant.SET_MOVIE_RATING);
        request.add("movieId", String.valueOf(movieId));

        String rateItemInfoStr = null;
        //评分项列表
        StringBuilder rateItemInfoBuilder = new StringBuilder();
        // The main bar's score on the 0–10 scale. It is sent only when the panel is collapsed.
        float totalRate = ratingBarMain.getRating() * 2;
        boolean hasRate = false;
        // Expanded panel: send each sub-item's score. Collapsed: send the overall score under code
        // 0.
        if (openRatingView.getText().toString().trim().equals(ProApplication.getInstance().getString(R.string.rating_close))) {//已经展开
            int childCount = ratingLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                //每个子项
                AutoRelativeLayout relativeLayout = (AutoRelativeLayout) ratingLayout.getChildAt(i);
                // Only rows with more than two children count as scoring rows, and such a row's
                // child 1 must be its RatingBar.
                if (relativeLayout.getChildCount() > 2) {//子控件多于两个的子项，才是评分项
                    //评分控件
                    RatingBar ratingBar = (RatingBar) relativeLayout.getChildAt(1);
                    float rating = ratingBar.getRating() * 2;
                    if (rating > 0) {
                        hasRate = true;
                    }
                    // The pair's code is the row position plus one, not the item code. For
                    // example, rows at 4 and 3.5 stars give "1:8.0|2:7.0".
                    rateItemInfoBuilder.append(i + 1);
                    rateItemInfoBuilder.append(":");
                    rateItemInfoBuilder.append(rating);
                    // The separator depends on the position among all children, so a trailing
                    // non-rating child can leave a dangling "|".
                    if (i < childCount - 1) {
                        rateItemInfoBuilder.append("|");
                    }
                }
            }
            rateItemInfoStr = rateItemInfoBuilder.toString();
            // At least one sub-item must be above zero. Otherwise a toast is shown and nothing is
            // sent.
            if (!hasRate) {
                DialogUtils.makeToast(this, ProApplication.getInstance().getString(R.string.can_not_submit_rating));
                return;
            }
        } else {
            // For example, 3.5 stars gives "0:7.0". A zero score is refused with the same toast.
            rateItemInfoStr = "0:" + totalRate;
            if (totalRate <= 0) {
                DialogUtils.makeToast(this, ProApplication.getInstance().getString(R.string.can_not_submit_rating));
                return;
            }
        }
        DialogUtils.showLoadingDialog(this);

        request.add("rating", rateItemInfoStr);
        request.add("comment", commentEdit.getText().toString().trim());
        NetJSONManager.getInstance().add(request, new NetResponseListener<RatingResultBean>() {
            @Override
            public void onSucceed(RatingResultBean ratingResultBean) {
                DialogUtils.dismissLoadingDialog();
                // A null parsed result only dismisses the dialog, and the user stays on the
                // screen.
                if (null != ratingResultBean) {
                    // Any bizCode other than 1 is a rejection, and the server's message is shown.
                    if (ratingResultBean.getBizCode() != 1) {
                        DialogUtils.makeToast(MovieGradeActivity.this, ratingResultBean.getBizMsg());

                    } else {
                        DialogUtils.makeToast(MovieGradeActivity.this, ProApplication.getInstance().getString(R.string.submit_succeed));
                        Intent intent = new Intent();
                        float ratingValue = ratingBarMain.getRating() * 2;
                        // The caller gets the score as displayed. An expanded panel gives the
                        // weighted sub-item total, e.g. 3.6 stars → "7.2". A collapsed panel gives
                        // the main bar's value.
                        if (openRatingView.getText().toString().trim().equals(ProApplication.getInstance().getString(R.string.rating_close))) {//已经展开
                            float rating = getRatingSubItem();
                            intent.putExtra(Constants.KEY_RATING, format.format(rating * 2));
                        } else {
                            intent.putExtra(Constants.KEY_RATING, format.format(ratingValue));
                        }
                        // Hands the new score back under Constants.KEY_RATING to the activity that
                        // started this one for a result.
                        setResult(RESULT_OK, intent);
                        MovieGradeActivity.this.finish();
                    }
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                exception.printStackTrace();
                // On a network failure the screen stays open, so the user can publish again.
                DialogUtils.makeToast(MovieGradeActivity.this, ProApplication.getInstance().getString(R.string.loading_network_fail));
            }
        },RatingResultBean.class, hashCode());
    }

    /**
     * 获取子项评分
     */
    private float getRatingSubItem() {
        // Returns the weighted sum of the sub-item bars in stars (not the 0–10 scale). It returns
        // 0 when the panel has no rows, e.g. when collapsed.
        float rate = 0;
        //子项评分控件
        RatingBar ratingBarItem = null;
        //算子项总评
        float subTotalRate = 0;
        int childCount = ratingLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            AutoRelativeLayout relativeLayout = (AutoRelativeLayout) ratingLayout.getChildAt(i);
            if (relativeLayout.getChildCount() > 2) {//子控件多于两个的子项，才是评分项
                ratingBarItem = (RatingBar) relativeLayout.getChildAt(1);
                float rating = ratingBarItem.getRating();
                //权重比
                float weight = 1;
                // Weights are matched by row position. A row with no matching weight counts fully
                // (weight 1).
                if (i < rateWeightList.size()) {
                    weight = rateWeightList.get(i);
                }
                // Weights 0.6 and 0.4 with bars at 4 and 3 stars give 2.4 + 1.2 = 3.6 stars, which
                // is 7.2 when doubled.
                subTotalRate = subTotalRate + rating * weight;
            }
        }
        rate = subTotalRate;
        return rate;
    }

    /**
     * Fills the value, main bar (halved), description and comment from a view bean whose rating is
     * on the 0–10 scale. A null bean changes nothing.
     */
    private void upDateUI(MovieDetailRatingViewBean movieDetailRatingViewBean) {
        if (null != movieDetailRatingViewBean) {
            setTextContent(ratingValue, movieDetailRatingViewBean.getRatingShow());
            ratingBarMain.setRating(movieDetailRatingViewBean.getRating() / 2);
            setTextContent(ratingDocument, getRatingString(movieDetailRatingViewBean.getRating()));
            setTextContent(commentEdit, movieDetailRatingViewBean.getComment());
        }
    }

    /**
     * 展开或收起子项评分
     */
    private void upDateRatingLayout(boolean isRatingOpen) {
        // Read before removeAllViews, because the total is computed from the rows being removed.
        // Collapsing uses this value.
        float subRating = getRatingSubItem() * 2;
        // Rows are rebuilt on every expand, so values typed into rows survive only through
        // ratingMap.
        ratingLayout.removeAllViews();
        if (isRatingOpen) {
            setTextContent(openRatingView, ProApplication.getInstance().getString(R.string.rating_close));
            openRatingIcon.setImageResource(R.mipmap.icon_close);
            ratingBarMain.setVisibility(View.GONE);
            ratingLayout.setVisibility(View.VISIBLE);
            // Rows are drawn in ratingItemBeanList order, which keeps each row's position aligned
            // with its weight.
            int size = ratingItemBeanList.size();
            if (size > 0) {
                LayoutInflater from = LayoutInflater.from(this);
                //子项布局
                AutoRelativeLayout itemView;
                RatingBar itemRatingBar;
                TextView itemName;
                TextView itemRatingValue;
                MovieDetailRatingViewBean.RatingItemBean ratingItemBean;
                MovieRatingBean.RatingListBean ratingListBean;
                String itemCode;
                for (int i = 0; i < size; i++) {
                    ratingItemBean = ratingItemBeanList.get(i);
                    itemView = (AutoRelativeLayout) from.inflate(R.layout.view_rating_subitem, ratingLayout, false);
                    AutoUtils.auto(itemView);
                    itemCode = ratingItemBean.getItemCode();
                    // A stored score for this item code (passed earlier or set in this session)
                    // takes priority over the bean's zero default.
                    ratingListBean = ratingMap.get(itemCode);
                    itemName = (TextView) itemView.findViewById(R.id.rating_name);
                    itemRatingBar = (RatingBar) itemView.findViewById(R.id.item_rating_bar);
                    itemRatingValue = (TextView) itemView.findViewById(R.id.rating_value_item);
                    if (null != ratingListBean) {
                        setTextContent(itemName, ratingListBean.getItemName());
                        // Stored scores are 0–10 strings and are halved for the bar, e.g. "7"
                        // gives 3.5 stars.
                        itemRatingBar.setRating(Float.parseFloat(ratingListBean.getRating()) / 2);
                        setTextContent(itemRatingValue, ratingListBean.getRating());
                    } else {
                        setTextContent(itemName, ratingItemBean.getName());
                        itemRatingBar.setRating(ratingItemBean.getRating() / 2);
                        setTextContent(itemRatingValue, ratingItemBean.getRatingShow());
                    }
                    // The two string resource ids only serve as distinct tag keys. They let the
                    // shared listener reach this row's value label and item bean.
                    itemRatingBar.setTag(R.string.app_name, itemRatingValue);
                    itemRatingBar.setTag(R.string.appbar_scrolling_view_behavior, ratingItemBean);
                    // Attached after the initial setRating, so filling the row does not write into
                    // ratingMap.
                    itemRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                        @Override
                        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                            TextView ratingValue = (TextView) ratingBar.getTag(R.string.app_name);
                            float rate = rating * 2;
                            // A full score shows as "10" rather than "10.0". Other scores keep one
                            // decimal, e.g. "7.0".
                            String ratingShow = rate == 10 ? String.valueOf(10) : String.valueOf(rate);
                            ratingValue.setText(ratingShow);

                            MovieDetailRatingViewBean.RatingItemBean tag = (MovieDetailRatingViewBean.RatingItemBean) ratingBar.getTag(R.string.appbar_scrolling_view_behavior);
                            if (null != tag) {
                                String itemCode = tag.getItemCode();
                                // Updating or adding the entry keeps this score when the panel is
                                // collapsed and rebuilt.
                                if (ratingMap.keySet().contains(itemCode)) {
                                    MovieRatingBean.RatingListBean ratingListBean = ratingMap.get(itemCode);
                                    if (rate == 10) {
                                        ratingListBean.setRating(String.valueOf(10));
                                    } else {
                                        ratingListBean.setRating(String.valueOf(rate));
                                    }
                                    ratingMap.put(itemCode, ratingListBean);
                                } else {
                                    MovieRatingBean.RatingListBean ratingListBean = new MovieRatingBean.RatingListBean();
                                    ratingListBean.setItemCode(itemCode);
                                    ratingListBean.setRating(String.valueOf(rate));
                                    if (rate == 10) {
                                        ratingListBean.setRating(String.valueOf(10));
                                    } else {
                                        ratingListBean.setRating(String.valueOf(rate));
                                    }
                                    ratingListBean.setItemName(tag.getName());
                                    ratingMap.put(itemCode, ratingListBean);
                                }
                            }
                            // Recomputes the weighted total on the 0–10 scale after each change,
                            // e.g. 3.6 stars shows "7.2".
                            float rateTotal = getRatingSubItem() * 2;
                            String rateShow = String.format("%1$.1f", rateTotal);
                            setTextContent(MovieGradeActivity.this.ratingValue, rateShow);
                            setTextContent(ratingDocument, getRatingString(rateTotal));
                        }
                    });
                    ratingLayout.addView(itemView);
                }
            }
        } else {
            ratingBarMain.setVisibility(View.VISIBLE);
            ratingLayout.setVisibility(View.GONE);
            setTextContent(openRatingView, ProApplication.getInstance().getString(R.string.rating_open));
            openRatingIcon.setImageResource(R.mipmap.icon_unfold);
            // Outside edit mode, collapsing replaces the main score with the sub-item total read
            // above. In edit mode the main bar keeps its value.
            if (!isGraded) {
                float rating = subRating;

                ratingBarMain.setRating(rating / 2);
                String rateShow = String.format("%1$.1f", rating);
                setTextContent(ratingValue, rateShow);
                setTextContent(ratingDocument, getRatingString(rating));
            }
        }


    }

    /**
     * 获取评分文字字符串
     */
    private String getRatingString(float rating) {
        // Maps a 0–10 score to one of six descriptions. Below 1 means no rating, and scores above
        // 10 or NaN give "".
        String ratingStr = "";
        // Band edges: [1,2], (2,5], (5,7], (7,8], (8,10]. For example, 7.2 falls in (7,8] and 5
        // falls in (2,5].
        if (rating < 1) {//没有评分
            ratingStr = ProApplication.getInstance().getString(R.string.rating_str_no_comment);
        } else if (rating >= 1 && rating <= 2) {//无聊
            ratingStr = ProApplication.getInstance().getString(R.string.rating_str_1_2);
        } else if (rating > 2 && rating <= 5) {//一般
            ratingStr = ProApplication.getInstance().getString(R.string.rating_str_3_5);
        } else if (rating > 5 && rating <= 7) {//还行
            ratingStr = ProApplication.getInstance().getString(R.string.rating_str_6_7);
        } else if (rating > 7 && rating <= 8) {//很好
            ratingStr = ProApplication.getInstance().getString(R.string.rating_str_8);
        } else if (rating > 8 && rating <= 10) {//非常好
            ratingStr = ProApplication.getInstance().getString(R.string.rating_str_9_10);
        }
        return ratingStr;
    }

    /**
     * Ignores a null view, and writes "" for null or empty content instead of passing null to
     * setText.
     */
    private void setTextContent(TextView textView, String content) {
        if (null == textView) return;
        textView.setText(!TextUtils.isEmpty(content) ? content : "");
    }


    @Override
    protected void onUnLoadData() {

    }
}
