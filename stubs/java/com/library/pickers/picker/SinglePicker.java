// Stand-in for android-pickers' SinglePicker (not served): a dialog at the bottom of the screen
// with cancel and submit buttons over one wheel of items; turning the wheel reports the item,
// submit hands the picked item to the OnItemPickListener.
package com.library.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.library.pickers.common.LineConfig;
import com.library.pickers.listeners.OnItemPickListener;
import com.library.pickers.listeners.OnSingleWheelListener;

import java.util.ArrayList;
import java.util.List;

public class SinglePicker<T> {
    private final Activity activity;
    private final List<T> items = new ArrayList<>();
    private final Dialog dialog;
    private final TextView cancelButton;
    private final TextView submitButton;
    private final View topLine;
    private final NumberPicker wheel;
    private final TextView labelView;
    private OnItemPickListener<T> onItemPickListener;
    private OnSingleWheelListener onSingleWheelListener;
    private int selectedIndex;
    private boolean canLoop = true;
    private LineConfig lineConfig = new LineConfig();
    private float weightWidth;
    private boolean weightEnable;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        if (items != null) {
            this.items.addAll(items);
        }
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (15 * density);
        cancelButton = new TextView(activity);
        cancelButton.setText("取消");
        cancelButton.setPadding(pad, pad, pad, pad);
        submitButton = new TextView(activity);
        submitButton.setText("确定");
        submitButton.setPadding(pad, pad, pad, pad);
        bar.addView(cancelButton);
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submitButton);
        root.addView(bar);
        topLine = new View(activity);
        topLine.setBackgroundColor(Color.rgb(0xe3, 0xe5, 0xed));
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout wheelRow = new LinearLayout(activity);
        wheelRow.setGravity(Gravity.CENTER);
        wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheelRow.addView(wheel);
        labelView = new TextView(activity);
        wheelRow.addView(labelView);
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedIndex = newVal;
                if (onSingleWheelListener != null) {
                    onSingleWheelListener.onWheeled(newVal, textOf(newVal));
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemPickListener != null && selectedIndex < items.size()) {
                    onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
                }
            }
        });
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        refreshWheel();
    }

    private String textOf(int index) {
        return index < items.size() ? String.valueOf(items.get(index)) : "";
    }

    private void refreshWheel() {
        wheel.setDisplayedValues(null);
        if (items.isEmpty()) {
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setDisplayedValues(new String[]{""});
        } else {
            String[] values = new String[items.size()];
            for (int i = 0; i < values.length; i++) values[i] = textOf(i);
            wheel.setMinValue(0);
            wheel.setMaxValue(values.length - 1);
            wheel.setDisplayedValues(values);
        }
        wheel.setWrapSelectorWheel(canLoop);
        wheel.setValue(Math.min(selectedIndex, wheel.getMaxValue()));
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        wheel.setWrapSelectorWheel(canLoop);
    }

    /**
     * Only the stored LineConfig changes, and nothing here draws a divider from it, while
     * android-pickers draws the wheel's divider lines from this config.
     */
    public void setLineVisible(boolean visible) {
        lineConfig.setVisible(visible);
    }

    public void setLineConfig(LineConfig config) {
        if (config != null) {
            lineConfig = config;
        }
    }

    public void setShadowVisible(boolean visible) {
    }

    public void setWheelModeEnable(boolean enable) {
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    public void setWeightEnable(boolean enable) {
        weightEnable = enable;
    }

    /** The wheel's share of the dialog's width. */
    public void setWeightWidth(float weight) {
        weightWidth = weight;
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * weight);
        wheel.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The item text size, in px of the 720-wide design as the app gives it. */
    public void setTextSize(int size) {
        // Only the label's text changes, to half the given value in pixels, while android-pickers
        // uses this value to size the wheel's item text.
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size / 2f);
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < Math.max(1, items.size())) {
            selectedIndex = index;
            wheel.setValue(index);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public T getSelectedItem() {
        return selectedIndex < items.size() ? items.get(selectedIndex) : null;
    }

    /**
     * The colour is ignored here, while android-pickers paints the selected item's text with it.
     */
    public void setSelectedTextColor(int color) {
    }

    /**
     * The colour is ignored here, while android-pickers paints the other items' text with it.
     */
    public void setUnSelectedTextColor(int color) {
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    public void setTopLineHeight(int height) {
        topLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, height)));
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    public void setOnSingleWheelListener(OnSingleWheelListener listener) {
        onSingleWheelListener = listener;
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public TextView getSubmitButton() {
        return submitButton;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
