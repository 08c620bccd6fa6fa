/*
 * Shows people search results. Each row has an avatar, a name and an English name, the person's
 * occupation, and one line about the first listed work. Tapping a row opens ActorDetailActivity
 * for that person. The list given to the constructor is read directly and never changed here.
 */
package com.dravenix.pro.cn.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.bean.SearchPeopleBean;
import com.dravenix.pro.cn.activity.ActorDetailActivity;
import com.dravenix.pro.widgets.RoundImageView;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.FrameConstant;

import java.util.List;

public class SearchPeopleAdapter extends RecyclerView.Adapter<SearchPeopleAdapter.ViewHolder> {
    private Context           context;
    private List<SearchPeopleBean> list;

    public SearchPeopleAdapter(Context context, List<SearchPeopleBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_people, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final SearchPeopleBean bean = list.get(i);
        // With no image URL, the default avatar is set directly and no network load starts.
        if (TextUtils.isEmpty(bean.getImage())) {
            viewHolder.imgHeader.setImageResource(R.mipmap.pic_headportrait_default_small);
        } else {
            ImageManager.loadImage(context, FrameConstant.IMAGE_PROXY_URL, bean.getImage(), viewHolder.imgHeader,
                    R.mipmap.pic_headportrait_default_small, 200, 200);
        }
        viewHolder.tvName.setText(bean.getName());
        viewHolder.tvNameEn.setText(bean.getNameEn());
        viewHolder.tvRole.setText(bean.getOccupation());
        // tvMovie is cleared first, so a recycled row does not keep the previous person's work
        // line when this person has no works or the first work has no name.
        viewHolder.tvMovie.setText("");
        if (bean.getWorks() != null && bean.getWorks().size() > 0) {
            if (!TextUtils.isEmpty(bean.getWorks().get(0).getName())) {
                // Only the first work is used. Movie type 1 and type 2 each pick their own format
                // string, and any other type uses the third one. Each format is filled with the
                // work's name and year.
                if (bean.getWorks().get(0).getMovieType() == 1) {
                    viewHolder.tvMovie.setText(String.format(context.getString(R.string.actor_showing_movie_year), bean.getWorks()
                            .get(0).getName(), bean.getWorks().get(0).getWorkYear()));
                } else if (bean.getWorks().get(0).getMovieType() == 2) {
                    viewHolder.tvMovie.setText(String.format(context.getString(R.string.actor_will_show_movie_year), bean
                            .getWorks().get(0).getName(), bean.getWorks().get(0).getWorkYear()));
                } else {
                    viewHolder.tvMovie.setText(String.format(context.getString(R.string.actor_best_movie_year), bean.getWorks()
                            .get(0).getName(), bean.getWorks().get(0).getWorkYear()));
                }
            }
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActorDetailActivity.class);
                // The person id travels to the detail screen in the personId extra.
                intent.putExtra("personId", bean.getPeopleId());
                context.startActivity(intent);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView imgHeader;
        private TextView  tvName;
        private TextView  tvNameEn;
        private TextView  tvMovie;
        private TextView  tvRole;

        public ViewHolder(View convertView) {
            super(convertView);
            imgHeader = (RoundImageView) convertView.findViewById(R.id.img_header);
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
            tvNameEn = (TextView) convertView.findViewById(R.id.tv_nameEn);
            tvMovie = (TextView) convertView.findViewById(R.id.tv_movie);
            tvRole = (TextView) convertView.findViewById(R.id.tv_role);
        }
    }
}
