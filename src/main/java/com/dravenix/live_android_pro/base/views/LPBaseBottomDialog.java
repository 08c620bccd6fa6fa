/*
 * Provides a base DialogFragment shown as a bottom sheet. onCreate removes the title, and
 * onCreateView inflates the subclass layout and passes it to bindView before returning it.
 * onStart, once the dialog window exists, stretches it to full width, sizes it to its content,
 * pins it to the bottom and applies getDimAmount. show(FragmentManager) shows it under one fixed
 * tag.
 */
package com.dravenix.live_android_pro.base.views;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 从底部弹出的对话框基类：子类给出布局、背景暗度，并在 bindView 里绑定控件。
 */
public abstract class LPBaseBottomDialog extends DialogFragment {

    private static final String TAG = "lp_base_bottom_dialog";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, so it is set in onCreate; theme 0
        // keeps the default theme for that style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutRes(), container, false);
        bindView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Window attributes need the dialog's window, which exists by onStart; without it the
        // dialog keeps its default layout.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // ADJUST_RESIZE lets the keyboard push the bottom-aligned content up instead of covering
        // it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public abstract int getLayoutRes();

    public abstract void bindView(View view);

    public float getDimAmount() {
        // Default dim behind the sheet; subclasses override this for a darker or lighter backdrop.
        return 0.2f;
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }
}
