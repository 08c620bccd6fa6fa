/*
 * Shows one news article whose id arrives in the "news_id" intent extra. onRequestData calls
 * requestNews, which shows a loading dialog and fetches the detail through HttpUtils into
 * mnewsDetailCallback. If the detail has type 1, the callback forwards the same intent, with the
 * bean added, to NewsOfImgActivity and finishes. For any other type it builds an HTML page from
 * the detail, loads it into the web view and sets the comment badge. Building that page also fills
 * urlList, which the web view's link handler later uses to open the photo viewer at the tapped
 * image.
 */
package com.dravenix.pro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.dravenix.pro.R;
import com.dravenix.pro.base.BaseActivity;
import com.dravenix.pro.bean.ADDetailBean;
import com.dravenix.pro.bean.ADTotalBean;
import com.dravenix.pro.bean.NewsDetailBottomAdBean;
import com.dravenix.pro.bean.NewsDetailMain;
import com.dravenix.pro.bean.RelatedGoods;
import com.dravenix.pro.bean.TargetObjStatus;
import com.dravenix.pro.utils.FrameConstant;
import com.dravenix.pro.utils.HttpUtils;
import com.dravenix.pro.utils.LogWriter;
import com.dravenix.pro.utils.RequestCallback;
import com.dravenix.pro.utils.UIUtil;
import com.dravenix.pro.utils.Utils;
import com.dravenix.pro.widgets.ADWebView;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.FindNewsAboutMoviePersonDialog;
import com.dravenix.pro.widgets.FindNewsSkuView;
import com.dravenix.pro.widgets.MyWebView;
import com.dravenix.pro.widgets.ShareView;
import com.dravenix.pro.widgets.TitleOfNormalView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 资讯-新闻页。
 */
public class NewsOfNormalVideoActivity extends BaseActivity {

    /**
     * Null until the detail callback succeeds. The share action, the comment click and
     * getNewsContentHtml all read it.
     */
    private NewsDetailMain newsDetailMain;
    private MyWebView webView;
    private FindNewsSkuView sku;
    /**
     * Read from the "news_id" extra. If the extra is absent it is null, and that null is still
     * passed to the detail request.
     */
    private String newsId;
    private boolean isIdlist;
    private Gallery mnewsGallery;
    private ScrollView newsScroll;
    final int TYPE_DEFAULT = 0, TYPE_IMAGES = 1, TYPE_VIDEO = 2;
    private TitleOfNormalView navigationBar;
    private TextView textNum;

    /**
     * Built only when the loaded detail has at least one relation. Otherwise it stays null, and
     * the click handler shows a toast instead.
     */
    private FindNewsAboutMoviePersonDialog actionSheetDialog;

    private TextView aboutMovieText;

    private ImageView textComment;

    private RequestCallback mAddFavoriteCallback = null;
    private RequestCallback mCancelFavoriteCallback = null;
    private RequestCallback mTargetObjStatusCallback = null;
    private RequestCallback mnewsDetailCallback;
    private RequestCallback relatedGoodsCallback;
    private View.OnClickListener mNewsOnClickListener;
    private TextView textTitle;
    private TextView textTime;
    /**
     * Holds the jpg URLs found in the article body. getNewsContentHtml rebuilds it every time, so
     * it always matches the page currently in the web view.
     */
    private ArrayList<String> urlList;

    private boolean isFirst = true;

    @Override
    protected void onInitVariable() {
        newsId = getIntent().getStringExtra("news_id");
        // The caller sees a cancelled result unless something later sets another one. Nothing
        // shown here does.
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_find_news_detail);
        textNum = (TextView) findViewById(R.id.textView2);
        aboutMovieText = (TextView) findViewById(R.id.about_movie);
        textComment = (ImageView) findViewById(R.id.textView1);
        View navBar = findViewById(R.id.navigationbar);
        // Only the share action is handled. It does nothing until the detail has loaded, so a tap
        // before the response arrives is ignored.
        navigationBar = new TitleOfNormalView(NewsOfNormalVideoActivity.this, navBar, "", new BaseTitleView.ITitleViewLActListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type, String content) {
                switch (type) {
                    case TYPE_SHARE:
                        if (newsDetailMain != null) {
                            ShareView view = new ShareView(NewsOfNormalVideoActivity.this, false);
                            // The same literal "290" is sent as the location id in requestAD.
                            String id = "290";
                            // The literal "51" matches the relatedObjectType that requestSku
                            // sends.
                            view.setValues(String.valueOf(newsDetailMain.getId()), "51", id, null, null);
                            view.showActionSheet();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        sku = (FindNewsSkuView) findViewById(R.id.find_news_detail_sku);
        sku.setActivity(this);
        // Has to run after setContentView, because initWebView looks up webView1 in this layout.
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onInitEvent() {

        mnewsDetailCallback = new RequestCallback() {

            @Override
            public void onSuccess(Object model) {
                // The dialog is dismissed before anything else so that it closes on every outcome,
                // including a null model.
                UIUtil.dismissLoadingDialog();

                newsDetailMain = (NewsDetailMain) model;
                mnewsGallery = (Gallery) findViewById(R.id.news_gallary);
                newsScroll = (ScrollView) findViewById(R.id.web_scroll);
                if (newsDetailMain == null) {
                    Toast.makeText(NewsOfNormalVideoActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                } else {
                    // This only builds mTargetObjStatusCallback; it sends no request here.
                    doGetTargetObjStatus();
                    LogWriter.e("news type is:" + newsDetailMain.getType());
                    // For type 1 the same intent is reused, so "news_id" travels on with it, and
                    // the bean already fetched is added as "movie_bean" so the image page has the
                    // data. finish() then takes this activity off the back stack.
                    if (1 == newsDetailMain.getType()) {
                        // 当的资讯类型是图片类型时，跳转到图片资讯页面。
                        if (isFirst) {
                            Intent intent = getIntent();
                            intent.putExtra("movie_bean", newsDetailMain);
                            intent.setClass(getApplicationContext(), NewsOfImgActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = getIntent();
                            intent.putExtra("movie_bean", newsDetailMain);
                            intent.setClass(getApplicationContext(), NewsOfImgActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        newsScroll.setVisibility(View.VISIBLE);
                        mnewsGallery.setVisibility(View.GONE);


                        // 显示数据。
                        textTitle = (TextView) findViewById(R.id.web_title_text);
                        textTime = (TextView) findViewById(R.id.web_title_time);
                        textTitle.setText(newsDetailMain.getTitle());
                        textTime.setText(newsDetailMain.getTime());
                        // The native title and time views are hidden because the HTML page draws
                        // the title, time and source itself.
                        textTime.setVisibility(View.GONE);
                        textTitle.setVisibility(View.GONE);
                        // getNewsContentHtml also refills urlList as a side effect, so image taps
                        // in this page resolve against this article's images.
                        webView.loadDataWithBaseURL(null, getNewsContentHtml(), "text/html", "UTF-8", null);

                        // The badge is capped. For example, 150 comments shows "99+", 42 shows
                        // "42", and 0 or a negative count hides the badge.
                        if (newsDetailMain.getCommentCount() > 99) {
                            textNum.setVisibility(View.VISIBLE);
                            textNum.setText("99+");
                        } else if (newsDetailMain.getCommentCount() <= 0) {
                            textNum.setVisibility(View.GONE);
                        } else {
                            textNum.setVisibility(View.VISIBLE);
                            textNum.setText(newsDetailMain.getCommentCount() + "");
                        }
                    }
                    // This also runs in the type 1 branch after finish(), so the dialog is built
                    // even when the activity is leaving.
                    if (newsDetailMain != null && newsDetailMain.getRelations() != null && newsDetailMain.getRelations().size() > 0) {
                        actionSheetDialog = new FindNewsAboutMoviePersonDialog(NewsOfNormalVideoActivity.this, R.style.SelectSeatChangeDialogStyle, newsDetailMain.getRelations());
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // A failed request only dismisses the dialog and shows a toast; there is no retry.
                UIUtil.dismissLoadingDialog();
                Toast.makeText(NewsOfNormalVideoActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
            }
        };
        mNewsOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Toast toast;
                switch (view.getId()) {
                    // 相关电影/影人
                    case R.id.about_movie:
                        // The dialog is null when the detail had no relations or has not loaded
                        // yet, and in both cases the user gets a centred toast.
                        if (actionSheetDialog != null) {
                            actionSheetDialog.showActionSheet();
                        } else {
                             toast = Toast.makeText(NewsOfNormalVideoActivity.this, "无关联电影/影人", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        break;

                    // 评论/评论列表
                    case R.id.textView1:
                        // "comment_size" is added only once the detail has loaded, so a tap before
                        // that carries only "news_id".
                        Intent intent = new Intent();
                        intent.putExtra("news_id", newsId);
                        if (newsDetailMain != null) {
                            intent.putExtra("comment_size", newsDetailMain.getCommentCount());
                        }
                        break;
                }

            }

        };

        relatedGoodsCallback = new RequestCallback() {
            @Override
            public void onSuccess(Object model) {
                // The response is cast straight to RelatedGoods and passed to the SKU view with an
                // empty second argument.
                sku.onRefreshViev((RelatedGoods) model, "");
            }

            @Override
            public void onFail(Exception e) {
            }
        };

        // Both views come from onInitView, so that method must have run before this one or these
        // calls fail with a null reference.
        aboutMovieText.setOnClickListener(mNewsOnClickListener);
        textComment.setOnClickListener(mNewsOnClickListener);
    }

    private void initWebView() {

        webView = (MyWebView) findViewById(R.id.webView1);
        // JavaScript has to be on for the bundled asset script that the generated page includes.
        webView.getSettings().setJavaScriptEnabled(true); // 设置支持 javascript
        webView.getSettings().setSupportZoom(false);
        Utils.setWebViewUA(webView);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Cached responses are used whenever they exist, even expired ones, and the network is hit
        // only on a cache miss.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
            }
        };
        WebViewClient wvc = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only URLs accepted by Utils.isVisit open a screen. Because the method always
                // returns true, the web view never navigates by itself and any other URL is simply
                // ignored.
                if (Utils.isVisit(url)) {
                    Intent intent = new Intent();
                    // The suffix check is case-sensitive, so a link ending in ".MP4" goes to the
                    // photo viewer branch.
                    if (url.endsWith(".mp4")) {
                        intent.putExtra("movie_trailer", url);
                        intent.setClass(NewsOfNormalVideoActivity.this, MovieTrailerActivity.class);
                        startActivity(intent);
                    } else {
                        // The position is the last index in urlList equal to the URL, or 0 if
                        // there is no match or no list. For example, with [a.jpg, b.jpg] and b.jpg
                        // tapped, item is 1.
                        int item = 0;
                        if (urlList != null) {
                            for (int i = 0; i < urlList.size(); i++) {
                                if (urlList.get(i).equals(url)) {
                                    item = i;
                                }
                            }
                        }
                        intent.setClass(NewsOfNormalVideoActivity.this, NewsPhotoDetailActivity.class);
                        // The whole list is passed along so the viewer can page through every
                        // image in the article.
                        intent.putExtra("photo_list_data", urlList);
                        intent.putExtra("photo_list_position_clicked", item);
                        intent.putExtra("news_id", newsId);
                        startActivity(intent);
                    }
                }
                return true;

            }
        };
        webView.setWebViewClient(wvc);
        webView.setWebChromeClient(wvcc);
    }

    private void doAddFavorite() {
    }

    private void doCancelFavorite() {
    }

    private void doGetTargetObjStatus() {
        mTargetObjStatusCallback = new RequestCallback() {
            @Override
            public void onSuccess(Object model) {
                TargetObjStatus targetObjStatus = (TargetObjStatus) model;
            }

            @Override
            public void onFail(Exception e) {

            }
        };
    }

    @Override
    protected void onUnloadData() {

    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onRequestData() {
        // This is the only place shown that starts the detail request, using the id read in
        // onInitVariable.
        requestNews(newsId);
    }

    @Override
    protected void reloadView() {

    }

    private void requestNews(String newsId) {
        // Each branch of mnewsDetailCallback dismisses this dialog again.
        UIUtil.showLoadingDialog(NewsOfNormalVideoActivity.this);
        this.newsId = newsId;
        List<String> urlParam = new ArrayList<String>();
        urlParam.add(newsId);
        // The parameters fill the {0}-style placeholders in list order, so {0} becomes the news
        // id.
        HttpUtils.get("http://api.movies.example/News/Detail.api?newsId={0}", urlParam, NewsDetailMain.class, mnewsDetailCallback, 180000L);
    }

    private void requestSku(String newsId) {
        // Four values fill {0} to {3} in order: the news id, "51", "true" and "0".
        List<String> urlParam = new ArrayList<String>();
        urlParam.add(newsId);
        urlParam.add("51");
        urlParam.add("true");
        urlParam.add("0");
        HttpUtils.get("http://api.movies.example/ECommerce/RecommendRelatedTypeGoods.api?relatedId={0}&relatedObjectType={1}&currentPage={2}&pageIndex={3}", urlParam, RelatedGoods.class, relatedGoodsCallback);
    }

    @SuppressWarnings("unused")
    private String getNewsContentHtml() {

        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html>");
        html.append("<html>");
        html.append("<head>");
        html.append("<meta charset='utf-8'>");
        html.append("<title></title>");

        html.append("<meta name='viewport' content='width=device-width, minimum-scale=1, maximum-scale=1, user-scalable=no'>");
        html.append("<meta name='apple-mobile-web-app-status-bar-style' content='black'/>");
        html.append("<meta content='telephone=no' name='format-detection' />");

        html.append("<link href='file:///android_asset/Player/style.css' rel='stylesheet' type='text/css' />");
        html.append("<script src='file:///android_asset/Player/iphone.js' type='text/javascript'></script>");

        html.append("</head>");
        html.append("<body><div class=\"article\" ><div class=\"title\"><h1>");
        // The title, time, source, author and editor are HTML-escaped. The body on the line below
        // is appended unescaped because it is already HTML markup.
        html.append(escapeHtml(newsDetailMain.getTitle()));
        html.append("</h1><p style=\"color:gray\">");
        html.append(escapeHtml(newsDetailMain.getTime())).append("   ").append(escapeHtml(newsDetailMain.getSource()));
        html.append("</p></div>");

        html.append("<div class=\"content\" style=\"overflow:hidden;word-break:break-all\">").append(newsDetailMain.getContent());
        // The credit line depends on which names are present. If both are present it is
        // "(作者:A&nbsp;&nbsp;&nbsp;编辑:E)", if only one is present it shows just that one, and if
        // neither is present nothing is added.
        if (Utils.stringIsNotNull(newsDetailMain.getAuthor()) && Utils.stringIsNotNull(newsDetailMain.getEditor())) {
            html.append("<br>").append("(作者:").append(escapeHtml(newsDetailMain.getAuthor())).append("&nbsp;&nbsp;&nbsp;").append("编辑:").append(escapeHtml(newsDetailMain.getEditor())).append(")");
        } else if (Utils.stringIsNotNull(newsDetailMain.getAuthor())) {
            html.append("<br>").append("(作者:").append(escapeHtml(newsDetailMain.getAuthor())).append(")");
        } else if (Utils.stringIsNotNull(newsDetailMain.getEditor())) {
            html.append("<br>").append("(编辑:").append(escapeHtml(newsDetailMain.getEditor())).append(")");
        }
        html.append("</div></body></html>");
        Pattern p_img = Pattern.compile("<\\s*img[^<]*src\\s*=\\s*\"([^<]+jpg{1})\"[^>]*>",
                Pattern.CASE_INSENSITIVE); // "img"可以是大写也可以是小写
        // The pattern runs over the raw body only, so URLs in the surrounding template never enter
        // urlList.
        Matcher m_img = p_img.matcher(newsDetailMain.getContent());
        urlList = new ArrayList<String>();
        while (m_img.find()) {
            urlList.add(m_img.group(1));
        }
        String message = html.toString();
        // Every embed tag in the finished page is rewritten as a hidden div, so embedded objects
        // in the body are not shown.
        message = message.replace("<embed", "<div style=\"display:none\" ");
        message = message.replace("</embed>", "</div>");
        return message;
    }

    private static String escapeHtml(String text) {
        // A null field comes back as null, and StringBuilder.append then writes the text "null"
        // into the page.
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void NavigationBarFavoriteClick(String content) {
    }

    protected void requestAD() {

        // Only ad1 is null-checked before use; the separator view is assumed to exist whenever ad1
        // does.
        final ADWebView ad1 = (ADWebView) findViewById(R.id.ad1);
        final ImageView newsdetail_ad_seperated = (ImageView) findViewById(R.id.newsdetail_ad_seperated);

        // The location id sent to the advertisement endpoint is fixed at "290".
        String cityId = "290";
        List<String> urlParam = new ArrayList<String>();
        urlParam.add(cityId);
        HttpUtils.get("http://api.movies.example/Advertisement/MobileAdvertisementInfo.api?locationId={0}", urlParam, ADTotalBean.class, new RequestCallback() {

            @Override
            public void onFail(Exception e) {

                if (ad1 != null) {
                    ad1.setVisibility(View.GONE);
                    newsdetail_ad_seperated.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(Object model) {

                if (ad1 != null) {

                    // Utils.getADBean picks the entry for key "606" out of the whole advertisement
                    // response.
                    ADDetailBean item = Utils.getADBean((ADTotalBean) model, "606");
                    // When ADWebView.show rejects the item, the ad and its separator are hidden
                    // together; otherwise both are shown and the ad is loaded.
                    if (!ADWebView.show(item)) {
                        ad1.setVisibility(View.GONE);
                        newsdetail_ad_seperated.setVisibility(View.GONE);
                    } else {
                        newsdetail_ad_seperated.setVisibility(View.VISIBLE);
                        ad1.setVisibility(View.VISIBLE);
                        ad1.load(NewsOfNormalVideoActivity.this, item);
                    }
                }

            }
        });

    }

    private void requestRecommend() {
        final Class<NewsDetailBottomAdBean> adBeanClass = NewsDetailBottomAdBean.class;
        final ImageView recommendation = (ImageView) findViewById(R.id.recommendation);
        final ImageView newsdetail_recommend_seperated = (ImageView) findViewById(R.id.newsdetail_recommend_seperated);

        // This overload sends no URL parameters because the endpoint has no placeholders.
        HttpUtils.get("http://api.movies.example/Advertisement/NewsDetailBottom.api", adBeanClass, new RequestCallback() {

            @Override
            public void onFail(Exception e) {
                if (recommendation != null) {
                    recommendation.setVisibility(View.GONE);
                    newsdetail_recommend_seperated.setVisibility(View.GONE);
                }

            }

            @Override
            public void onSuccess(Object model) {
                // A null model leaves both views with whatever visibility the layout gave them.
                if (recommendation != null && model != null) {
                    final NewsDetailBottomAdBean bean = (NewsDetailBottomAdBean) model;
                    // If either the image or the link is missing, nothing changes, so the
                    // recommendation stays as it was laid out.
                    if (Utils.isNull(bean.getImg()) || Utils.isNull(bean.getUrl())) {
                    } else {
                        recommendation.setVisibility(View.VISIBLE);
                        newsdetail_recommend_seperated.setVisibility(View.VISIBLE);
                        recommendation.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                            }
                        });

                        ImageLoader.ImageListener listener = new ImageLoader.ImageListener() {

                            @Override
                            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                                if (response.getBitmap() != null) {
                                }
                            }

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // When the image request fails, the default image is shown in
                                // place of the banner.
                                recommendation.setImageResource(R.mipmap.img_default);
                            }
                        };
                        // The banner image is requested at the screen dimensions from
                        // FrameConstant, and the listener above handles the error path.
                        loader.displayImage(bean.getImg(), recommendation, FrameConstant.SCREEN_WIDTH, FrameConstant.SCREEN_HEIGHT, listener);
                    }
                }
            }
        });
    }
}
