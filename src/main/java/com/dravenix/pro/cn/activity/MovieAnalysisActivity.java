/*
 * Lists movies handed over in the launching intent and loads nothing from the network itself. The
 * list comes as a serializable extra under Constants.MOVIE_LIST and the selection label under
 * Constants.MOVIE_LIST_TITLE. A missing or empty list shows the empty-data layout instead.
 * Pull-to-refresh is off, and load-more ends at once with no more data because the whole list is
 * already present. Tapping a row opens MovieDetailActivity for that movie's id.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.bean.HistoryMovieDataBean;
import com.dravenix.pro.cn.adapter.FilmAnalysisAdapter;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.RecycleViewDivider;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;

import java.util.List;

public class MovieAnalysisActivity extends BaseActivity {
    private TextView selectedView;
    private XRecyclerView recyclerView ;
    private FilmAnalysisAdapter filmAdapter;
    private String selectRule ;
    /**
     * Built in initEvent, which must run before this listener is handed to the recycler view.
     */
    private XRecyclerView.LoadingListener loadingListenerFilm;

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_analysis_movie);

        View nav = findViewById(R.id.nav);
        new TitleOfNormalView(this, nav, null, BaseTitleView.TitleType.TITLE_BACK_LOGO, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                switch (type) {
                    case TYPE_BACK:
                        finish();
                        break;
                }
            }
        });
        initView();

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

    private void initView() {

        selectedView = (TextView) findViewById(R.id.type_select);

        selectRule = getIntent().getStringExtra(Constants.MOVIE_LIST_TITLE);

        // The label keeps its layout text when no title extra is passed.
        if(selectRule!=null){
            selectedView.setText(selectRule);
        }

        recyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, 1, 2, ContextCompat.getColor(this , R.color.color_ededed)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setPullRefreshEnabled(false);
        // Creates loadingListenerFilm first; calling setLoadingListener before this would register
        // null.
        initEvent();
        recyclerView.setLoadingListener(loadingListenerFilm);
        // Unchecked cast of the serializable extra; an absent extra yields null, which the check
        // below handles.
        List<HistoryMovieDataBean.ItemsBean.DataItemsBean.MovieListBean> items = (List<HistoryMovieDataBean.ItemsBean.DataItemsBean.MovieListBean>)
                getIntent().getSerializableExtra(Constants.MOVIE_LIST);

        if(items!=null&&items.size()!=0) {
            // Called with false when rows exist and with true in the else branch, so the
            // empty-data layout follows whether the list has items.
            DialogUtils.showLoadingDataEmptyLayout(this, R.id.loading_data_empty_layout, false);
            filmAdapter = new FilmAnalysisAdapter(this, items);
            recyclerView.setAdapter(filmAdapter);

            // Every row is already in the adapter, so the footer is marked as having no more right
            // away.
            recyclerView.setNoMore(true);
            filmAdapter.setOnItemClickListener(new FilmAnalysisAdapter.OnFilmRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, HistoryMovieDataBean.ItemsBean.DataItemsBean.MovieListBean selectBean) {
                    Intent intent = new Intent(MovieAnalysisActivity.this, MovieDetailActivity.class);
                    // The detail screen gets only the movie id, under "movie_id".
                    intent.putExtra("movie_id", selectBean.getMovieID());
                    startActivity(intent);
                }
            });
        }else {
            DialogUtils.showLoadingDataEmptyLayout(this, R.id.loading_data_empty_layout, true);
        }
    }
    private void initEvent() {
        loadingListenerFilm = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }
            //加载更多
            @Override
            public void onLoadMore() {
                // Any load-more trigger is closed straight away: loading is completed and marked
                // as no more without adding rows.
                recyclerView.setLoadingMoreEnabled(true);
                recyclerView.loadMoreComplete();
                recyclerView.setNoMore(true);
            }
        };

    }

}
