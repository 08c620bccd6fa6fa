/*
 * Shows the logged-in user's cached push notifications as a list, newest first, read only from
 * local preferences with no network request. onInitVariable parses the per-user cache string into
 * JGPushBean objects and reverses them into pushBeanCache. onInitView gives that same list object
 * to the adapter, so the adapter shows whatever pushBeanCache holds at that moment. Tapping a row
 * opens RobOrderActivity or RefundOrderListActivity depending on its message type. A long press
 * asks for confirmation, then deletes the entry and writes the whole cache back in the format
 * onInitVariable reads.
 */
package com.dravenix.pro.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.library.autolayout.utils.AutoUtils;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.viewbean.JGPushBean;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.CustomDialog;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.LogManager;
import com.pridevik.managers.PrefsManager;
import com.pridevik.utils.DateType;

import java.util.ArrayList;

public class StoresNotificationListActivity extends BaseActivity{

    private XRecyclerView recyclerView;
    /**
     * Starts empty so the adapter always gets a list, even when the user is not logged in or
     * nothing parses; onInitVariable replaces it rather than appending to it.
     */
    private ArrayList<JGPushBean> pushBeanCache = new ArrayList<>();
    @Override
    protected void onInitVariable() {
        ArrayList<JGPushBean> push_beans = new ArrayList<>();
        Gson gson = new Gson();
        // When not logged in, pushBeanCache stays empty and the list shows no rows.
        if (!ProApplication.getInstance().isLogin){
            return;
        }
        // The key is "push_bean_cache" followed by the user id, so each user has a separate cache;
        // removeCacheByPosition writes back under the same key.
        String pushBeanJson = PrefsManager.getInstance().getString("push_bean_cache"+ProApplication.getInstance().userId);
        // Values of length 0 or 1 are skipped. Example: "A|B|" becomes "A|B" and splits into ["A",
        // "B"].
        if (pushBeanJson.length()>1) {
            // cached entries are stored as "json|json|...|", drop the trailing separator
            String temp = pushBeanJson.substring(0, pushBeanJson.length() - 1);
            // split takes a regular expression, so the pipe must be escaped; empty pieces from
            // doubled separators are skipped by the isEmpty check.
            String[] split = temp.split("\\|");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                if (!TextUtils.isEmpty(s)) {
                    JGPushBean bean = null;
                    // A malformed entry is logged and dropped, and the remaining entries still
                    // load.
                    try {
                        bean = gson.fromJson(s, JGPushBean.class);
                    } catch (JsonSyntaxException e) {
                        LogManager.e(e.toString());
                    }
                    if (null != bean) {
                        push_beans.add(bean);
                    }
                }

            }
        }
        // newest messages first
        ArrayList<JGPushBean> jgPushBeen =new ArrayList<>();
        if (push_beans.size()>0){
            // The cache is stored oldest first, so [A, B, C] becomes [C, B, A].
            for (int i =push_beans.size()-1;i>=0;i--){
                jgPushBeen.add(push_beans.get(i));
            }
            // Assigned only when at least one entry parsed; otherwise the initial empty list
            // remains.
            pushBeanCache = jgPushBeen;
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_withdraw_cash_list);
        // The layout must contain views with the ids recyclerView and title, which are looked up
        // here and in initTitle.
        recyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        initTitle();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingMoreProgressStyle(22);
        // Pull-to-refresh is off because the data comes only from the preference cache, which is
        // why the request and load hooks below are empty.
        recyclerView.setPullRefreshEnabled(false);
        // The adapter keeps this exact list object, so removals made in the adapter also change
        // pushBeanCache.
        recyclerView.setAdapter(new RecycleViewAdapter(this, pushBeanCache));
    }

    private void initTitle() {
        View titleView = findViewById(R.id.title);
        new TitleOfNormalView(this, titleView, "\u6d88\u606f\u901a\u77e5", BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                // Only the back action is handled; it closes the screen.
                if (type == BaseTitleView.ActionType.TYPE_BACK) {
                    StoresNotificationListActivity.this.finish();
                }
            }

        });

    }

    @Override
    protected void onRequestData() {
    }

    @Override
    protected void reloadView() {
    }

    @Override
    protected void onLoadData() {
    }

    @Override
    protected void onUnLoadData() {
    }

    class RecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private LayoutInflater inflater;
        private ArrayList<JGPushBean> datas;

        public RecycleViewAdapter(Context context, ArrayList<JGPushBean> datas) {
            this.datas = new ArrayList<>();
            this.context = context;
            inflater = LayoutInflater.from(context);
            // Replaces the list built above with the caller's list, so adapter and activity share
            // one list.
            this.datas = datas;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_stores_notification_list, parent,false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }



        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder. notificationRemind.setText(datas.get(position).getTitle());
            // pushDate is in seconds and is converted to milliseconds; 1000L keeps the product in
            // long arithmetic, e.g. 1500000000 becomes 1500000000000.
            DateType pushDate = new DateType(datas.get(position).getPushDate() * 1000L);
            viewHolder.time.setText(pushDate.getDateYearMonthDayHourMinute());
            viewHolder.messageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Message type 1 opens RobOrderActivity; any other value opens
                    // RefundOrderListActivity.
                    if (datas.get(position).getMessageType() == 1) {
                        startActivity(new Intent(StoresNotificationListActivity.this, RobOrderActivity.class));
                    } else {
                        startActivity(new Intent(StoresNotificationListActivity.this, RefundOrderListActivity.class));
                    }
                }
            });

            viewHolder.messageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final CustomDialog customDialog = new CustomDialog(context,1);
                    customDialog.setCanceledOnTouchOutside(false);
                    customDialog.show();
                    customDialog.setLargeText(getString(R.string.delete_message));
                    // Only the OK button gets a listener here; pressing it dismisses the dialog
                    // and then deletes the row.
                    customDialog.setLabels("", getString(R.string.button_ok));
                    customDialog.setBtnOKListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            // Uses the position captured when this row was last bound.
                            removeCacheByPosition(position);
                        }
                    });
                    // Returning true consumes the long press, so the click listener does not
                    // run when the finger lifts.
                    return true;
                }
            });
        }


        //删除缓存的消息
        private void removeCacheByPosition(int position) {
            // Removes from the shared list, then serializes every remaining entry as JSON followed
            // by "|". Example: [C, B, A] minus index 0 is written as "A|B|". An empty list stores
            // an empty string, which onInitVariable's length check skips.
            datas.remove(position);
            Gson gson = new Gson();
            StringBuilder sb = new StringBuilder();
            // datas is newest first, so it is written back in reverse to keep the cache oldest first.
            for (int i = datas.size() - 1; i >= 0; i--) {
                JGPushBean new_cache = datas.get(i);
                sb.append(gson.toJson(new_cache) + "|");
            }
            PrefsManager.getInstance().putString("push_bean_cache"+ProApplication.getInstance().userId, sb.toString());
            // Rebinds every row, so the listeners capture positions that match the shortened list.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            public TextView notificationRemind;
            public TextView time;
            private View messageView;
            public ViewHolder(View v) {
                super(v);
                // Applies the autolayout library's sizing to the inflated row before its child
                // views are looked up.
                AutoUtils.autoSize(v);
                messageView = v.findViewById(R.id.item_message);
                notificationRemind = (TextView) v.findViewById(R.id.tv_notification_remind);
                time = (TextView) v.findViewById(R.id.tv_time);

            }
        }
    }
}
