/*
 * Builds the rows for a user's own comment list. getData walks the items of a MyCommentListBean
 * and copies the comment, rating text, image, movie id, movie name and box-office estimate range
 * into new view beans. It also turns each yyyyMMdd date into a short label through getDateString.
 * The current year is read once from the server time, so every row is compared against the same
 * year.
 */
package com.dravenix.pro.cn.viewbean;

import android.text.TextUtils;

import com.dravenix.pro.R;
import com.dravenix.pro.bean.MyCommentListBean;
import com.dravenix.pro.cn.ProApplication;
import com.pridevik.frame.BaseActivity;
import com.pridevik.utils.DateType;
import com.pridevik.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 用户评论列表
 */

public class MyCommentListViewBean {

    /**
     * 电影图片
     */
    private String moviePath;
    /**
     * 电影id
     */
    private int movieId;
    /**
     * 评论内容
     */
    private String comment;
    /**
     * 分数
     */
    private String ratingShow;
    /**
     * 评论时间
     */
    private long commentTime;
    /**
     * 电影名称
     */
    private String movieName;

    /**
     * Rows built by getData leave this flag false and commentTime at 0, because neither is set
     * there.
     */
    private boolean isHeader;
    private String date;
    /**
     * 评论的票房预估区间
     */
    private String estimateValue;

    public String getEstimateValue() {
        return estimateValue;
    }

    public void setEstimateValue(String estimateValue) {
        this.estimateValue = estimateValue;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public int getMovieId() {
        return movieId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getMoviePath() {
        return moviePath;
    }

    public void setMoviePath(String moviePath) {
        this.moviePath = moviePath;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getRatingShow() {
        return ratingShow;
    }

    public void setRatingShow(String ratingShow) {
        this.ratingShow = ratingShow;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns an empty list, never null, when bean is null or its items are null or empty. Null
     * entries are skipped, so the output can be shorter than the input and output indexes need not
     * match input indexes.
     */
    public static ArrayList<MyCommentListViewBean>getData(MyCommentListBean bean,BaseActivity activity){
        ArrayList<MyCommentListViewBean>list=new ArrayList<>();
        if (bean!=null){
            List<MyCommentListBean.CommentListBean>items=bean.getItems();
            if (items!=null&&items.size()>0){
                // Read once before the loop from the server time for this activity, so all labels
                // share one reference year even if the year changes during the loop.
                int currentYear = new DateType(DateUtil.getServiceTime(activity)).getYear();
                for (int i=0;i<items.size();i++){
                    MyCommentListViewBean viewData=new MyCommentListViewBean();
                    MyCommentListBean.CommentListBean data=items.get(i);
                    if (data!=null){
                        viewData.setComment(data.getComment());
                        viewData.setRatingShow(data.getRatingShow());
                        viewData.setMoviePath(data.getImage());
                        viewData.setMovieId(data.getMovieId());
                        viewData.setEstimateValue(data.getBoxEstimateScopeName());
                        // The label depends on currentYear, so the same stored date can read
                        // differently once the server year moves on.
                        String date = getDateString(data.getDate(), currentYear);
                        viewData.setDate(date);
                        viewData.setMovieName(data.getMovieName());
                        list.add(viewData);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 把yyyyMMdd格式的日期转为月份（当年）或年月文字
     */
    private static String getDateString(String date, int currentYear) {
        // Stays empty and is returned as is when the date is null, empty or not exactly 8
        // characters long; the characters are not checked to be digits.
        String strYearMonth = "";
        if (!TextUtils.isEmpty(date) && date.length() == 8) {
            String year = date.substring(0, 4);
            String month = date.substring(4, 6);
            // The comparison is done as text. When the first four characters equal currentYear,
            // only the month is shown: month "03" loses its leading zero and becomes "3", while
            // "11" is used unchanged.
            if (year.equals(String.valueOf(currentYear))) {
                if (month.startsWith("0")) {
                    // Drops only the first character, so the single digit left is what gets passed
                    // to the month format string.
                    String monthNum = month.substring(1, month.length());
                    strYearMonth = String.format(ProApplication.getInstance().getString(R.string.date_month), monthNum);
                } else {
                    strYearMonth = String.format(ProApplication.getInstance().getString(R.string.date_month), month);
                }
            } else {
                // For other years, the year and the two-character month, with any leading zero
                // kept (for example "03"), are both passed to the year-month format string.
                strYearMonth = String.format(ProApplication.getInstance().getString(R.string.date_year_month_formatter), year, month);
            }
        }

        return strYearMonth;
    }
}
