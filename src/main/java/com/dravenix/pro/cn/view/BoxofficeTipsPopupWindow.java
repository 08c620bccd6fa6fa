/*
 * A focusable popup that shows the view_popup layout at a size the caller gives. Because it is
 * outside-touchable and has a background set, it closes when the user touches outside it.
 */
package com.dravenix.pro.cn.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dravenix.pro.R;

public class BoxofficeTipsPopupWindow extends PopupWindow{

    public BoxofficeTipsPopupWindow(Context context, int width, int height) {
        super(width, height);

        View view  = LayoutInflater.from(context).inflate(R.layout.view_popup,null);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setContentView(view);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
    }

}
