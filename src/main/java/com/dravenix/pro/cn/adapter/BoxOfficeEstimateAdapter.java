/*
 * Lists estimated box-office shares as rows of title, percentage text and progress bar, followed
 * by one footer whose button opens SlidingMenuActivity. The adapter keeps its own copy of the
 * items, which changes only through clear and addAll, and both call notifyDataSetChanged.
 * getItemCount adds one row for the footer, and getItemViewType maps every position past the items
 * to the footer type. onCreateViewHolder inflates a layout for that type, and onBindViewHolder
 * tells the two kinds apart by holder class.
 */
package com.dravenix.pro.cn.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.activity.SlidingMenuActivity;
import com.dravenix.pro.cn.viewbean.BoxOfficeEstimateViewBean;
import com.pridevik.frame.BaseActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BoxOfficeEstimateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity context;
    private final static int TYPE_VALUE = 1;
    private final static int TYPE_FOOTER = 2;
    private final LayoutInflater layoutInflater;
    /**
     * The adapter's own list, filled by copying, so later changes to the caller's list do not
     * reach the adapter.
     */
    private List<BoxOfficeEstimateViewBean.BoxOfficeEstimateItem> list = new ArrayList<>();

    public BoxOfficeEstimateAdapter(BaseActivity context, List<BoxOfficeEstimateViewBean.BoxOfficeEstimateItem> list) {
        this.context = context;
        if (list != null)
            this.list.addAll(list);
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends BoxOfficeEstimateViewBean.BoxOfficeEstimateItem> collection) {
        // A null collection changes nothing and triggers no refresh.
        if (null != collection) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 items, getItemCount is 4, positions 0 to 2 are values and 3 is the
        // footer; with no items the count is 1 and position 0 is the footer.
        if (list.size() == 0) {
            return TYPE_FOOTER;
        }
        if (position < list.size()) {
            return TYPE_VALUE;
        }
        return TYPE_FOOTER;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_VALUE)
            return new ViewHolder(layoutInflater.inflate(R.layout.item_boxoffice_estimate, parent, false));
        else
            return new FooterViewHolder(layoutInflater.inflate(R.layout.view_estimate_footer_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            // Only value holders reach this get, and they exist only for positions below
            // list.size(), so the index stays in range.
            BoxOfficeEstimateViewBean.BoxOfficeEstimateItem item = list.get(position);
            setTextContent(mHolder.itemTitle, item.getTitle());
            setTextContent(mHolder.progressValue, item.getPercentShow());
            // The fraction is scaled by 100 and truncated by the int cast, so 0.457 becomes 45.
            mHolder.progress.setProgress((int) (item.getPercentValue() * 100));
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = ((FooterViewHolder) holder);
            // The label is read from the application's resources rather than the activity's.
            footerViewHolder.scanMovieAnasyBtn.setText(ProApplication.getInstance().getResources().getString(R.string.scan_history_boxoffice));
            footerViewHolder.scanMovieAnasyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SlidingMenuActivity.class);
                    intent.putExtra("TAB", "tab_analysis");
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Null views are ignored, and null or empty content clears the text so a recycled row never
     * shows stale values.
     */
    private void setTextContent(TextView textView, String content) {
        if (textView == null) {
            return;
        }
        if (!TextUtils.isEmpty(content)) {
            textView.setText(content);
        } else {
            textView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Always at least 1, because the footer row exists even when there are no items.
        return list.size() + 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemTitle;
        private ProgressBar progress;
        private TextView progressValue;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            itemTitle = (TextView) itemView.findViewById(R.id.item_title);
            progress = (ProgressBar) itemView.findViewById(R.id.progress);
            progressValue = (TextView) itemView.findViewById(R.id.progress_value);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView scanMovieAnasyBtn;

        public FooterViewHolder(View view) {
            super(view);
            AutoUtils.auto(view);
            scanMovieAnasyBtn = (TextView) view.findViewById(R.id.item_scan_movie_anaisy_btn);
        }
    }
}
