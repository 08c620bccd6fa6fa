/*
 * Builds a horizontal row of equal-width text tabs and reports taps to an IClickListener. The
 * count, text size and text list setters call init, which removes all children and rebuilds the
 * TextViews from the current fields. Background and color setters only take effect at the next
 * rebuild or selection change. The selected index is kept in tag: a tap or click() sets it,
 * recolors every tab through cancleSelected, then notifies the listener.
 */
package com.dravenix.pro.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.dravenix.R;
import com.pridevik.managers.LogManager;

import java.util.ArrayList;
import java.util.List;

public class InnerTabView extends AutoLinearLayout {
    /**
     * Never below 2, because setTextViewCount raises smaller values to 2.
     */
    private int btnCount = 2;// default 2
    private List<String> list = new ArrayList<String>();
    private IClickListener iClickListener;
    private TextView caseTvs[];
    private int textSize = 14;
    private int backgroundResourceLeft = R.drawable.me_tab_fav_movie_selector;// default
    private int backgroundResourceRight = R.drawable.me_tab_fav_news_selector;// default
    private int backgroundResourceCenter = R.drawable.me_tab_fav_selector;// default
    /**
     * Field initializers run after the superclass constructor, so getResources is usable here.
     */
    private int textColor = getResources().getColor(R.color.color_8798af);// default
    private int tag = 0;
    private Context context;
    /**
     * Width 0 with the weight of 1 set in init splits the row equally; this one params object is
     * shared by every tab.
     */
    private AutoLinearLayout.LayoutParams tvParams;

    public InnerTabView(Context context) {
        this(context, null);
    }

    public void setIActionListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    public InnerTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InnerTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        tvParams = new AutoLinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        init();
    }

    private void init() {
        // Clearing first lets repeated calls from the setters replace the tabs instead of
        // appending a second set.
        removeAllViews();
        setOrientation(LinearLayout.HORIZONTAL);
        tvParams.weight = 1;
        caseTvs = new TextView[btnCount];
        for (int i = 0; i < caseTvs.length; i++) {
            caseTvs[i] = new TextView(context);
            // Backgrounds by position: with 3 tabs, index 0 gets left, 1 center and 2 right; with
            // 2 tabs no center is used.
            if (i == 0) {
                caseTvs[i].setBackgroundResource(backgroundResourceLeft);
            } else if (i == caseTvs.length - 1) {
                caseTvs[i].setBackgroundResource(backgroundResourceRight);
            } else {
                caseTvs[i].setBackgroundResource(backgroundResourceCenter);
            }

            // A size mismatch labels every tab Default, e.g. btnCount 3 with two strings gives
            // three Default tabs.
            if (list.size() != btnCount) {
                LogManager.e("setting tab count and tab text count different");
                caseTvs[i].setText("Default");
            } else {
                if (list.size() <= 0) {
                    return;
                } else {
                    caseTvs[i].setText(list.get(i).toString());
                }
            }

            // After a rebuild tab 0 shows as selected in white, but tag keeps its old value until
            // the next tap or click().
            if (i == 0) {
                caseTvs[i].setTextColor(getResources().getColor(R.color.color_ffffff));
            } else {
                caseTvs[i].setTextColor(textColor);
            }
            caseTvs[i].setTextSize(textSize);
            caseTvs[i].setGravity(Gravity.CENTER);
            caseTvs[i].setPadding(10, dip2px(context, 7), 10, dip2px(context, 7));
            // The boxed index stored as the view tag is read back in the listener to find which
            // tab was tapped.
            caseTvs[i].setTag(i);
            caseTvs[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tag = (Integer) v.getTag();
                    cancleSelected();
                    iClickListener.onClick(tag);
                }
            });
            addView(caseTvs[i], tvParams);
            caseTvs[0].setSelected(true);
        }
    }

    public interface IClickListener {
        public void onClick(int tag);
    }

    public int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncation rounds to nearest: 7 dp at density 1.5 gives 10.5 + 0.5 =
        // 11 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void click(int iSelect) {
        // Indexes at or past the tab count are ignored; otherwise this takes the same path as a
        // tap, listener call included.
        if (iSelect >= btnCount)
            return;
        tag = iSelect;
        cancleSelected();
        iClickListener.onClick(tag);
    }

    public void setTextViewCount(int iCount) {
        if (iCount <= 2) {
            this.btnCount = 2;
        } else {
            this.btnCount = iCount;
        }

        init();
    }

    public void setTextSize(int textSize) {
        // TextView.setTextSize(float) reads the value in sp, so 14 means 14 sp.
        this.textSize = textSize;
        init();
    }

    public void setTextViewShowValue(List<String> list) {
        if (list == null)
            return;
        if (list.size() >= 0) {
            // The caller's list object itself is stored, so later changes to it show up at the
            // next rebuild.
            this.list = list;
            init();
        } else {
            return;
        }
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    private void cancleSelected() {
        for (int i = 0; i < caseTvs.length; i++) {
            if (tag == i) {
                caseTvs[i].setSelected(true);
                caseTvs[i].setTextColor(getResources().getColor(R.color.color_ffffff));
            } else {
                caseTvs[i].setSelected(false);
                caseTvs[i].setTextColor(textColor);
            }
        }
    }

    public String getCurrentTextValue(int position) {
        if (caseTvs == null) {
            return null;
        } else {
            // position must be below the tab count; it is not range-checked here.
            return caseTvs[position].getText().toString();
        }
    }

    public void setbackgroundResourceLeft(int bg_left) {
        this.backgroundResourceLeft = bg_left;
    }

    public void setbackgroundResourceRight(int bg_right) {
        this.backgroundResourceRight = bg_right;
    }

    public void setbackgroundResourceCenter(int bg_center) {
        this.backgroundResourceCenter = bg_center;
    }
}
