/*
 * Shows one news item as a photo gallery with the article text in a WebView panel. A large pager
 * and a small pager both show the item's images through their own NewsPagerAdapter, and each
 * pager's page-change listener moves the other, so the shared index field always names the current
 * image. The item comes from the launching intent or from a network request. In both cases
 * formatNewsBean builds the adapters and captions first, and changeHtmlString then renders the
 * article. Both adapters can receive an advertisement bean, which makes them show an extra last
 * page; the listeners and the arrow buttons treat that page specially.
 */
package com.dravenix.pro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravenix.pro.R;
import com.dravenix.pro.adapter.NewsPagerAdapter;
import com.dravenix.pro.base.BaseActivity;
import com.dravenix.pro.bean.ADDetailBean;
import com.dravenix.pro.bean.ADTotalBean;
import com.dravenix.pro.bean.MNewsImagesBean;
import com.dravenix.pro.bean.NewsDetailMain;
import com.dravenix.pro.bean.Photo;
import com.dravenix.pro.utils.Constant;
import com.dravenix.pro.utils.HttpUtils;
import com.dravenix.pro.utils.LogWriter;
import com.dravenix.pro.utils.RequestCallback;
import com.dravenix.pro.utils.UIUtil;
import com.dravenix.pro.utils.Utils;
import com.dravenix.pro.widgets.ADWebView;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.FindNewsAboutMoviePersonDialog;
import com.dravenix.pro.widgets.ShareView;
import com.dravenix.pro.widgets.TitleOfNormalView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The suppression covers initWebView, which turns on JavaScript so the bundled script in the
 * rendered article can run.
 */
@SuppressLint("SetJavaScriptEnabled")
public class NewsOfImgActivity extends BaseActivity {

    /**
     * Stays null until it is supplied by the intent or by the detail request. Most methods below
     * use it without a null check, so they must only run after it is set.
     */
    private NewsDetailMain newsDetailMain;
    private ViewPager viewPager, viewPagerSmall;
    private TextView textTitle, textDesc, textDescSmall;
    private TextView textNum;
    /**
     * Current page, shared by both pagers, the arrows, share and download. It can equal the image
     * count when the advertisement page is selected.
     */
    private int index = 0;
    ImageView right_arrow;

    private WebView webView;
    private TextView aboutMovieText;

    private RequestCallback mnewsDetailCallback;
    private RequestCallback mAddFavoriteCallback = null;
    private RequestCallback mCancelFavoriteCallback = null;
    private RequestCallback mTargetObjStatusCallback = null;
    private String newsId;
    /**
     * Holds the Url1 of every image that has one, filled by formatNewsBean and handed to the
     * image-list screen.
     */
    private ArrayList<String> imgList;
    /**
     * Holds the jpg sources parsed from the article body by changeHtmlString, used to find which
     * picture a tapped link points to.
     */
    private ArrayList<String> urlList;

    /**
     * Created only when the item has relations; while it is null, tapping the related-items text
     * shows a toast instead.
     */
    private FindNewsAboutMoviePersonDialog actionSheetDialog;
    private ImageView downLoad;

    public ImageView imgViewList;
    private View gallary_lin;
    private View imgUp, imgUpArrow;

    private View.OnClickListener mNewsOnClickListener;
    private ImageView textComment;
    private RelativeLayout bottome_layout;

    /**
     * Adapter for the large pager. It appends an advertisement page as its last item once
     * isADShowing is true.
     */
    private NewsPagerAdapter mNewsPagerAdapter;

    /**
     * Adapter for the small pager, built over the same title and image list but with
     * setSmall(true).
     */
    private NewsPagerAdapter mNewsPagerSmallAdapter;
    private ImageView left_arrow;



    @Override
    protected void onRequestData() {
        // Without a passed-in bean the item is fetched, and mnewsDetailCallback then runs the same
        // two steps that the else branch runs here.
        if (newsDetailMain == null) {
            requestNews(newsId);
        } else {
            formatNewsBean();
            // The base URL is empty because the page refers to its stylesheet and script through
            // absolute asset paths.
            webView.loadDataWithBaseURL("", changeHtmlString(), "text/html", "UTF-8", "");
        }
    }

    @Override
    protected void onInitVariable() {
        // The activity accepts either a whole serialized bean under movie_bean or just an id under
        // news_id; onRequestData decides which one to use.
        newsDetailMain = (NewsDetailMain) getIntent().getSerializableExtra("movie_bean");
        newsId = getIntent().getStringExtra("news_id");
        imgList = new ArrayList<String>();

        // The small pager's listener mirrors the large pager onto the selected position and
        // updates the caption and the title.
        viewpagerSmallChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                index = position;
                // The advertisement page is the adapter's last item only while an ad is showing.
                // With 5 images and an ad the count is 6, so position 5 is the ad.
                if (mNewsPagerSmallAdapter != null && mNewsPagerSmallAdapter.isADShowing()
                        && position == mNewsPagerSmallAdapter.getCount() - 1) {
                    // Moving the large pager fires its own listener, which sets this pager to the
                    // position it already shows.
                    viewPager.setCurrentItem(position);
                    navigationBar.setTitleText("推广");
                } else {
                    formatImageDese(index);
                    viewPager.setCurrentItem(position);
                    // The total comes from the image list, not from the adapter count, so the ad
                    // page is never counted. Position 2 of 8 images gives "3/8".
                    navigationBar.setTitleText(position + 1 + "/" + newsDetailMain.getImages().size());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        };
        viewpagerChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                index = position;
                // On the advertisement page the large pager also hides share and both bottom bars,
                // leaving the ad full screen.
                if (mNewsPagerAdapter != null && mNewsPagerAdapter.isADShowing()
                        && position == mNewsPagerAdapter.getCount() - 1) {
                    viewPagerSmall.setCurrentItem(position);
                    navigationBar.setTitleText("推广");
                    navigationBar.showShare(false);
                    bottome_layout.setVisibility(View.GONE);
                    findViewById(R.id.layout_content_bottom_bar).setVisibility(View.GONE);
                    findViewById(R.id.bottom_bar_line).setVisibility(View.GONE);
                } else {
                    // Share is shown again for any image page.
                    navigationBar.showShare(true);
                    formatImageDese(index);
                    viewPagerSmall.setCurrentItem(position);
                    navigationBar.setTitleText(position + 1 + "/" + newsDetailMain.getImages().size());
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        };
    }

    private ViewPager.OnPageChangeListener viewpagerChangeListener;

    private ViewPager.OnPageChangeListener viewpagerSmallChangeListener;

    private TitleOfNormalView navigationBar;

    @SuppressLint("CutPasteId")
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_find_news_img_detail);
        View navBar = findViewById(R.id.navigationbar);
        // The only action handled is share. It sends the GId of the current image, or null when
        // index is past the image list, as it is on the ad page.
        navigationBar = new TitleOfNormalView(this, navBar, "", new BaseTitleView.ITitleViewLActListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type, String content) {
                switch (type) {
                    case TYPE_SHARE:
                        String id = null;
                        if (newsDetailMain != null && newsDetailMain.getImages() != null
                                && newsDetailMain.getImages().size() > index) {
                            MNewsImagesBean newImage = newsDetailMain.getImages().get(index);
                            id = newImage.getGId();
                        }
                        ShareView view = new ShareView(NewsOfImgActivity.this, false);
                        // The city id and the type value are fixed strings passed straight to
                        // ShareView.
                        String cityid = "290";
                        view.setValues(id, "52", cityid, null, null);
                        view.showActionSheet();
                        break;
                    default:
                        break;
                }
            }
        });
        textDescSmall = (TextView) findViewById(R.id.gallary_desc_small);
        viewPagerSmall = (ViewPager) findViewById(R.id.smallpager);
        imgUp = findViewById(R.id.gallary_up);
        // The up control opens the article panel through showNewsWeb.
        imgUp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showNewsWeb();

            }
        });
        imgUpArrow = findViewById(R.id.gallary_up_arrow);
        gallary_lin = findViewById(R.id.gallary_lin);
        left_arrow = (ImageView) findViewById(R.id.left_arrow);
        left_arrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                leftArrowClick();
            }
        });
        right_arrow = (ImageView) findViewById(R.id.right_arrow);
        right_arrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rightArrowClick();
            }
        });
        textNum = (TextView) findViewById(R.id.textView2);
        viewPager = (ViewPager) findViewById(R.id.pager);
        imgViewList = (ImageView) findViewById(R.id.gallary_show_list);
        // The list button is always visible. It opens the thumbnail screen handled in the shared
        // click listener.
        imgViewList.setVisibility(View.VISIBLE);
        textTitle = (TextView) findViewById(R.id.gallary_title);
        textDesc = (TextView) findViewById(R.id.gallary_desc);
        webView = (WebView) findViewById(R.id.gallary_web);

        viewPager.setVisibility(View.VISIBLE);
        viewPager.setBackgroundColor(getResources().getColor(R.color.black));
        aboutMovieText = (TextView) findViewById(R.id.about_movie);
        downLoad = (ImageView) findViewById(R.id.text_download);
        textComment = (ImageView) findViewById(R.id.textView1);
        bottome_layout = (RelativeLayout) findViewById(R.id.bottom_bar);

        initWebView();
        // Long image descriptions scroll inside their own text view instead of growing the layout.
        textDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * Configures the article WebView: UTF-8 text, JavaScript on, no zoom, single-column layout,
     * and the cache preferred over the network.
     */
    private void initWebView() {
        WebSettings settings = this.webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.cancel();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        };
        WebViewClient wvc = new WebViewClient() {

            // Always returns true, so a tapped link never navigates the article view. For a link
            // that Utils.isVisit accepts, an mp4 is stored as a trailer extra. Any other link is
            // looked up in urlList, keeping the last matching index, or 0 when nothing matches.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (Utils.isVisit(url)) {
                    Intent it = new Intent();
                    if (url.endsWith(".mp4")) {
                        it.putExtra("movie_trailer", url);
                    } else {
                        int item = 0;
                        if (urlList != null) {
                            for (int i = 0; i < urlList.size(); i++) {
                                if (urlList.get(i).equals(url)) {
                                    item = i;
                                }
                            }
                        }
                        it.putExtra("photo_list_data", urlList);
                        it.putExtra("photo_list_position_clicked", item);
                        it.putExtra("news_id", newsId);
                    }
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        };
        // The user agent is set through Utils before the clients are attached.
        Utils.setWebViewUA(webView);
        this.webView.setWebViewClient(wvc);
        this.webView.setWebChromeClient(wvcc);
        this.webView.setBackgroundColor(getResources().getColor(R.color.white));// 设置背景色
        this.webView.setFocusable(true);
        this.webView.setFocusableInTouchMode(true);
        this.webView.requestFocus();
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void reloadView() {

    }

    @Override
    protected void onInitEvent() {
        // Dismisses the loading dialog on both outcomes. On success it stores the bean and renders
        // it; a null result leaves the screen empty.
        mnewsDetailCallback = new RequestCallback() {

            @Override
            public void onSuccess(Object obj) {
                UIUtil.dismissLoadingDialog();
                newsDetailMain = (NewsDetailMain) obj;
                if (newsDetailMain != null) {
                    formatNewsBean();
                    webView.loadDataWithBaseURL("", changeHtmlString(), "text/html", "UTF-8", "");
                }

            }

            @Override
            public void onFail(Exception e) {
                Toast.makeText(NewsOfImgActivity.this, "请求数据失败", Toast.LENGTH_LONG).show();
                UIUtil.dismissLoadingDialog();
            }
        };
        // One listener serves the related-items text, the comment icon, download and the list
        // button, and switches on the view id.
        mNewsOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.about_movie:
                        if (actionSheetDialog != null) {
                            actionSheetDialog.showActionSheet();
                        } else {
                            Toast toast = Toast.makeText(NewsOfImgActivity.this, "无关联电影/影人", 0);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        break;
                    case R.id.textView1:
                        Intent commentIntent = new Intent();
                        commentIntent.putExtra("news_id", newsId);
                        commentIntent.putExtra("comment_size", newsDetailMain.getCommentCount());
                        break;
                    // Downloads the full-size Url1 of the current image, so index must be below
                    // the image count here.
                    case R.id.text_download:
                        String downLoadUrl = newsDetailMain.getImages().get(index).getUrl1();
                        Utils.downLoadImgFromNet(NewsOfImgActivity.this, downLoadUrl);
                        break;
                    // Rebuilds the static Constant.photoList from imgList before opening the list
                    // screen with request code 1; onActivityResult reads the screen's answer.
                    case R.id.gallary_show_list:
                        if (imgList != null && imgList.size() > 0) {
                            Constant.photoList = null;

                            Constant.photoList = new ArrayList<Photo>();
                            for (int j = 0; j < imgList.size(); j++) {
                                // Every Photo gets the same fixed id string and the same fixed
                                // type number; only the URL differs.
                                Constant.photoList.add(new Photo("0", imgList.get(j), Integer.parseInt("52")));
                            }

                        }
                        Intent intent = new Intent();
                        intent.putExtra("photo_list_data", imgList);
                        intent.putExtra("photo_list_title", newsDetailMain == null ? null : newsDetailMain.getTitle());
                        intent.setClass(NewsOfImgActivity.this, NewsImgListActivity.class);
                        NewsOfImgActivity.this.startActivityForResult(intent, 1);
                        break;
                }
            }
        };
        // The pager listeners come from onInitVariable and the click listener from above, so both
        // must exist before this point.
        viewPager.setOnPageChangeListener(viewpagerChangeListener);
        viewPagerSmall.setOnPageChangeListener(viewpagerSmallChangeListener);
        aboutMovieText.setOnClickListener(mNewsOnClickListener);
        textComment.setOnClickListener(mNewsOnClickListener);
        downLoad.setOnClickListener(mNewsOnClickListener);
        imgViewList.setOnClickListener(mNewsOnClickListener);
    }

    private void doAddFavorite() {

    }

    private void doCancelFavorite() {

    }

    private void doGetTargetObjStatus() {

    }

    /**
     * Does nothing for an item without images. Otherwise it builds both adapters at the current
     * index, the relations dialog, the comment badge, imgList, the caption and the title.
     * getImages must not return null.
     */
    private void formatNewsBean() {
        LogWriter.e("image size is " + newsDetailMain.getImages().size());
        if (newsDetailMain.getImages().size() > 0) {
            downLoad.setVisibility(View.VISIBLE);
            mNewsPagerAdapter = new NewsPagerAdapter(newsDetailMain.getTitle(), newsDetailMain.getImages(), this);
            viewPager.setAdapter(mNewsPagerAdapter);
            viewPager.setCurrentItem(index);

            mNewsPagerSmallAdapter = new NewsPagerAdapter(newsDetailMain.getTitle(), newsDetailMain.getImages(), this);
            mNewsPagerSmallAdapter.setSmall(true);
            viewPagerSmall.setAdapter(mNewsPagerSmallAdapter);
            viewPagerSmall.setCurrentItem(index);
            if (newsDetailMain.getRelations() != null && newsDetailMain.getRelations().size() > 0) {
                actionSheetDialog = new FindNewsAboutMoviePersonDialog(this, R.style.SelectSeatChangeDialogStyle,
                        newsDetailMain.getRelations());
            }
            // The badge caps at "99+" for counts over 99 and hides for zero or negative counts. A
            // count of 42 shows as "42".
            if (newsDetailMain.getCommentCount() > 99) {
                textNum.setVisibility(View.VISIBLE);
                textNum.setText("99+");
            } else if (newsDetailMain.getCommentCount() <= 0) {
                textNum.setVisibility(View.GONE);
            } else {
                textNum.setVisibility(View.VISIBLE);
                textNum.setText("" + newsDetailMain.getCommentCount());
            }

            // Images without a Url1 are skipped, so an imgList position can differ from the
            // matching image position. Entries are appended to the list that onInitVariable
            // created empty.
            for (int i = 0; i < newsDetailMain.getImages().size(); i++) {
                if (newsDetailMain.getImages().get(i).getUrl1() != null) {
                    imgList.add(newsDetailMain.getImages().get(i).getUrl1());
                }
            }
            formatImageDese(index);
            doGetTargetObjStatus();
            navigationBar.setTitleText(index + 1 + "/" + newsDetailMain.getImages().size());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list screen answers with result code 1 and the chosen position, which defaults to 0.
        // Both pagers jump to it, and their listeners then update the caption.
        if (resultCode == 1 && data != null) {
            index = data.getIntExtra("photo_list_position_clicked", 0);
            viewPager.setCurrentItem(index);
            viewPagerSmall.setCurrentItem(index);
        }
    }

    /**
     * The title always comes from the news item. The description comes from the image at the given
     * index and goes to both the large and the small text; a null or empty description clears
     * both. A null image entry leaves them unchanged.
     */
    private void formatImageDese(int index) {
        if (newsDetailMain.getTitle() != null && !"".equals(newsDetailMain.getTitle())) {
            textTitle.setText(newsDetailMain.getTitle());
            textTitle.setVisibility(View.VISIBLE);
        } else {
            textTitle.setVisibility(View.GONE);
        }

        if (newsDetailMain.getImages().get(index) != null) {
            if (newsDetailMain.getImages().get(index).getDesc() != null
                    && !"".equals(newsDetailMain.getImages().get(index).getDesc())) {
                textDesc.setText(newsDetailMain.getImages().get(index).getDesc());
                textDescSmall.setText(newsDetailMain.getImages().get(index).getDesc());
            } else {
                textDesc.setText("");
                textDescSmall.setText("");
            }

        }

    }

    /**
     * Unlike the other fields, the content is inserted without escaping, so its HTML markup
     * renders in the page.
     */
    private String changeContent() {
        return "<font \">" + newsDetailMain.getContent() + "</font>";
    }

    /**
     * Toggles the title bar and all bottom bars together, using the bottom layout's current
     * visibility as the switch.
     */
    public void changeLayoutVisible() {
        if (bottome_layout.getVisibility() == View.VISIBLE) {
            navigationBar.setRootViewVisibility(View.GONE);
            bottome_layout.setVisibility(View.GONE);
            findViewById(R.id.layout_content_bottom_bar).setVisibility(View.GONE);
            findViewById(R.id.bottom_bar_line).setVisibility(View.GONE);
        } else {
            navigationBar.setRootViewVisibility(View.VISIBLE);
            bottome_layout.setVisibility(View.VISIBLE);
            findViewById(R.id.layout_content_bottom_bar).setVisibility(View.VISIBLE);
            findViewById(R.id.bottom_bar_line).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the article panel that showNewsWeb opens.
     */
    public void changeLayoutVisibleSmall() {
        gallary_lin.setVisibility(View.GONE);
    }

    /**
     * Builds a full XHTML page from the item, escaping title, time, source, author and editor but
     * not the body. As a side effect it rebuilds urlList from the body's img tags and turns embed
     * elements into hidden divs.
     */
    private String changeHtmlString() {
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\"");
        html.append(" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">");
        html.append("<html xmlns=\"http://www.w3.org/1999/xhtml\"><head>");
        html.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>");
        html.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=7\"/>");
        html.append("<title>iphone</title>");
        html.append("<link href=\"file:///android_asset/Player/style.css\" rel=\"stylesheet\" type=\"text/css\" />");
        html.append("<script src=\"file:///android_asset/Player/iphone.js\" type=\"text/javascript\"></script>");
        html.append("</head>");
        html.append("<body><div class=\"article\" >");
        html.append("<div class=\"title\">");
        html.append("<h1>");
        html.append(encodeText(newsDetailMain.getTitle()));
        html.append("</h1>");
        html.append("<p style=\"color:gray\">");
        html.append(encodeText(newsDetailMain.getTime())).append("   ").append(encodeText(newsDetailMain.getSource()));
        html.append("</p>");
        html.append("</div>");
        html.append("<div class=\"content\" style=\"overflow:hidden;word-break:break-all\">")
                .append(changeContent());
        // With both names the line reads (作者:A   编辑:E); with one name it shows only that part, and
        // with neither nothing is added.
        if (Utils.stringIsNotNull(newsDetailMain.getAuthor()) && Utils.stringIsNotNull(newsDetailMain.getEditor())) {
            html.append("<br>").append("(作者:").append(encodeText(newsDetailMain.getAuthor())).append("&nbsp;&nbsp;&nbsp;").append("编辑:")
                    .append(encodeText(newsDetailMain.getEditor())).append(")");
        } else if (Utils.stringIsNotNull(newsDetailMain.getAuthor())) {
            html.append("<br>").append("(作者:").append(encodeText(newsDetailMain.getAuthor())).append(")");
        } else if (Utils.stringIsNotNull(newsDetailMain.getEditor())) {
            html.append("<br>").append("(编辑:").append(encodeText(newsDetailMain.getEditor())).append(")");
        }
        html.append("</div></body></html>");
        // Captures a src value that ends in jpg, ignoring case. <img src="a/b.JPG" alt=""> yields
        // a/b.JPG, while a png source is not captured.
        Pattern p_img = Pattern.compile("<\\s*img[^<]*src\\s*=\\s*\"([^<]+jpg{1})\"[^>]*>", Pattern.CASE_INSENSITIVE);
        Matcher m_img = p_img.matcher(newsDetailMain.getContent());
        urlList = new ArrayList<String>();
        while (m_img.find()) {
            urlList.add(m_img.group(1));
        }
        // Renaming the tags keeps each embed's content in the page but out of sight.
        String message = html.toString().replace("<embed", "<div style=\"display:none\" ").replace("</embed>", "</div>");
        return message;
    }

    /**
     * A null value becomes an empty string; anything else is turned into a string and
     * HTML-escaped.
     */
    private static String encodeText(Object value) {
        return value == null ? "" : TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Shows a loading dialog that mnewsDetailCallback dismisses on success and on failure. The id
     * is the single URL parameter for the {0} placeholder.
     */
    private void requestNews(String newsid) {
        UIUtil.showLoadingDialog(this);
        newsId = newsid;
        List<String> lstUrlParams = new ArrayList<String>();
        lstUrlParams.add(newsid);
        HttpUtils.get("http://api.filmnews.example/News/Detail.api?newsId={0}", lstUrlParams, NewsDetailMain.class,
                mnewsDetailCallback, 180000L);
    }

    private void NavigationBarFavoriteClick(String tag) { // 点击收藏
    }

    /**
     * Shows the article panel and gives focus to the small pager. The scroll to the top is posted
     * so that it runs after the panel has been laid out. gallary_lin must be a ScrollView for the
     * cast to work.
     */
    private void showNewsWeb() {
        gallary_lin.setVisibility(View.VISIBLE);
        gallary_lin.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPagerSmall.setFocusable(true);
        viewPagerSmall.setFocusableInTouchMode(true);
        viewPagerSmall.requestFocus();
        // 滚动至顶部
        webView.post(new Runnable() {
            @Override
            public void run() {
                ((ScrollView) gallary_lin).smoothScrollTo(0, 0);
            }
        });

    }

    /**
     * Stops at the first image. The index is decremented before the large pager moves, and the
     * small pager follows to the same value.
     */
    private void leftArrowClick() {
        if (index > 0) {

            viewPager.setCurrentItem(--index);
            viewPagerSmall.setCurrentItem(index);

        }
    }

    /**
     * Without an ad the arrow stops at the last image; with one it may go one step further onto
     * the ad page. With 5 images it stops at index 4, or at index 5 when an ad is showing.
     */
    private void rightArrowClick() {
        if (index < newsDetailMain.getImages().size() - 1 || (mNewsPagerAdapter != null
                && mNewsPagerAdapter.isADShowing() && index < newsDetailMain.getImages().size())) {

            viewPager.setCurrentItem(++index);
            viewPagerSmall.setCurrentItem(index);
        }
    }

    @Override
    protected void onUnloadData() {

    }

    /**
     * Fetches advertisements for a fixed location id and picks one entry by a fixed key. When
     * ADWebView.show accepts it, the entry goes to both adapters, which must already have been
     * built by formatNewsBean.
     */
    protected void requestAD() { //局部推广
        String id = "290";
        List<String> lstUrlParams = new ArrayList<String>();
        lstUrlParams.add(id);
        String url = "http://api.filmnews.example/Advertisement/MobileAdvertisementInfo.api?locationId={0}";
        HttpUtils.get(url, lstUrlParams, ADTotalBean.class, new RequestCallback() {

            @Override
            public void onSuccess(final Object obj) {
                final ADDetailBean item = Utils.getADBean((ADTotalBean) obj, "607");

                if (ADWebView.show(item)) {
                    mNewsPagerAdapter.setBean(item);
                    mNewsPagerSmallAdapter.setBean(item);
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

}
