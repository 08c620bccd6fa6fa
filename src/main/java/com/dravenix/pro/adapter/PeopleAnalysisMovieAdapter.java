/*
 * Supplies a grid of movie genres for a filter, with the first four slots reserved as a header:
 * slot 0 is a title, slots 1 and 2 are hidden, and slot 3 is either hidden or a fold/unfold arrow.
 * Genres start at slot 4, so getItem subtracts 4 from the position. The chosen genre is written
 * into the selectBean object the caller passed in, so the caller reads the choice from that same
 * object.
 */
package com.dravenix.pro.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.library.charting.utils.Utils;
import com.dravenix.R;
import com.dravenix.pro.bean.MovieGenreTypesBean;

import java.util.ArrayList;
import java.util.List;

public class PeopleAnalysisMovieAdapter extends BaseAdapter {
  
    private MovieGenreTypesBean.ItemsBean selectBean;
    private List<MovieGenreTypesBean.ItemsBean> movieList;
    private Context context;
    /**
     * True while the list is unfolded; it only matters when there are more than eight genres.
     */
    private boolean isMore;

    public PeopleAnalysisMovieAdapter(Context context,MovieGenreTypesBean.ItemsBean selectBean) {
            this.context=context;
            this.selectBean=selectBean;
    }

    public void setSelectList(MovieGenreTypesBean.ItemsBean selectBean) {
        this.selectBean = selectBean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count is four header slots plus the genres shown. For example, 10 genres give 12
        // slots when folded (the first eight genres) and 14 when unfolded, while 5 genres always
        // give 9.
        if (movieList == null||movieList.size()==0) {
            return 0;
        }else {
            if (movieList.size()<9) {
                return movieList.size()+4;
            }else {
                if (isMore) {
                    return movieList.size()+4;
                }else {
                    return 12;
                }
            }
        }
    }

    @Override
    public MovieGenreTypesBean.ItemsBean getItem(int position) {
        return movieList.get(position-4);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated for every position and convertView is never reused, so header
        // styling set on one row cannot carry over into a genre row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_filter_type,null);
        TextView text = (TextView) view.findViewById(R.id.type);
        if (position == 0) {
            text.setTextColor(context.getResources().getColor(R.color.color_4e5e73));
            text.setBackgroundDrawable(null);
            text.setPadding(0, (int) Utils.convertDpToPixel(8), 0, (int) Utils.convertDpToPixel(8));
            text.setTextSize(14);
            text.setText("影片类型");
        }else if(position==1||position==2||(position==3&&movieList.size()<=8)){
            text.setVisibility(View.GONE);
        }else if(position==3&&movieList.size()>8){
            text.setBackgroundDrawable(null);
            text.setGravity(Gravity.RIGHT);
            if (isMore) {
                text.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.ic_foldupa_arrow_black), null);

            } else {
                text.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.ic_unfold_arrow_black), null);

            }
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isMore = !isMore;
                    notifyDataSetChanged();
                }
            });
        }else {
        text.setText(getItem(position).getGenreName());

            // The selected genre is matched by genre id, not by object identity.
            if (selectBean != null&&selectBean.getGenreId()==getItem(position).getGenreId()) {
                text.setSelected(true);
            }else {
                text.setSelected(false);
            }

            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the selected genre clears the choice by writing -10 as the id; the
                    // name is left unchanged.
                    if (v.isSelected()) {
                        selectBean.setGenreId(-10);
                    } else {
                        selectBean.setGenreId(getItem(position).getGenreId());
                        selectBean .setGenreName(getItem(position).getGenreName());

                    }
                    notifyDataSetChanged();
                }
            });
        }

        return view;
    }

    public void setMovieData(MovieGenreTypesBean data){
        if (data != null&&data.getItems() != null) {
            // Removes the first genre with id 0 from the caller's own list. The break limits
            // removal to one entry and also stops iterating a list that was just changed.
            for (MovieGenreTypesBean.ItemsBean bean : data.getItems()) {
                if (bean.getGenreId() == 0) {
                    data.getItems().remove(bean);
                    break;
                }
            }
            movieList = data.getItems();
        } else {
            // With null data the list is empty, so getCount returns 0 and not even the header is
            // drawn.
            movieList = new ArrayList<MovieGenreTypesBean.ItemsBean>();
        }

        notifyDataSetChanged();
    }
}
