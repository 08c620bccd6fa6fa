/*
 * Custom FrameLayout that shows either a loading panel or an empty-state panel with an image, a
 * message and an optional button. Every constructor calls init, which inflates the layout into
 * this view, looks up its children and hides the loading panel. showProgress and showEmpty make
 * the whole view visible and show one panel while hiding the other, and hideView hides everything.
 * setEmpty fills in the empty panel and hides the loading panel, but leaves the view's own
 * visibility unchanged.
 */
package com.dravenix.emptyview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class EmptyView extends FrameLayout {
    private ImageView mImageView;
    private TextView mTextView;
    private Button mButton;
    private View progressLayout;
    private View emptyLayout;

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyView(Context context) {
        super(context);
        init();
    }


    private void init() {
        // Passing this as the root attaches the inflated children to this view, so the
        // findViewById calls below can find them; it must run before those lookups.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, this);
        mImageView = findViewById(R.id.layout_empty_pager_img);
        mButton = findViewById(R.id.layout_empty_pager_btn);
        mTextView = findViewById(R.id.layout_empty_pager_txt);
        emptyLayout = findViewById(R.id.layout_empty);
        progressLayout = findViewById(R.id.layout_progress);
        // The loading panel starts hidden until showProgress is called.
        progressLayout.setVisibility(GONE);
    }

    /**
     * 加载中
     */
    public void showProgress() {
        // The root is made visible too, because a previous hideView may have hidden it.
        this.setVisibility(VISIBLE);
        progressLayout.setVisibility(VISIBLE);
        emptyLayout.setVisibility(GONE);
    }

    /**
     * 显示空数据
     *
     * @param icon           图片 res id
     * @param content        显示内容
     * @param buttonText     按钮文字
     * @param onClickListener 按钮事件
     */
    public void setEmpty(int icon, String content, String buttonText, OnClickListener onClickListener) {
        // setEmpty does not touch this view's own visibility, so after hideView the caller still
        // needs showEmpty for the panel to appear.
        emptyLayout.setVisibility(VISIBLE);
        //图片
        setIcon(icon);
        showText();
        //文字
        setText(content);
        showButton();
        //是否显示按钮
        if (TextUtils.isEmpty(buttonText)) {
            hideButton();
            setButtonText("");
        } else {
            showButton();
            setButtonText(buttonText);
            setOnButtonClickListener(onClickListener);
        }
        // The loading panel is hidden last, so this call replaces any loading state that was on
        // screen.
        progressLayout.setVisibility(GONE);
    }

    /**
     * 显示空数据
     */
    public void showEmpty() {
        this.setVisibility(VISIBLE);
        progressLayout.setVisibility(GONE);
        emptyLayout.setVisibility(VISIBLE);
    }

    /**
     * 隐藏
     */
    public void hideView() {
        this.setVisibility(GONE);
    }

    public void setIcon(Drawable drawable) {
        mImageView.setImageDrawable(drawable);
    }

    public void setIcon(int res) {
        mImageView.setImageResource(res);
    }

    public void setIcon(Bitmap bitmap) {
        mImageView.setImageBitmap(bitmap);
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setImageViewVisible(int visible) {
        mImageView.setVisibility(visible);
    }

    public void setTextGravity(int textGravity) {
        mTextView.setGravity(textGravity);
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    /**
     * The int is a string resource id, not a number to display; the same holds for
     * setButtonText(int).
     */
    public void setText(int text) {
        mTextView.setText(text);
    }

    public void showText() {
        mTextView.setVisibility(VISIBLE);
    }

    public void hideText() {
        mTextView.setVisibility(GONE);
    }

    public void setButtonText(CharSequence text) {
        mButton.setText(text);
    }

    public void setButtonText(int text) {
        mButton.setText(text);
    }

    public void showButton() {
        mButton.setVisibility(VISIBLE);
    }

    public void hideButton() {
        mButton.setVisibility(GONE);
    }

    public void setButtonTextColor(int color) {
        mButton.setTextColor(color);
    }

    public void setButtonBackgroundDrawable(Drawable drawable) {
        mButton.setBackgroundDrawable(drawable);
    }

    public void setButtonBackgroundColor(int color) {
        mButton.setBackgroundColor(color);
    }

    public void setButtonBackgroundResource(int resource) {
        mButton.setBackgroundResource(resource);
    }

    public void setOnButtonClickListener(OnClickListener listener) {
        mButton.setOnClickListener(listener);
    }
}
