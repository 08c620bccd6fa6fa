/*
 * Overlay that combines a top bar, a bottom bar and a screen-lock toggle. It relays their events
 * to one onControlListener and passes display updates down to the bottom bar. show makes the
 * overlay visible and arms mHideRunnable to hide it after SHOW_DURATION; dragging the seek bar
 * cancels that timer and re-arms it when the drag ends. The lock toggle also fixes the hosting
 * Activity's orientation and, while checked, keeps the top and bottom bars hidden.
 */
package com.dravenix.localplayer.control;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.dravenix.localplayer.R;
import com.dravenix.localplayer.bean.DefinitionItem;

public class PlayerControlLayout extends FrameLayout {
  /**
   * Milliseconds the overlay stays visible after show or after a seek drag ends.
   */
  private static final int SHOW_DURATION = 3500;

  private PlayerTopView mTopLayout;
  private PlayerBottomView mBottomLayout;
  private ToggleButton mScreenLockTb;
  private onControlListener mListener;
  private Runnable mHideRunnable = new Runnable() {
    @Override
    public void run() {
      hide();
    }
  };

  public PlayerControlLayout(Context context) {
    super(context);
    init();
  }

  public PlayerControlLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public PlayerControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Inflates the layout into this view before looking up the child bars.
   */
  public void init() {
    LayoutInflater.from(getContext()).inflate(R.layout.video_layout_player_control, this);
    initView();
  }

  private void initView() {
    mTopLayout = (PlayerTopView) findViewById(R.id.video_layout_player_control_top_layout);
    mBottomLayout = (PlayerBottomView) findViewById(R.id.video_layout_player_control_bottom_layout);
    mScreenLockTb = (ToggleButton) findViewById(R.id.video_layout_player_control_h_lock_tb);
    initListeners();
  }

  private void initListeners() {

    // show runs first so the overlay reappears and the bars update for the new lock state. The
    // context must be an Activity, because it is cast to request an orientation.
    mScreenLockTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        show();
        mListener.onLock(isChecked);

        final Activity activity = (Activity) getContext();
        if (isChecked) {
          // Locked: below API 18 this uses sensor landscape; from 18 it uses
          // SCREEN_ORIENTATION_LOCKED, which keeps the current orientation. Unlocking returns to
          // sensor landscape.
          if (Build.VERSION.SDK_INT < 18) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
          } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
          }
        } else {
          activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
      }
    });

    mTopLayout.setOnTopViewListener(new PlayerTopView.OnTopViewListener() {
      @Override
      public void onBackClick() {
        if (mListener != null) {
          mListener.onBack();
        }
      }

      @Override
      public void onShareClick() {
        if (mListener != null) {
          mListener.onShare();
        }
      }
    });

    // Only start and stop matter here: they keep the overlay visible for the whole drag.
    mBottomLayout.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
        //拖动时保持显示
        removeCallbacks(mHideRunnable);
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        //拖动结束后延时隐藏
        postDelayed(mHideRunnable, SHOW_DURATION);
      }
    });

    // Relays every bottom-bar event to mListener, skipping it when no listener is set.
    mBottomLayout.setOnPlayerBottomListener(new PlayerBottomView.OnPlayerBottomListener() {
      @Override
      public void onPlay() {
        if (mListener != null) {
          mListener.onPlay();
        }
      }

      @Override
      public void onPause() {
        if (mListener != null) {
          mListener.onPause();
        }
      }

      @Override
      public void onNextClick() {
        if (mListener != null) {
          mListener.onNextClick();
        }
      }

      @Override
      public void onHScreenSwitchClick() {
        if (mListener != null) {
          mListener.onHScreenSwitchClick();
        }
      }

      @Override
      public void onSectionClick() {
        if (mListener != null) {
          mListener.onSectionClick();
        }
      }

      @Override
      public void onSeekBarChange(int duration) {
        if (mListener != null) {
          mListener.onSeekBarChange(duration);
        }
      }

      @Override
      public void onDefinitionClick() {
        if (mListener != null) {
          mListener.onDefinitionClick();
        }
      }
    });
  }

  public interface onControlListener {
    void onPlay();

    void onPause();

    void onNextClick();

    void onHScreenSwitchClick();

    void onShare();

    void onDefinitionClick();

    void onSectionClick();

    void onSeekBarChange(int duration);

    void onBack();

    void onLock(boolean isChecked);
  }

  public void setControllerListener(onControlListener listener) {
    this.mListener = listener;
  }

  public void setControlEnable(boolean enable) {
    mBottomLayout.setControlEnable(enable);
  }

  /**
   * Checks only this view's own visibility; the framework version also requires every ancestor to
   * be visible.
   */
  @Override
  public boolean isShown() {
    return getVisibility() == VISIBLE;
  }

  public boolean isLockScreen(){
    return mScreenLockTb.isChecked();
  }

  /**
   * INVISIBLE keeps the overlay's layout space, and removing the timer avoids a redundant later
   * hide.
   */
  public void hide() {
    removeCallbacks(mHideRunnable);
    setVisibility(INVISIBLE);
  }

  /**
   * When locked, only the lock toggle stays visible. Removing before posting keeps a single
   * pending hide, so repeated taps extend visibility to 3.5 s after the last one.
   */
  public void show() {
    if (mScreenLockTb.isChecked()) {
      mTopLayout.setVisibility(GONE);
      mBottomLayout.setVisibility(GONE);
    } else {
      mTopLayout.setVisibility(VISIBLE);
      mBottomLayout.setVisibility(VISIBLE);
    }
    setVisibility(VISIBLE);
    removeCallbacks(mHideRunnable);
    postDelayed(mHideRunnable, SHOW_DURATION);
  }

  /**
   * The lock toggle is offered only in full-screen mode.
   */
  public void setFullScreen(boolean isFullScreen) {
    mBottomLayout.setFullScreen(isFullScreen);
    if (isFullScreen) {
      mScreenLockTb.setVisibility(VISIBLE);
    } else {
      mScreenLockTb.setVisibility(GONE);
    }
  }

  public void setTitle(String title) {
    mTopLayout.setTitle(title);

  }

  public void setIcon(int resIcon) {
    mTopLayout.setIcon(resIcon);
  }

  public ImageView getFullscreenButton() {
    return mBottomLayout.getFullscreenButton();
  }

  public void setCurrentDefinition(DefinitionItem definitionItem) {
    mBottomLayout.setCurrentDefinition(definitionItem);
  }

  public void setDuration(int duration) {
    mBottomLayout.setDuration(duration);
  }

  public void resetProgressAndTime() {
    mBottomLayout.resetProgressAndTime();
  }

  public void setPlayStatus(boolean playing) {
    mBottomLayout.setPlayStatus(playing);
  }

  /**
   * progress and secondProgress are percents, and currentTime is in milliseconds; see
   * PlayerBottomView.setProgressAndTime.
   */
  public void setProgressAndTime(int progress, int secondProgress, int currentTime,
      int totalTime) {
    mBottomLayout.setProgressAndTime(progress, secondProgress, currentTime, totalTime);
  }

  public void setProgress(int progress) {
    mBottomLayout.setProgress(progress);
  }
}
