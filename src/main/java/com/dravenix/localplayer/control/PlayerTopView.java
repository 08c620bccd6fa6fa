/*
 * Top bar of the player overlay, holding a back button, an optional icon, a title and a share
 * button. Clicks on back and share are reported through OnTopViewListener. The other methods let
 * the owner change the text, icon and visibility, or reach the child views directly.
 */
package com.dravenix.localplayer.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.localplayer.R;

public class PlayerTopView extends FrameLayout implements View.OnClickListener {
  private ImageView mBackIv;
  private ImageView mIconIv;
  private TextView mTitleTv;
  private ImageView mShareIv;
  private OnTopViewListener mListener;
  private Context mContext;

  public PlayerTopView(Context context) {
    super(context);
    this.mContext = context;
    init();
  }

  public PlayerTopView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.mContext = context;
    init();
  }

  public PlayerTopView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.mContext = context;
    init();
  }

  /**
   * The layout must be inflated before initViews looks up its children.
   */
  private void init(){
    LayoutInflater.from(mContext).inflate(R.layout.video_layout_player_top,this);
    initViews();
  }

  /**
   * Only back and share get click handling; the icon and title are display-only.
   */
  private void initViews() {
    mBackIv = (ImageView) findViewById(R.id.video_layout_player_top_back_iv);
    mIconIv = (ImageView) findViewById(R.id.video_layout_player_top_icon_iv);
    mTitleTv = (TextView) findViewById(R.id.video_layout_player_top_content_tv);
    mShareIv = (ImageView) findViewById(R.id.video_layout_player_top_share_iv);
    mShareIv.setOnClickListener(this);
    mBackIv.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Identity checks route each click. Nothing is reported when no listener is set.
    if(v.equals(mBackIv)){
      if(mListener!=null){
        mListener.onBackClick();
      }
    }else if(v.equals(mShareIv)){
      if(mListener!=null){
        mListener.onShareClick();
      }
    }
  }

  /**
   * Package-private, so only classes in this package such as PlayerControlLayout can implement it.
   */
  interface OnTopViewListener {
    void onBackClick();
    void onShareClick();
  }

  public void setTitle(String title) {
    mTitleTv.setText(title);
  }

  /**
   * Also makes the icon visible, because it may be hidden by setIconAndContentVisible.
   */
  public void setIcon(int resIcon) {
    mIconIv.setVisibility(VISIBLE);
    mIconIv.setImageResource(resIcon);
  }

  public void setOnTopViewListener(OnTopViewListener listener) {
    this.mListener = listener;
  }

  public ImageView getIconIv() {
    return mIconIv;
  }

  public ImageView getShareIv() {
    return mShareIv;
  }

  public TextView getTitleTv() {
    return mTitleTv;
  }

  /**
   * Title and icon are shown or hidden together; GONE also frees their space in the bar.
   */
  public void setIconAndContentVisible(boolean visible) {
    if (visible) {
      mTitleTv.setVisibility(VISIBLE);
      mIconIv.setVisibility(VISIBLE);
    } else {
      mTitleTv.setVisibility(GONE);
      mIconIv.setVisibility(GONE);
    }
  }

  /**
   * GONE removes the share button's space instead of leaving a gap.
   */
  public void setShareVisible(boolean visible) {
    if (visible) {
      mShareIv.setVisibility(VISIBLE);
    } else {
      mShareIv.setVisibility(GONE);
    }
  }

}
