/*
 * Shows a vertical list of cast members. Each row binds one CastViewBean's title, name, portrayed
 * role, divider and head image, and tapping the row opens ActorDetailActivity with that person's
 * id. The two constructor flags are fixed for the adapter's life: one lets each bean decide
 * whether its title shows, and the other shows or hides the role line on every row. ViewHolder
 * looks up a row's views once per inflated layout, so onBindViewHolder only sets content. The list
 * is stored by reference, so a caller that changes it must notify the adapter itself.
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

import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.cn.activity.ActorDetailActivity;
import com.dravenix.pro.cn.viewbean.CastViewBean;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.FrameConstant;

import java.util.List;

public class ActorAdapter extends RecyclerView.Adapter<ActorAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<CastViewBean> objects;
    /**
     * When true, each bean's own isShowTitle decides the title's visibility; when false the
     * adapter never touches that visibility, so the title keeps whatever the layout or an earlier
     * bind left.
     */
    private boolean isShowTitle;
    private boolean isShowRole;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCharacterTitle;
        private ImageView ivCharacter;
        private TextView tvCharacterName;
        private TextView tvRoleName;
        private ImageView line;
        private View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            this.rootView = itemView;
            tvCharacterTitle = (TextView) itemView.findViewById(R.id.tv_character_title);
            ivCharacter = (ImageView) itemView.findViewById(R.id.iv_character);
            tvCharacterName = (TextView) itemView.findViewById(R.id.tv_character_name);
            tvRoleName = (TextView) itemView.findViewById(R.id.tv_role_name);
            this.line = (ImageView) itemView.findViewById(R.id.line);
        }
    }

    public ActorAdapter(Context context, List<CastViewBean> objects, boolean isShowTitle, boolean isShowRole) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.objects = objects;
        this.isShowTitle = isShowTitle;
        this.isShowRole = isShowRole;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.view_item_vertical_movie_actor, parent, false);

        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null list binds nothing, matching getItemCount, which reports 0 rows in that case.
        if (objects == null) {
            return;
        }
        final CastViewBean bean = objects.get(position);

        // Null or blank text is written as an empty string rather than skipped, so a recycled row
        // never keeps the previous actor's text.
        if (!TextUtils.isEmpty(bean.getTitleCn())) {
            holder.tvCharacterTitle.setText(bean.getTitleCn());
        } else {
            holder.tvCharacterTitle.setText("");
        }
        if (isShowTitle) {
            holder.tvCharacterTitle.setVisibility(bean.isShowTitle() ? View.VISIBLE : View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getRoleCn())) {
            // The role name is passed as a format argument to the portray string resource, so the
            // surrounding wording comes from resources.
            holder.tvRoleName.setText(String.format(context.getResources().getString(R.string.portray), bean.getRoleCn()));
        } else {
            holder.tvRoleName.setText("");
        }
        // Unlike the title, the role's visibility is set on every bind from the adapter-wide flag
        // alone.
        holder.tvRoleName.setVisibility(isShowRole?View.VISIBLE:View.GONE);

        if (!TextUtils.isEmpty(bean.getNameCn())) {
            holder.tvCharacterName.setText(bean.getNameCn());
        } else {
            holder.tvCharacterName.setText("");
        }
        holder.line.setVisibility(bean.isShowLine() ? View.VISIBLE : View.GONE);
        ImageManager.loadImage(context, FrameConstant.IMAGE_PROXY_URL, bean.getImgUrl(), holder.ivCharacter, R.mipmap.pic_headportrait_default_small, 200, 200);
        // bean is final, so the listener keeps this row's person; each bind replaces the previous
        // listener on the recycled root view.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActorDetailActivity.class);
                intent.putExtra("personId", bean.getPersonId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Ids are the positions themselves, so a row's id changes whenever items are inserted or
     * removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        if (objects == null) return 0;
        return objects.size();
    }
}
