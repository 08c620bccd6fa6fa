/*
 * Drives a title bar whose views already exist inside a given root view. The constructor looks up
 * the bar's labels, icons and background, sends each click to an ITitleViewActionListener as an
 * ActionType, and sets visibility from a TitleType. After construction, setters change text,
 * icons, visibility and background alpha, while switchTitleType changes only the add and save
 * icons. Views are looked up only when rootView is non-null.
 */
package com.dravenix.pro.widgets;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.R;
import com.pridevik.frame.BaseActivity;

/**
 * 真实的头部实现view
 */
public class TitleOfNormalView extends BaseTitleView implements View.OnClickListener {

    private BaseActivity context;
    private View ivTitlebarBg;
    private TextView tvCompare;
    private TextView tvFilter;
    private TextView titleLabel;
    private TextView tvOther;
    private ImageView ivBack;
    private ImageView ivAdd;
    private ImageView ivLogoCenter;
    private ImageView ivShare;
    private ImageView ivInfo;
    private ImageView ivSave;
    private ImageView ivOther;
    private ImageView ivSearch;
    private View rootView;
    /**
     * While this is null, every click is ignored.
     */
    private ITitleViewActionListener listener;
    /**
     * Read once by dispTitleView during construction, and again by displayLogoByType after
     * switchTitleType.
     */
    private TitleType titleType;

    /**
     * initView must run before dispTitleView, because dispTitleView uses the views that initView
     * looks up without checking them; this means rootView must be non-null.
     */
    public TitleOfNormalView(BaseActivity context, View rootView, String titleName, TitleType titleType, ITitleViewActionListener actionListener) {
        this.context = context;
        this.rootView = rootView;
        this.listener = actionListener;
        this.titleType = titleType;
        initView(titleName);
        dispTitleView();
    }

    /**
     * Every listed id must exist in rootView's layout, because click listeners are attached
     * without null checks. A null or empty titleName gives an empty label.
     */
    private void initView(String titleName) {
        if (rootView != null) {
            ivTitlebarBg = rootView.findViewById(R.id.iv_titlebar_bg);
            ivBack = rootView.findViewById(R.id.iv_back);
            titleLabel = rootView.findViewById(R.id.title_label);
            ivLogoCenter = rootView.findViewById(R.id.iv_logo_center);
            ivAdd = rootView.findViewById(R.id.iv_add);
            ivOther = rootView.findViewById(R.id.iv_other);
            ivShare = rootView.findViewById(R.id.iv_share);
            ivInfo = rootView.findViewById(R.id.iv_info);
            tvCompare = rootView.findViewById(R.id.tv_compare);
            tvFilter = rootView.findViewById(R.id.tv_filter);
            ivSave = rootView.findViewById(R.id.iv_save);
            tvOther = rootView.findViewById(R.id.tv_other);
            ivSearch = rootView.findViewById(R.id.iv_search);


            ivBack.setOnClickListener(this);
            ivAdd.setOnClickListener(this);
            ivOther.setOnClickListener(this);
            ivShare.setOnClickListener(this);
            ivInfo.setOnClickListener(this);
            tvCompare.setOnClickListener(this);
            tvFilter.setOnClickListener(this);
            ivSave.setOnClickListener(this);
            tvOther.setOnClickListener(this);
            ivSearch.setOnClickListener(this);

            if (!TextUtils.isEmpty(titleName)) {
                titleLabel.setText(titleName);
            } else {
                titleLabel.setText("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Because of this early return, the listener checks inside each branch never find null.
        if (listener == null)
            return;
        // Maps the clicked view id to an ActionType. tv_other and iv_other both send TYPE_OTHER,
        // and any other id sends nothing.
        int i = v.getId();
        if (R.id.iv_back == i) {
            if (listener != null) {
                listener.onEvent(ActionType.TYPE_BACK);
            }
        } else if (R.id.iv_share == i) {
            if (listener != null) {
                listener.onEvent(ActionType.TYPE_SHARE);
            }
        } else if (R.id.iv_info == i) {
            if (listener != null) {
                listener.onEvent(ActionType.TYPE_INFO);
            }
        } else if (R.id.tv_compare == i) {
            if (listener != null) {
                listener.onEvent(ActionType.TYPE_COMPARE);
            }
        } else if (R.id.iv_add == i) {
            if (listener != null) {
                listener.onEvent(ActionType.TYPE_ADD);
            }
        } else if (R.id.tv_filter == i) {
            if (listener != null) {
                listener.onEvent(ActionType.TYPE_FILTER);
            }
        } else if (R.id.iv_save == i) {
            if (listener != null) {
                listener.onEvent(ActionType.TYPE_SAVE);
            }
        } else if (R.id.tv_other == i) {
            if (listener != null) {
                listener.onEvent(ActionType.TYPE_OTHER);
            }
        } else if (R.id.iv_other == i) {
            if (listener != null) {
                listener.onEvent(ActionType.TYPE_OTHER);
            }
        } else if (R.id.iv_search == i) {
            if (listener != null) {
                listener.onEvent(ActionType.TYPE_SEARCH);
            }
        }
    }

    /**
     * Each case changes only the views it names; all other views keep the visibility set in the
     * layout, and a TitleType with no case changes nothing. INVISIBLE hides the share icon but
     * keeps its space in the bar, while GONE removes the space as well.
     */
    private void dispTitleView() {
        switch (titleType) {
            case TITLE_BACK_TEXT:
                titleLabel.setVisibility(View.VISIBLE);
                ivLogoCenter.setVisibility(View.GONE);
                ivShare.setVisibility(View.INVISIBLE);
                break;
            case TITLE_BACK_LOGO:
                titleLabel.setVisibility(View.GONE);
                ivShare.setVisibility(View.INVISIBLE);
                break;
            case TITLE_BACK_INFO_SHARE:
                titleLabel.setVisibility(View.GONE);
                ivLogoCenter.setVisibility(View.VISIBLE);
                break;
            case TITLE_BACK_LOGO_SHARE:
                titleLabel.setVisibility(View.GONE);
                ivAdd.setVisibility(View.GONE);
                break;
            case TITLE_BACK_LOGO_INFO:
                ivShare.setVisibility(View.GONE);
                ivInfo.setVisibility(View.VISIBLE);
                break;
            case TITLE_BACK_LOGO_SHARE_COMPARE:
                tvCompare.setVisibility(View.VISIBLE);
                break;
            case TITLE_BACK_TEXT_SHARE_COMPARE:
                tvCompare.setVisibility(View.VISIBLE);
                titleLabel.setVisibility(View.VISIBLE);
                ivLogoCenter.setVisibility(View.GONE);
                break;
            case TITLE_BACK_LOGO_ADD_SHARE:
                ivAdd.setVisibility(View.VISIBLE);
                break;
            case TITLE_BACK_TEXT_FILTER:
                titleLabel.setVisibility(View.VISIBLE);
                ivLogoCenter.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                tvFilter.setVisibility(View.VISIBLE);
                break;
            case TITLE_BACK_TEXT_ADD:
                titleLabel.setVisibility(View.VISIBLE);
                ivLogoCenter.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                ivAdd.setVisibility(View.VISIBLE);
                break;
            case TITLE_BACK_TEXT_SAVE:
                titleLabel.setVisibility(View.VISIBLE);
                ivLogoCenter.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                ivSave.setVisibility(View.VISIBLE);
                break;
            case TITLE_BACK_TEXT_OTHER:
                titleLabel.setVisibility(View.VISIBLE);
                ivLogoCenter.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                tvOther.setVisibility(View.VISIBLE);
                break;
            case TITLE_BACK_TEXT_OTHER_IMAGE:
                titleLabel.setVisibility(View.VISIBLE);
                ivLogoCenter.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                ivAdd.setVisibility(View.GONE);
                ivOther.setVisibility(View.VISIBLE);
                break;
            // The braces only group this case's statements; the break that follows still ends the
            // case.
            case TITLE_BACK_TEXT_SEARCH_OTHER_IMAGE: {
                titleLabel.setVisibility(View.VISIBLE);
                ivLogoCenter.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                ivSearch.setVisibility(View.VISIBLE);
                ivOther.setVisibility(View.VISIBLE);
            }
            break;
            case TITLE_BACK_LOGO_SEARCH_SHARE:
                ivSearch.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * A null or empty text clears the label instead of leaving the old text.
     */
    public void setOtherText(String text) {
        if (tvOther != null) {
            if (TextUtils.isEmpty(text)) {
                tvOther.setText("");
            } else {
                tvOther.setText(text);
            }
        }
    }

    /**
     * Sets ivOther's image content rather than its background; type must be a drawable resource
     * id.
     */
    public void setOtherImageViewBackground(int type) {
        if (ivOther != null) {
            ivOther.setImageResource(type);
        }
    }

    /**
     * Works like the title handling in initView: a null or empty name shows an empty label.
     * Nothing happens if the bar was built without a root view.
     */
    public void setTitleLabel(String labelName) {
        if (titleLabel != null) {
            if (!TextUtils.isEmpty(labelName)) {
                titleLabel.setText(labelName);
            } else {
                titleLabel.setText("");
            }
        }
    }

    /**
     * true makes the label VISIBLE and false makes it GONE; the same mapping holds for the logo,
     * share and compare setters below.
     */
    public void setTitleVisibility(boolean isGone) {
        if (titleLabel != null) {
            titleLabel.setVisibility(isGone ? View.VISIBLE : View.GONE);
        }
    }

    public void setLogoVisibility(boolean isGone) {
        if (ivLogoCenter != null) {
            ivLogoCenter.setVisibility(isGone ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * View alpha cannot be set below API 11, so the method returns early there. It also skips when
     * the value already matches the current alpha. Values under 0.5 snap to 0, so the background
     * stays clear until half way, and values above 1 are capped. For example, 0.3 gives 0, 0.7
     * stays 0.7 and 1.4 gives 1. Unlike the other setters, it needs ivTitlebarBg to be non-null.
     */
    public void setAlpha(float alpha) {
        if (Build.VERSION.SDK_INT < 11) {
            return;
        }
        if (ivTitlebarBg.getAlpha() == alpha) {
            return;
        }
        if (alpha < 0.5f) {
            alpha = 0.0f;
        }
        ivTitlebarBg.setAlpha(alpha > 1 ? 1 : alpha);
    }

    /**
     * color is a packed ARGB value, not a color resource id.
     */
    public void setTitleBackGroundColor(int color) {
        if (ivTitlebarBg != null) {
            ivTitlebarBg.setBackgroundColor(color);
        }
    }

    public void setShareIconVisibility(boolean isGone) {
        if (ivShare != null) {
            ivShare.setVisibility(isGone ? View.VISIBLE : View.GONE);
        }

    }

    public void setCompareTextVisibility(boolean isGone) {
        if (tvCompare != null) {
            tvCompare.setVisibility(isGone ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only the add and save icons follow the new type; every other view keeps the state set by
     * dispTitleView.
     */
    public void switchTitleType(TitleType titleType) {
        this.titleType = titleType;
        displayLogoByType();
    }

    /**
     * Handles three types and keeps exactly one of the add and save icons, or neither, visible.
     * Any other type changes nothing.
     */
    private void displayLogoByType() {
        switch (titleType) {
            case TITLE_BACK_TEXT:
                ivAdd.setVisibility(View.GONE);
                ivSave.setVisibility(View.GONE);
                break;
            case TITLE_BACK_TEXT_ADD:
                ivAdd.setVisibility(View.VISIBLE);
                ivSave.setVisibility(View.GONE);
                break;
            case TITLE_BACK_TEXT_SAVE:
                ivSave.setVisibility(View.VISIBLE);
                ivAdd.setVisibility(View.GONE);
                break;
        }
    }

}
