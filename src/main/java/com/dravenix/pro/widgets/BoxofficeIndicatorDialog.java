/*
 * Bottom-anchored dialog that shows indicator names from a string array in a three-column grid,
 * with the selection state kept by BoxofficeIndicatorAdapter. Pressing OK dismisses the dialog and
 * passes the adapter's selected positions to the listener, and Cancel only dismisses. setListener
 * and setSelectIndicatorList work on the buttons and adapter created in onCreate, so they must be
 * called after the dialog has been created, for example after show(). Called earlier, they find
 * null views and do nothing.
 */
package com.dravenix.pro.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.dravenix.R;
import com.dravenix.pro.adapter.BoxofficeIndicatorAdapter;
import com.pridevik.frame.FrameApplication;
import com.pridevik.utils.FrameConstant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

public class BoxofficeIndicatorDialog extends Dialog {

    private TextView cancelBtn;
    private TextView okBtn;
    private TextView indicatorTips;
    private RecyclerView recyclerView;
    private BoxofficeIndicatorAdapter adapter;

    public BoxofficeIndicatorDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.view_boxoffice_indicator, null);
        // The width is the full screen width. The height is the offset_507px dimension, scaled by
        // AutoUtils to the screen's height ratio.
        setContentView(v, new ViewGroup.LayoutParams((int) FrameConstant.SCREEN_WIDTH,
            AutoUtils.getPercentHeightSize((int) FrameApplication.getInstance().getResources().getDimension(R
                .dimen.offset_507px))));
        v.findViewById(R.id.layout);
        cancelBtn = (TextView) v.findViewById(R.id.cancel_btn);
        okBtn = (TextView) v.findViewById(R.id.ok_btn);
        recyclerView = (RecyclerView) v.findViewById(R.id.indicatorRecycler);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(mGridLayoutManager);
        indicatorTips = (TextView) v.findViewById(R.id.indicatorTips);
        cancelBtn.setText(FrameApplication.getInstance().getString(R.string.dialog_date_picker_cancel));
        okBtn.setText(FrameApplication.getInstance().getString(R.string.str_ok));
        indicatorTips.setText(FrameApplication.getInstance().getString(R.string.boxoffice_indicator_more_tips));
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        // Pushes the window down by the screen height. onWindowAttributesChanged then applies the
        // edited attributes to the window.
        lp.y = (int) FrameConstant.SCREEN_HEIGHT; // 新位置Y坐标
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(false); // 点击Dialog外部区域不关闭Dialog

        //初始化数据集合
        List<String> indicatorList = Arrays.asList(FrameApplication.getInstance().getApplicationContext()
            .getResources().getStringArray(R.array.boxoffice_indicator));
        // The adapter owns the selection state. The OK handler reads it back through
        // getSelectIndicatorList.
        adapter = new BoxofficeIndicatorAdapter(getContext(), indicatorList);
        recyclerView.setAdapter(adapter);
    }

    private IIndicatorSelectListener listener;

    /**
     * The click handlers capture the parameter, not the field. If the buttons do not exist yet, no
     * handler is attached, and later calls are the only way to wire them.
     */
    public void setListener(final IIndicatorSelectListener listener) {
        this.listener = listener;
        if (okBtn != null) {
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback runs, so the listener sees it
                    // already closing.
                    dismiss();
                    listener.callBack(adapter.getSelectIndicatorList());
                }
            });
        }
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public interface IIndicatorSelectListener {
        public void callBack(ArrayList<Integer> indicatorPos);
    }

    /**
     * Builds a position-to-true map and hands it to the adapter. A null or empty list selects
     * positions 0 to 3. Duplicate positions collapse into one key, so [5, 2, 5] becomes {2, 5}. If
     * the adapter does not exist yet, the selection is dropped.
     */
    public void setSelectIndicatorList(ArrayList<Integer> indicatorPos) {
        TreeMap<Integer, Boolean> selectPos = new TreeMap<>();
        if (indicatorPos != null && indicatorPos.size() > 0) {
            for (int i = 0; i < indicatorPos.size(); i++) {
                selectPos.put(indicatorPos.get(i), true);
            }
        } else {
            for (int i = 0; i < 4; i++) {
                selectPos.put(i, true);
            }
        }
        if (adapter != null) {
            adapter.setSelectMap(selectPos);
        }
    }

}
