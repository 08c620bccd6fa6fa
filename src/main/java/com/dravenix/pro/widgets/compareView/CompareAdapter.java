/*
 * A horizontal comparison list. The adapter shows film columns plus a trailing "add" slot while
 * there is room. Its list is built once by initCompareList, and each delete button calls
 * initCompareList again so the slot is restored. Items of type TYPE_FILM get their poster loaded
 * and a delete button shown. Any other type shows the add image with delete hidden. Every item
 * gets all the text fields of its CompareBean.
 */
package com.dravenix.pro.widgets.compareView;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.dravenix.R;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.ImageManager;

import java.util.ArrayList;

public class CompareAdapter extends RecyclerView.Adapter<CompareAdapter.CompareViewHolder> {

    private BaseActivity context;
    /**
     * Film items, followed by at most one add slot.
     */
    private ArrayList<CompareBean> compareList = new ArrayList<>();

    private LayoutInflater inflater;

    /**
     * A full list of six films has no add slot.
     */
    private int MAX_COMPARE = 6;


    public static class CompareViewHolder extends RecyclerView.ViewHolder {
        private ImageView film;
        private ImageView delete;
        private TextView title;
        private TextView totalGross;
        private TextView dayGross;
        private TextView weekendGross;
        private TextView weekGross;
        private TextView male;
        private TextView female;
        private TextView filmType;
        private TextView filmFormat;
        private TextView time;
        private TextView dateChina;
        private TextView dateUS;
        private TextView mtimeRating;
        private TextView company;
        private TextView director;
        private TextView cast;
        public CompareViewHolder(View v) {
            super(v);
            AutoUtils.autoSize(v);
        }
    }

    public CompareAdapter(BaseActivity context, ArrayList<CompareBean> compareList){
        this.context  = context;
        initCompareList(compareList);
        inflater = LayoutInflater.from(context);
    }

    /**
     * null gives a list holding only an add slot. Exactly six items are taken as they are. Fewer
     * than six are taken as the caller's own list, and the add slot is appended to that same list.
     * More than six leave compareList as it was, which is empty when called from the constructor.
     */
    private void initCompareList(ArrayList<CompareBean> list){
        if (list == null) {
            compareList.add(new CompareBean(CompareBean.TYPE_ADD));
        } else if (list.size() == MAX_COMPARE){
            compareList = list;
        } else if (list.size() < MAX_COMPARE) {
            compareList = list;
            compareList.add(new CompareBean(CompareBean.TYPE_ADD));
        }
    }

    @Override
    public CompareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_compare, parent, false);
        CompareViewHolder vh = new CompareViewHolder(view);
        vh.film = (ImageView) view.findViewById(R.id.iv_film);
        vh.delete = (ImageView) view.findViewById(R.id.iv_delete);
        vh.title = (TextView) view.findViewById(R.id.tv_title);
        vh.totalGross = (TextView) view.findViewById(R.id.tv_total_gross);
        vh.dayGross = (TextView) view.findViewById(R.id.tv_day_gross);
        vh.weekendGross = (TextView) view.findViewById(R.id.tv_weekend_gross);
        vh.weekGross = (TextView) view.findViewById(R.id.tv_week_gross);
        vh.male = (TextView) view.findViewById(R.id.tv_male);
        vh.female = (TextView) view.findViewById(R.id.tv_female);
        vh.filmType = (TextView) view.findViewById(R.id.tv_film_type);
        vh.filmFormat = (TextView) view.findViewById(R.id.tv_film_format);
        vh.time = (TextView) view.findViewById(R.id.tv_time);
        vh.dateChina = (TextView) view.findViewById(R.id.tv_date_china);
        vh.dateUS = (TextView) view.findViewById(R.id.tv_date_us);
        vh.mtimeRating = (TextView) view.findViewById(R.id.tv_mtime_rating);
        vh.company = (TextView) view.findViewById(R.id.tv_company);
        vh.director = (TextView) view.findViewById(R.id.tv_director);
        vh.cast = (TextView) view.findViewById(R.id.tv_cast);
        return vh;
    }

    @Override
    public void onBindViewHolder(CompareViewHolder holder, final int position) {
        // The add slot hides its delete button, so only film items can be removed.
        if (compareList.get(position).getType() == CompareBean.TYPE_FILM) {
            ImageManager.loadImage(context, compareList.get(position).getFilmImgUrl(), holder.film, R.mipmap.pic_filmposter_default_small);
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            holder.film.setImageResource(R.mipmap.pic_showdown_add);
            holder.delete.setVisibility(View.GONE);
        }

        holder.film.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: 3 films plus add, delete one, 2 films plus add, trailing add dropped,
                // initCompareList appends one, 3 items. With 6 films: 5 films remain, the last is
                // a film so nothing is dropped, add is appended, 6 items.
                compareList.remove(position);
                // drop the trailing add slot so that only one is appended again
                if (!compareList.isEmpty() && compareList.get(compareList.size() - 1).getType() == CompareBean.TYPE_ADD) {
                    compareList.remove(compareList.size() - 1);
                }
                initCompareList(compareList);
                // A full refresh is used because every later position shifts and an add slot may
                // have appeared.
                notifyDataSetChanged();
            }
        });

        // The add slot is bound too. Its fields are never set by the adapter, so it passes their
        // unset values.
        holder.title.setText(compareList.get(position).getTitle());
        holder.totalGross.setText(compareList.get(position).getTotalGross());
        holder.dayGross.setText(compareList.get(position).getDayGross());
        holder.weekendGross.setText(compareList.get(position).getWeekendGross());
        holder.weekGross.setText(compareList.get(position).getWeekGross());
        holder.male.setText(compareList.get(position).getMale());
        holder.female.setText(compareList.get(position).getFemale());
        holder.filmType.setText(compareList.get(position).getFilmType());
        holder.filmFormat.setText(compareList.get(position).getFilmFormat());
        holder.time.setText(compareList.get(position).getTime());
        holder.dateChina.setText(compareList.get(position).getDateChina());
        holder.dateUS.setText(compareList.get(position).getDateUS());
        holder.mtimeRating.setText(compareList.get(position).getMtimeRating());
        holder.company.setText(compareList.get(position).getCompany());
        holder.director.setText(compareList.get(position).getDirector());
        holder.cast.setText(compareList.get(position).getCast());
    }

    @Override
    public int getItemCount() {
        // Includes the add slot when present.
        return compareList.size();
    }
}
