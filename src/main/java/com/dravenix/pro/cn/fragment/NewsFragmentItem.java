/*
 * Shows a paged, pull-to-refresh list of news articles of one type, taken from the fragment
 * arguments, with an optional picture header on the first page of type 0. A refresh resets the
 * cursor ptime to -1 and requests a page. Load-more requests the next page using the ptime of the
 * last item shown. One shared callback receives both kinds of result and passes them to
 * fillDataToAdapter. That method replaces or extends newsListData, which the adapter reads
 * directly, and then advances the cursor. Tapping a row or the header opens GeneralActivity with
 * the article URL.
 */
package com.dravenix.pro.cn.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.activity.GeneralActivity;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.NewsListBean;
import com.dravenix.pro.utils.DialogUtils;
import com.pridevik.frame.BaseActivity;
import com.pridevik.frame.BaseFragment;
import com.pridevik.managers.ImageManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.DateUtil;
import com.pridevik.utils.FrameConstant;
import com.pridevik.utils.GlideRoundedCornersTransformation;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;

/**
 * 我的资讯->文章列表
 */
public class NewsFragmentItem extends BaseFragment {
    /**
     * Argument key under which newInstance stores the news type and onInitView reads it back.
     */
    public static final String NEWS_TYPE = "newsType";

    public static final int ALL_NEWS = 0;
    public static final int EXPRESS_NEWS = 1;
    public static final int RECOMMEND_TYPE = 2;
    public static final int READING_NEWS = 3;
    public static final int INDUSTRY_CIRCLE_NEWS = 4;       //行业圈
    public static final int OUTSIDE_NEWS = 5;
    public static final int DIVIDER_HEIGHT = 2;             //分割线高度

    View rootView;

    private XRecyclerView recyclerView = null;
    private RecycleViewAdapter newsListAdapter = null;

    private NetResponseListener<NewsListBean> newsListCallback = null;
    private ArrayList<NewsListBean.ListBean> newsListData = null;

    /**
     * Sent as proNewsType on every request; the ALL_NEWS value 0 is the only type that can show a
     * header.
     */
    private int newsType = 0;
    /**
     * Paging cursor: -1 means the next response is a first page that replaces the list; otherwise
     * it holds the ptime of the last item loaded.
     */
    private long ptime = -1;

    /**
     * The type goes into the arguments rather than a field. setContext supplies the context that
     * onInitView later gives to the layout manager.
     */
    public static NewsFragmentItem newInstance(BaseActivity activity, int newsType) {
        Bundle bundle = new Bundle();
        bundle.putInt(NEWS_TYPE, newsType);
        NewsFragmentItem fragment = new NewsFragmentItem();
        fragment.setArguments(bundle);
        fragment.setContext(activity);
        return fragment;
    }

    @Override
    protected void onInitVariable() {
        newsListData = new ArrayList<NewsListBean.ListBean>();
    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_news_list, null);

        // A missing argument falls back to 0, the all-news type.
        newsType = getArguments().getInt(NEWS_TYPE, 0);
        recyclerView = (XRecyclerView) rootView.findViewById(R.id.recyclerView);

        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        layoutmanager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutmanager);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);

        //新闻列表
        newsListAdapter = new RecycleViewAdapter(newsListData);
        // The adapter is given newsListData itself, not a copy, so later changes to that list
        // reach it after a notify.
        recyclerView.setAdapter(newsListAdapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // Continues from the current cursor, so onLoadMore before any successful load
                // sends -1 and fetches the first page again.
                requestDataByTime(ptime);
            }
        });

        /**
         * 新闻列表回调
         */
        newsListCallback = new NetResponseListener<NewsListBean>() {
            @Override
            public void onSucceed(NewsListBean bean) {
                // The same callback serves both refresh and load-more and cannot tell which
                // started it, so it ends both indicators.
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                fillDataToAdapter(bean);
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();

                // Retry starts over from the first page rather than repeating the failed page.
                DialogUtils.showLoadingFailedLayout(rootView, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshData();
                    }
                });
            }
        };

        return rootView;
    }

    private void fillDataToAdapter(NewsListBean bean) {
        // A null or empty response changes nothing: the list, header and cursor stay as they were,
        // so a load-more that returns nothing keeps the same cursor.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            // The header is taken only on a first page of the all-news type. If that response has
            // none, the adapter keeps any header it already had.
            if (newsType == 0 && ptime == -1) {
                NewsListBean.TopRecommend headerItem = bean.getTopRecommend();
                if (headerItem != null) {
                    newsListAdapter.setTopRecommend(headerItem);
                }
            }

            // Clearing only when the cursor is -1 makes a refresh replace the rows, while
            // load-more results are appended.
            if (ptime == -1) {
                if (newsListData.size() > 0) {
                    newsListData.clear();
                }
            }

            // The adapter holds this same list instance, so it is notified at once, and again by
            // the delayed notify below.
            newsListData.addAll(bean.getList());
            newsListAdapter.notifyDataSetChanged();
            if (newsListData.size() > 0) {
                // The cursor moves to the last row's ptime. If the 20th row has ptime 5000, the
                // next onLoadMore sends pTime=5000.
                ptime = newsListData.get(newsListData.size() - 1).getPtime();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        newsListAdapter.notifyDataSetChanged();
                    }
                }, 250);
            }
        }

    }

    @Override
    protected void onRequestData() {
        refreshData();
    }

    private void refreshData() {
        ptime = -1;
        requestDataByTime(ptime);
    }

    public void requestDataByTime(long pTime) {
        // Each page asks for 20 items of this fragment's type, with recommendType fixed at 2, and
        // passes the page's tag, the hosting activity's hash code.
        Request<String> request = NetJSONManager.get(APIConstant.GET_NEWS_LIST);
        request.add("pTime", pTime);
        request.add("pageSize", 20);
        request.add("proNewsType", newsType);
        request.add("recommendType", RECOMMEND_TYPE);
        NetJSONManager.getInstance().add(request, newsListCallback, NewsListBean.class, getActivity().hashCode());
    }

    private void jump2NewsDetail(String url) {
        // An empty URL does nothing, so rows with no link can be tapped without effect.
        if (TextUtil.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent(getActivity(), GeneralActivity.class);
        intent.putExtra("showNavBar", false);
        intent.putExtra("LOAD_URL", url);
        startActivity(intent);
    }

    /**
     * Lays out an optional header at position 0 followed by one row per entry in the shared list.
     * Every position after the header is shifted by one when a header is present.
     */
    class RecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int VIEW_TYPE_HEADER = 0;
        private static final int VIEW_TYPE_NORMAL = 1;

        private ArrayList<NewsListBean.ListBean> datas = null;
        private NewsListBean.TopRecommend topRecommend = null;

        public RecycleViewAdapter(ArrayList<NewsListBean.ListBean> datas) {
            this.datas = datas;
        }

        public void setTopRecommend(NewsListBean.TopRecommend headerItem) {
            this.topRecommend = headerItem;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the header only while topRecommend is set; without it, position 0 is
            // an ordinary row.
            if (topRecommend != null && position == 0) {
                return VIEW_TYPE_HEADER;
            } else {
                return VIEW_TYPE_NORMAL;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_HEADER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_header_pic, parent, false);
                HeaderViewHolder holder = new HeaderViewHolder(view);
                return holder;
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
                ViewHolder holder = new ViewHolder(view);
                return holder;
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder vh, final int pos) {

            int position = pos;
            // Tested the same way as getItemViewType, so the cast below matches the holder created
            // for that view type.
            if (position == 0 && topRecommend != null) {
                HeaderViewHolder holder = (HeaderViewHolder) vh;

                //跳转至详情
                holder.headImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads topRecommend when tapped, so it follows a header replaced after
                        // binding.
                        jump2NewsDetail(topRecommend.getUrl());
                    }
                });

                ImageManager.loadImageCallBack(topRecommend.getImg2(), holder.headImg, R.mipmap.pic_news_default, new ImageManager.ImageManagerCallBack() {
                    @Override
                    public void setBitmap(Bitmap bitmap) {
                    }
                });

                holder.headText.setText(topRecommend.getTitle().trim());
            } else {
                if (topRecommend != null && position > 0) {
                    // Maps an adapter position to a list index. With a header, position 3 binds
                    // datas.get(2).
                    position = pos - 1;
                }

                final NewsListBean.ListBean item = (NewsListBean.ListBean) datas.get(position);
                if (item != null) {
                    ViewHolder holder = (ViewHolder) vh;

                    holder.title.setText(item.getTitle());
                    holder.desc.setText(item.getSummary());

                    if (!TextUtil.isEmpty(item.getSource())) {
                        holder.art_from.setText(getResources().getString(R.string.source) + item.getSource());
                    } else {
                        // Cleared rather than left alone because holders are recycled, and a
                        // reused row would otherwise keep the previous article's source.
                        holder.art_from.setText("");
                    }

                    holder.times.setText(DateUtil.getTimeoutString(getContext(), item.getPtime()));

                    // Both branches set visibility, so a recycled row that last showed a picture
                    // hides it when this item has none.
                    if (item.getImg() != null && item.getImg().length() > 0) {
                        holder.imgView.setVisibility(View.VISIBLE);
                        ImageManager.loadConerImage(getActivity(), FrameConstant.IMAGE_PROXY_URL, item.getImg(), holder.imgView, R.mipmap.pic_news_default, 15, 0, 300, 300,
                                GlideRoundedCornersTransformation.CornerType.ALL);
                    } else {
                        holder.imgView.setVisibility(View.GONE);
                    }

                    //跳转至详情
                    vh.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jump2NewsDetail(item.getUrl());
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // One extra slot for the header. With 20 items and a header there are 21 positions,
            // and 0 is the header.
            if (topRecommend != null) {
                return datas.size() + 1;
            } else {
                return datas.size();
            }
        }
    }

    /**
     * Holds the header's image and title, found once when the holder is created.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ImageView headImg;
        public TextView headText;

        public HeaderViewHolder(View view) {
            super(view);
            headImg = (ImageView) view.findViewById(R.id.headImg);
            headText = (TextView) view.findViewById(R.id.headText);
        }
    }

    /**
     * Holds the views of one article row, found once so binding need not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView imgView;
        public TextView desc;
        public TextView times;
        public TextView art_from;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            imgView = (ImageView) view.findViewById(R.id.imgView);
            desc = (TextView) view.findViewById(R.id.desc);
            times = (TextView) view.findViewById(R.id.times);
            art_from = (TextView) view.findViewById(R.id.art_from);
        }
    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onRelease() {

    }
}
