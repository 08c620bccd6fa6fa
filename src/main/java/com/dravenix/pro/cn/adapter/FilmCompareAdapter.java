/*
 * Shows one row per showdown block, each comparing the first two entries of the block's basic
 * information list: their titles, posters and one gross figure picked by the block's dimension
 * label. The adapter holds the caller's list itself, not a copy, so its size and contents at bind
 * time decide what appears, and changes need a notify call from the caller. Tapping a row opens
 * ShowDownResultActivity with that block's movie ids.
 */
package com.dravenix.pro.cn.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.bean.ShowdownListBean;
import com.dravenix.pro.cn.activity.ShowDownResultActivity;
import com.dravenix.pro.utils.TextUtils;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.GlideRoundedCornersTransformation;

import java.util.List;

public class FilmCompareAdapter extends RecyclerView.Adapter<FilmCompareAdapter.FilmCompareHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Must not be null: getItemCount and every bind read it directly.
     */
    private List<ShowdownListBean.ShowdownBlockListBean> showdownBlockList;

    public FilmCompareAdapter(Context context, List<ShowdownListBean.ShowdownBlockListBean> showdownBlockList) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // Kept by reference; the adapter never copies or modifies it.
        this.showdownBlockList = showdownBlockList;
    }

    @Override
    public FilmCompareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_film_compare_new, parent, false);
        FilmCompareHolder holder = new FilmCompareHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(FilmCompareHolder holder, final int position) {

        // Each block needs at least two basic information entries, since get(0) and get(1) are
        // read below and a shorter list throws IndexOutOfBoundsException during bind.
        holder.title.setText(showdownBlockList.get(position).getTitleCn());
        // Shows the count of all the block's entries, e.g. 共5部 for five, even though only the
        // first two are drawn.
        holder.total.setText("共" + showdownBlockList.get(position).getBasicInformationList().size() + "部");
        holder.name1.setText(showdownBlockList.get(position).getBasicInformationList().get(0).getTitleCn());
        TextUtils.getTextEnded(holder.name2, showdownBlockList.get(position).getBasicInformationList().get(1).getTitleCn(), 184);
        // Both columns carry the same dimension label, since they compare the same measure.
        holder.dimen1.setText(showdownBlockList.get(position).getDimensionCn());
        holder.dimen2.setText(showdownBlockList.get(position).getDimensionCn());
        // The label is trimmed before comparing, so " 首周 " still matches the opening-week branch;
        // equals is exact, so 首周末 never falls into the 首周 branch.
        if (showdownBlockList.get(position).getDimensionCn().trim().equals("总票房")) {
            holder.gross1.setText(showdownBlockList.get(position).getBasicInformationList().get(0).getTotalGrossRmbShow());
            holder.gross2.setText(showdownBlockList.get(position).getBasicInformationList().get(1).getTotalGrossRmbShow());

        } else if (showdownBlockList.get(position).getDimensionCn().trim().equals("首映日")) {
            holder.gross1.setText(showdownBlockList.get(position).getBasicInformationList().get(0).getOpeningDayGrossRmbShow());
            holder.gross2.setText(showdownBlockList.get(position).getBasicInformationList().get(1).getOpeningDayGrossRmbShow());
        } else if (showdownBlockList.get(position).getDimensionCn().trim().equals("首周末")) {
            holder.gross1.setText(showdownBlockList.get(position).getBasicInformationList().get(0).getOpeningWeekendGrossRmbShow());
            holder.gross2.setText(showdownBlockList.get(position).getBasicInformationList().get(1).getOpeningWeekendGrossRmbShow());
        } else if (showdownBlockList.get(position).getDimensionCn().trim().equals("首周")) {
            holder.gross1.setText(showdownBlockList.get(position).getBasicInformationList().get(0).getOpeningWeekGrossRmbShow());
            holder.gross2.setText(showdownBlockList.get(position).getBasicInformationList().get(1).getOpeningWeekGrossRmbShow());
        } else {
            // Any unmatched label shows a dash in both columns instead of a figure.
            holder.gross1.setText("-");
            holder.gross2.setText("-");
        }

        // Both posters use the same default image and rounded-corner arguments, loaded from each
        // entry's image field.
        ImageManager.loadConerImage(context, showdownBlockList.get(position).getBasicInformationList().get(0).getImage(), holder.img1, R.mipmap.pic_filmposter_default_small, 10, 0, GlideRoundedCornersTransformation.CornerType.ALL);
        ImageManager.loadConerImage(context, showdownBlockList.get(position).getBasicInformationList().get(1).getImage(), holder.img2, R.mipmap.pic_filmposter_default_small, 10, 0, GlideRoundedCornersTransformation.CornerType.ALL);
        // The listener reads the list at click time with the position fixed at bind, so it uses
        // whatever block is then stored at that index.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowDownResultActivity.class);
                intent.putExtra("film_ids", showdownBlockList.get(position).getMovieIds());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return showdownBlockList.size();
    }

    /**
     * Holds the two-column views, looked up once after AutoUtils.autoSize; view is the whole
     * clickable area.
     */
    public static class FilmCompareHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView total;
        private ImageView img1;
        private ImageView img2;
        private TextView name1;
        private TextView name2;
        private TextView gross1;
        private TextView gross2;
        private TextView dimen1;
        private TextView dimen2;
        private View view;

        public FilmCompareHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            view = itemView.findViewById(R.id.item_film_compare_view_new);
            title = (TextView) itemView.findViewById(R.id.tv_compare_item_title);
            total = (TextView) itemView.findViewById(R.id.tv_compare_film_total);
            img1 = (ImageView) itemView.findViewById(R.id.item_compare_film_img1);
            img2 = (ImageView) itemView.findViewById(R.id.item_compare_film_img2);
            name1 = (TextView) itemView.findViewById(R.id.item_compare_film_name1);
            name2 = (TextView) itemView.findViewById(R.id.item_compare_film_name2);
            gross1 = (TextView) itemView.findViewById(R.id.item_compare_film_gross1);
            gross2 = (TextView) itemView.findViewById(R.id.item_compare_film_gross2);
            dimen1 = (TextView) itemView.findViewById(R.id.tv_compare_film_dimension1);
            dimen2 = (TextView) itemView.findViewById(R.id.tv_compare_film_dimension2);

        }
    }
}
