/*
 * Drives a search title bar found inside a given root view. The clear button empties the input,
 * the cancel text closes the hosting activity, and the keyboard's search action sends the typed
 * text to the listener. Everything is wired in the constructor, so the root must already contain
 * the three views.
 */
package com.dravenix.pro.cn.view;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.widgets.BaseTitleView;
import com.pridevik.frame.BaseActivity;

public class TitleOfSearchView extends BaseTitleView implements View.OnClickListener {

    private View                     root;
    private BaseActivity             context;
    private SearchTitleViewLActListener listener;

    private ImageView                btnCancel;
    private EditText                 etSearchContent;
    private TextView                 tvCancel;

    public TitleOfSearchView(BaseActivity context, View view, SearchTitleViewLActListener listener) {
        this.root = view;
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView() {
        btnCancel = (ImageView) root.findViewById(R.id.btn_cancel);
        etSearchContent = (EditText) root.findViewById(R.id.search_content);
        tvCancel = (TextView) root.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a search action with non-empty text and a listener is consumed by returning
                // true. Anything else returns false, so the default editor handling runs.
                if (etSearchContent.getEditableText().length() > 0 && EditorInfo.IME_ACTION_SEARCH == actionId
                        && null != listener) {
                    listener.onEvent(ActionType.TYPE_SEARCH, etSearchContent.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    public void clearFoucus() {
        if (etSearchContent != null) {
            etSearchContent.clearFocus();
        }

    }

    public String getEditTextConent() {
        return etSearchContent.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Clearing the text sends no listener event.
                etSearchContent.setText("");
                break;
            case R.id.tv_cancel:
                // Finishes the whole activity that was passed in, not just the title bar.
                context.finish();
                break;
        }
    }

    /**
     * Receives ActionType.TYPE_SEARCH with the entered text; in this class that is the only event
     * sent.
     */
    public interface SearchTitleViewLActListener {
        void onEvent(ActionType actionType, String content);
    }
}
