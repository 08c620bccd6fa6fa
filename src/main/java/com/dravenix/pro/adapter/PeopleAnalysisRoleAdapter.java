/*
 * Supplies a grid of professions for a filter, laid out like the genre grid: slot 0 is a title,
 * slots 1 and 2 are hidden, slot 3 is hidden or a fold/unfold arrow, and professions start at slot
 * 4. The chosen profession is written into the caller's selectBean. After each setSelectBean, the
 * first bound profession whose name equals the hard-coded name is selected by default.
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
import com.dravenix.pro.bean.PersonProfessionsBean;

import java.util.ArrayList;
import java.util.List;

public class PeopleAnalysisRoleAdapter extends BaseAdapter {

    private PersonProfessionsBean.ItemsBean selectBean;
    private List<PersonProfessionsBean.ItemsBean> personList;
    private Context context;
    private boolean isMore;
    /**
     * Stays armed until the default profession has been applied once; setSelectBean arms it again.
     */
    private boolean isFirst=true;

    public PeopleAnalysisRoleAdapter(Context context,PersonProfessionsBean.ItemsBean selectBean) {
        this.context=context;
        this.selectBean=selectBean;
    }

    public void setSelectBean(PersonProfessionsBean.ItemsBean selectBean) {
        this.selectBean = selectBean;
        isFirst=true;
        notifyDataSetChanged();
    }

    public void setPersonData(PersonProfessionsBean data){
        if (data != null&&data.getItems() != null) {
            // The caller's list is kept by reference, not copied.
            personList = data.getItems();
        } else {
            personList = new ArrayList<PersonProfessionsBean.ItemsBean>();
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counting works as in the genre grid: four header slots plus every item, capped at 12
        // slots (eight items) while folded when there are nine or more items.
        if (personList == null||personList.size()==0) {
            return 0;
        }else {
            if (personList.size()<9) {
                return personList.size()+4;
            }else {
                if (isMore) {
                    return personList.size()+4;
                }else {
                    return 12;
                }
            }
        }

    }

    @Override
    public PersonProfessionsBean.ItemsBean getItem(int position) {
        return personList.get(position-4);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_grid_filter_type,null);
        TextView text = (TextView) view.findViewById(R.id.type);
        if (position==0){
            text.setTextColor(context.getResources().getColor(R.color.color_4e5e73));
            text.setBackgroundDrawable(null);
            text.setPadding(0, (int) Utils.convertDpToPixel(8), 0, (int) Utils.convertDpToPixel(8));
            text.setTextSize(14);
            text.setGravity(Gravity.LEFT);
            text.setText(context.getString(R.string.profession));
        }else if(position==1||position==2||(position==3&&personList.size()<=8)){
            text.setVisibility(View.GONE);
        }else if(position==3&&personList.size()>8){
            text.setBackgroundDrawable(null);
            text.setGravity(Gravity.RIGHT);
            if (isMore) {
                text.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.ic_foldupa_arrow_black), null);
            } else {
                text.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.ic_unfold_arrow_black), null);

            }
            text.setCompoundDrawablePadding((int) Utils.convertDpToPixel(6));
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isMore = !isMore;
                    notifyDataSetChanged();
                }
            });
        }else {
            text.setText(getItem(position).getProfessionName());

            if (selectBean != null&&selectBean.getProfessionId() == getItem(position).getProfessionId()) {
                text.setSelected(true);
            }else {
                text.setSelected(false);
            }
            // This runs after the normal id match, so the default wins on that first bind. It also
            // writes the default into selectBean, so later binds match it by id. Only rows that
            // are actually bound are checked, so a matching profession hidden by folding is not
            // applied until it is shown.
            if(isFirst && getItem(position).getProfessionName().equals("导演")){
                text.setSelected(true);
                selectBean.setProfessionId(getItem(position).getProfessionId());
                selectBean .setProfessionName(getItem(position).getProfessionName());
                isFirst=false;

            }
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click always selects; unlike the genre grid, clicking the selected item
                    // does not clear the choice.
                    selectBean.setProfessionId(getItem(position).getProfessionId());
                    selectBean .setProfessionName(getItem(position).getProfessionName());
                    notifyDataSetChanged();
                }
            });
        }
        return view;
    }
}
