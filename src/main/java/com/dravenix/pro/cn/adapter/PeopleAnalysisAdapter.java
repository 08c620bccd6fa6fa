/*
 * Shows a ranked list of people, each row numbered from 1 with an avatar, name, profession and
 * representative works. When box-office text is present, the row also shows the person's totals
 * and an accumulated line built from a role label. The label defaults to the director string when
 * none is given. Tapping a row opens ActorDetailActivity with that person's ID.
 */
package com.dravenix.pro.cn.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.bean.PeopleAnalysisBean;
import com.dravenix.pro.cn.activity.ActorDetailActivity;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.FrameConstant;

import java.util.List;

public class PeopleAnalysisAdapter extends RecyclerView.Adapter<PeopleAnalysisAdapter.ViewHolder> {

    private Context context;
    private List<PeopleAnalysisBean.PeoplesBean> list;
    private String label;

    public PeopleAnalysisAdapter(Context context, List<PeopleAnalysisBean.PeoplesBean> list, String label) {
        this.context = context;
        this.list = list;
        // A null label falls back to the director string, which fills the accumulated-box-office
        // line in onBindViewHolder.
        if (label == null) {
            this.label = context.getString(R.string.director);
        } else {
            this.label = label;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_people_analysis, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final PeopleAnalysisBean.PeoplesBean bean = list.get(i);
        // 主要人物头像
        if (TextUtils.isEmpty(bean.getImg())) {
            viewHolder.imgHeader.setImageResource(R.mipmap.pic_headportrait_default_small);
        } else {
            ImageManager.loadImage(context, FrameConstant.IMAGE_PROXY_URL, bean.getImg(), viewHolder.imgHeader,
                    R.mipmap.pic_headportrait_default_small, 200, 200);
        }
        // 姓名
        viewHolder.tvName.setText(bean.getName());
        // 角色类型
        viewHolder.tvRole.setText(bean.getProfession());
        // 代表作
        viewHolder.tvMovie.setText(bean.getGoodPros());

        // Both box-office lines depend only on grossRmbShow being non-empty. The first formats
        // actor_total_movie with the gross text and the film count, and the second formats
        // accumulative_box_office with the label.
        if (!TextUtils.isEmpty(bean.getGrossRmbShow())) {
            viewHolder.tvBoxOffice.setVisibility(View.VISIBLE);
            viewHolder.tvBoxOffice.setText(String.format(context.getString(R.string.actor_total_movie), bean
                    .getGrossRmbShow(), bean.getFilmCount()));
            viewHolder.tvAll.setVisibility(View.VISIBLE);
            viewHolder.tvAll.setText(String.format(context.getString(R.string.accumulative_box_office), label));
        } else {
            viewHolder.tvBoxOffice.setVisibility(View.GONE);
            viewHolder.tvAll.setVisibility(View.GONE);
        }

        // The rank is the position plus one, so the first row formats str_num with 1.
        viewHolder.tvNum.setText(String.format(context.getString(R.string.str_num), i + 1));

        // The bean is captured as final for this bind, so each tap opens the person shown in the
        // row at that moment.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActorDetailActivity.class);
                intent.putExtra("personId", bean.getPersonId());
                context.startActivity(intent);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgHeader;
        private TextView tvName, tvRole, tvMovie, tvBoxOffice, tvNum, tvAll;

        public ViewHolder(View itemView) {
            super(itemView);
            imgHeader = itemView.findViewById(R.id.img_header);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMovie = itemView.findViewById(R.id.tv_movie);
            tvRole = itemView.findViewById(R.id.tv_role);
            tvBoxOffice = itemView.findViewById(R.id.tv_box_office);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvAll = itemView.findViewById(R.id.tv_all);
        }
    }
}
