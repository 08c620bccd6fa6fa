/*
 * Supplies a grid of pictures to pick from, where slot 0 shows a camera icon and every other slot
 * loads the image at its bean's path. Each bean carries its own isChecked flag. A checkbox per row
 * updates that flag, asks the count listener so that no more than maxNum pictures are checked, and
 * then tells the selected listener to refresh. The checkboxes are hidden when each row view is
 * created.
 */
package com.dravenix.pro.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.Toast;

import com.dravenix.R;
import com.dravenix.pro.activity.PictureSelectActivity;
import com.dravenix.pro.bean.PictureSelectImageBean;
import com.dravenix.pro.widgets.MyImageView;
import com.pridevik.managers.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectAdapter extends BaseAdapter {

    /**
     * The upper limit of checked pictures, enforced in the checkbox listener.
     */
    public static final int maxNum = 1;


    PictureSelectActivity.OnImageSelectedCountListener onImageSelectedCountListener;


    Context context;


    private GridView mGridView;

    /**
     * Holds the size from the most recent measure of any row's image view; every row writes to
     * this same point.
     */
    private Point mPoint = new Point(0, 0);

    /**
     * Public, and replaced wholesale by setList, which keeps the caller's list rather than a copy.
     */
    public List<PictureSelectImageBean> bean = new ArrayList<PictureSelectImageBean>();
    PictureSelectActivity.OnImageSelectedListener onImageSelectedListener;

    public PictureSelectAdapter(Context context, GridView mGridView, PictureSelectActivity.OnImageSelectedCountListener onImageSelectedCountListener) {
        this.context = context;
        this.mGridView = mGridView;
        this.onImageSelectedCountListener = onImageSelectedCountListener;

    }

    @Override
    public int getCount() {
        return bean == null ? 0 : bean.size();
    }

    @Override
    public Object getItem(int position) {
        return bean == null ? null : bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        // This local has the same name as the list field, hides it inside this method, and holds
        // the bean for this row.
        final PictureSelectImageBean bean = (PictureSelectImageBean) getItem(position);

        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.picture_selection_item, null);
            holder.imageView = (MyImageView) convertView.findViewById(R.id.child_image);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.child_checkbox);
            holder.checkBox.setVisibility(View.GONE);
            holder.imageView.setOnMeasureListener(new MyImageView.OnMeasureListener() {
                @Override
                public void onMeasureSize(int width, int height) {
                    mPoint.set(width, height);
                }
            });
            convertView.setTag(holder);
        } else {
            // A reused row is reset to the placeholder first, so the previous picture does not
            // show while the new one loads.
            holder = (ViewHolder) convertView.getTag();
            holder.imageView.setImageResource(R.mipmap.pic_img_default);

        }

        // Slot 0 always shows the camera icon and ignores its bean's path and checked state, so
        // the list's first entry stands for the camera.
        if (position == 0) {
            holder.imageView.setImageResource(R.mipmap.ic_camera);
        } else {
            final ViewHolder viewHolder = holder;
            // The old listener is removed before the state is set, so restoring a recycled row's
            // check does not run the limit logic against another row's bean.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(bean.isChecked);
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only one image may be selected; revert the check if the limit is reached
                    if (onImageSelectedCountListener.getImageSelectedCount() == maxNum && isChecked) {
                        Toast.makeText(context, "只能选择1张", Toast.LENGTH_SHORT).show();

                        viewHolder.checkBox.setChecked(bean.isChecked);
                    } else {
                        bean.isChecked = isChecked;
                    }

                    // This runs on every change, including a refused one, so
                    // onImageSelectedListener has to be set through setOnImageSelectedListener
                    // before any checkbox can change.
                    onImageSelectedListener.notifyChecked();
                }
            });
            if (bean.isChecked) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            ImageManager.loadImage(context, bean.path, holder.imageView, R.mipmap.pic_img_default);
        }
        return convertView;
    }


    public void setList(List<PictureSelectImageBean> list) {
        // A null list is ignored and the current pictures stay.
        if (list == null) {
            return;
        }
        this.bean = list;
        notifyDataSetChanged();
    }

    public void setOnImageSelectedListener(PictureSelectActivity.OnImageSelectedListener onImageSelectedListener) {
        this.onImageSelectedListener = onImageSelectedListener;

    }

    public static class ViewHolder {
        public MyImageView imageView;
        public CheckBox checkBox;
    }
}
