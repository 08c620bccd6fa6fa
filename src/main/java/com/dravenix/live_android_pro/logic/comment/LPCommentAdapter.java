/*
 * Shows top-level live comments in a RecyclerView, each with its author, time, text and nested
 * replies. The adapter owns one list: addDatas appends to it and replaceData swaps entries in it,
 * and both trigger a full redraw. getCommentList hands out that same list, so a caller can clear
 * it directly and then call notifyDataSetChanged itself. Tapping a row's reply button passes that
 * comment's id to the registered OnChildCommentReplyClickListener, if one is set.
 */
package com.dravenix.live_android_pro.logic.comment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenix.live_android_pro.R;
import com.dravenix.live_android_pro.base.views.LPCircleTextView;
import com.dravenix.live_android_pro.base.views.LPExpandLinearLayout;
import com.dravenix.live_android_pro.model.response.LiveCommentModel;

import java.util.ArrayList;
import java.util.List;

public class LPCommentAdapter extends RecyclerView.Adapter<LPCommentAdapter.CommentViewHolder> {


    /**
     * Null until setOnChildCommentReplyClickListener is called; reply taps are ignored while it is
     * null.
     */
    private OnChildCommentReplyClickListener mOnChildCommentReplyClickListener;

    private Context mContext;

    private LayoutInflater mLayoutInflater;

    private List<LiveCommentModel> mList;

    public LPCommentAdapter(Context context) {
        mList = new ArrayList<>();
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnChildCommentReplyClickListener(OnChildCommentReplyClickListener onItemClickListener) {
        this.mOnChildCommentReplyClickListener = onItemClickListener;
    }


    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.lp_item_comment, parent, false);

        return new CommentViewHolder(view);
    }


    @Override
    public void onBindViewHolder(CommentViewHolder holder, final int position) {
        // Every field comes from the model at this position; the reply listener below captures the
        // same position, and each rebind replaces it.
        holder.content.setText(mList.get(position).getContent());
        holder.iconView.setIconName(mList.get(position).getNickname());
        holder.userName.setText(mList.get(position).getNickname());
        holder.time.setText(mList.get(position).getShowTime());
        // getChildrenList must not be null here. With no replies, the count label shows the reply
        // prompt and the nested list is hidden. With 3 replies, for example, it shows "3" and
        // fills the nested list.
        int length = mList.get(position).getChildrenList().size();
        if (length == 0) {
            holder.childNumber.setText(mContext.getString(R.string.lp_comment_reply));
            holder.commentListView.setVisibility(View.GONE);
        } else {
            holder.childNumber.setText(String.valueOf(length));
            holder.commentListView.setVisibility(View.VISIBLE);
            holder.commentListView.setDatas(mList.get(position).getChildrenList());
        }

        // Only the last row hides its divider; with 5 items, only position 4 hides it.
        if (position == mList.size() - 1) {
            holder.decorator.setVisibility(View.GONE);
        } else {
            holder.decorator.setVisibility(View.VISIBLE);
        }
        holder.replyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnChildCommentReplyClickListener != null)
                    mOnChildCommentReplyClickListener.onItemClick(mList.get(position).getId());
            }
        });

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void addDatas(List<LiveCommentModel> list) {
        // list must not be null. Appending triggers a full redraw rather than an insert
        // notification.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void replaceData(LiveCommentModel model) {
        // Finds the first entry with the same id and swaps model into its slot, keeping the order.
        // It redraws and returns at once, before the loop would step over the modified list. If
        // nothing matches, the list is left untouched.
        for (LiveCommentModel bean : mList) {
            if (model.getId() == bean.getId()) {
                int index = mList.indexOf(bean);
                mList.remove(index);
                mList.add(index, model);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Returns the backing list itself, so changes made through it need a manual notify call.
     */
    public List<LiveCommentModel> getCommentList() {
        return mList;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnChildCommentReplyClickListener {
        void onItemClick(int parentId);
    }

    /**
     * Looks up the row's child views once per inflated item, so binding needs no lookups.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        LPExpandLinearLayout commentListView;

        LPCircleTextView iconView;

        TextView time;
        TextView childNumber;
        LinearLayout replyBtn;
        TextView userName;
        View decorator;

        public CommentViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_comment_content);
            commentListView = itemView.findViewById(R.id.rv_child_comment_list);
            iconView = itemView.findViewById(R.id.tv_comment_icon);
            time = itemView.findViewById(R.id.tv_comment_time);
            childNumber = itemView.findViewById(R.id.tv_comment_replay_number);
            replyBtn = itemView.findViewById(R.id.lp_ll_child_comment_reply);
            userName = itemView.findViewById(R.id.tv_comment_username);
            decorator = itemView.findViewById(R.id.view_comment_decorator);
        }
    }
}
