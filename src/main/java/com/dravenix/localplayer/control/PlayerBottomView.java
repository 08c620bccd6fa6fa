/*
 * Bottom control bar of the player, built from an inflated layout. It turns clicks, seek-bar drags
 * and the play toggle into OnPlayerBottomListener callbacks, and receives progress, duration and
 * definition updates from its owner to display. Seek-bar progress is treated as a percent of
 * mDuration (milliseconds), which is how seek positions and time labels are derived. While the
 * user drags, mTrackingTouch blocks outside progress updates so the thumb stays under the finger.
 * Raw seek-bar events are also forwarded to an optional second listener.
 */
package com.dravenix.localplayer.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dravenix.localplayer.R;
import com.dravenix.localplayer.bean.DefinitionItem;
import com.dravenix.localplayer.utils.TimeUtil;

public class PlayerBottomView extends FrameLayout implements View.OnClickListener {

  /**
   * Last seek-bar progress, in percent, taken from incoming updates or from the user's drag.
   */
  private long mCurrentPosition;
  /**
   * True between start and stop of a user drag; setProgressAndTime ignores updates while it is
   * set.
   */
  private boolean mTrackingTouch;
  private ToggleButton mPlayTb;
  private ImageView mNextIv;
  private SeekBar mSeekBar;
  private TextView mHPositionTv;
  private ImageView mVScreenSwitchIv;
  private TextView mDefinitionTv;
  private TextView mSectionTv;
  private LinearLayout mVTimell;
  private TextView mVPositionTv;
  private TextView mDurationTagTv;
  private TextView mHDurationTv;
  private TextView mVDurationTv;
  private OnPlayerBottomListener mOnPlayerBottomListener;
  /**
   * Optional second receiver of every raw seek-bar event, called after this view's own handling.
   */
  private SeekBar.OnSeekBarChangeListener mSeekBarListener;
  private DefinitionItem mCurrentDefinition;
  /**
   * Total length in milliseconds; 0 until setDuration is called, which disables the drag time
   * label.
   */
  private int mDuration;
  /**
   * Checked means paused: checking calls onPause and unchecking calls onPlay. setPlayStatus
   * detaches this listener so programmatic changes do not echo back.
   */
  private CompoundButton.OnCheckedChangeListener mOnCheckChangeListener =
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          if (mPlayTb.isChecked() != isChecked) {
            mPlayTb.setChecked(isChecked);
          }
          if (isChecked) {
            mOnPlayerBottomListener.onPause();
          } else {
            mOnPlayerBottomListener.onPlay();
          }
        }
      };
  private Context mContext;

  public PlayerBottomView(Context context) {
    super(context);
    this.mContext = context;
    init();
  }

  public PlayerBottomView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.mContext = context;
    init();
  }

  public PlayerBottomView(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.mContext = context;
    init();
  }

  /**
   * Inflation must come before view lookup and listener wiring; the bar starts in the full-screen
   * arrangement.
   */
  private void init() {
    LayoutInflater.from(mContext).inflate(R.layout.video_layout_player_bottom, this);
    initViews();
    initListeners();
    setFullScreen(true);
  }

  private void initViews() {
    mPlayTb = (ToggleButton) findViewById(R.id.video_layout_player_bottom_play_iv);
    mNextIv = (ImageView) findViewById(R.id.video_layout_player_bottom_next_iv);
    mSeekBar = (SeekBar) findViewById(R.id.video_layout_player_bottom_seek_sb);
    mVScreenSwitchIv = (ImageView) findViewById(R.id.video_layout_player_bottom_screen_switch_iv);
    mVTimell = (LinearLayout) findViewById(R.id.video_layout_player_bottom_time_vertical_ll);
    mVPositionTv = (TextView) findViewById(R.id.video_layout_player_bottom_time_vertical_tv);
    mVDurationTv = (TextView) findViewById(R.id.video_layout_player_bottom_duration_vertical_tv);
    mHPositionTv = (TextView) findViewById(R.id.video_layout_player_bottom_time_horizon_tv);
    mDurationTagTv = (TextView) findViewById(R.id.video_layout_player_bottom_duration_tag_tv);
    mHDurationTv = (TextView) findViewById(R.id.video_layout_player_bottom_duration_tv);
    mSectionTv = (TextView) findViewById(R.id.view_player_bottom_section_tv);
    mDefinitionTv = (TextView) findViewById(R.id.view_player_bottom_definition_tv);
  }

  private void initListeners() {
    mNextIv.setOnClickListener(this);
    mVScreenSwitchIv.setOnClickListener(this);
    // mOnSeekBarChangeListener is declared further down but is already set here, because field
    // initializers run before the constructor body calls init.
    mSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
    mDefinitionTv.setOnClickListener(this);
    mSectionTv.setOnClickListener(this);
    mPlayTb.setOnCheckedChangeListener(mOnCheckChangeListener);
  }

  @Override
  public void onClick(View view) {
    if (view.equals(mNextIv)) {
      if (mOnPlayerBottomListener != null) {
        mOnPlayerBottomListener.onNextClick();
      }
    } else if (view.equals(mVScreenSwitchIv)) {
      if (mOnPlayerBottomListener != null) {
        mOnPlayerBottomListener.onHScreenSwitchClick();
      }
    } else if (view.equals(mDefinitionTv)) {
      if (mOnPlayerBottomListener != null) {
        mOnPlayerBottomListener.onDefinitionClick();
      }
    } else if (view.equals(mSectionTv)) {
      if (mOnPlayerBottomListener != null) {
        mOnPlayerBottomListener.onSectionClick();
      }
    }
  }

  /**
   * Converts a percent to seconds. For example, pos 50 with mDuration 120000 gives
   * 50*120000/1000/100 = 60 seconds; the long product avoids int overflow.
   */
  private void updateSeekProgress(long pos) {
    if (mDuration > 0) {
      //进度为百分比，时长单位为毫秒
      String time = TimeUtil.formatPlayTime(
          (int) (pos * mDuration / 1000 / 100), true);
      mHPositionTv.setText(time);
      mVPositionTv.setText(time);
    }
  }

  public interface OnPlayerBottomListener {
    void onPlay();

    void onPause();

    void onNextClick();

    void onHScreenSwitchClick();

    void onSectionClick();

    void onSeekBarChange(int duration);

    void onDefinitionClick();
  }

  public void setOnPlayerBottomListener(OnPlayerBottomListener onPlayerBottomListener) {
    this.mOnPlayerBottomListener = onPlayerBottomListener;
  }

  public void setSeekBarChangeListener(SeekBar.OnSeekBarChangeListener seekBarListener) {
    this.mSeekBarListener = seekBarListener;
  }

  /**
   * True shows the horizontal time row and the definition button; false shows the vertical time
   * block and the screen switch button.
   */
  public void setFullScreen(boolean isFullScreen) {
    if (isFullScreen) {
      mVTimell.setVisibility(GONE);
      mVScreenSwitchIv.setVisibility(GONE);
      mHPositionTv.setVisibility(VISIBLE);
      mDurationTagTv.setVisibility(VISIBLE);
      mHDurationTv.setVisibility(VISIBLE);
      mDefinitionTv.setVisibility(VISIBLE);
    } else {
      mVTimell.setVisibility(VISIBLE);
      mVScreenSwitchIv.setVisibility(VISIBLE);
      mHPositionTv.setVisibility(GONE);
      mDurationTagTv.setVisibility(GONE);
      mHDurationTv.setVisibility(GONE);
      mDefinitionTv.setVisibility(GONE);
    }
  }

  /**
   * The text is set through post, and the field is read when the runnable runs, so the latest item
   * wins. A null item leaves the old text.
   */
  public void setCurrentDefinition(DefinitionItem currentDefinition) {
    this.mCurrentDefinition = currentDefinition;
    if (mCurrentDefinition != null) {
      mDefinitionTv.post(new Runnable() {
        @Override
        public void run() {
          mDefinitionTv.setText(mCurrentDefinition.title);
        }
      });
    }
  }

  public void setControlEnable(boolean enable) {
    mPlayTb.setEnabled(enable);
    mNextIv.setEnabled(enable);
    mSeekBar.setEnabled(enable);
    mDefinitionTv.setEnabled(enable);
    mSectionTv.setEnabled(enable);
  }

  /**
   * Integer division to whole seconds, so 90500 ms shows as 90 seconds.
   */
  public void setDuration(int duration) {
    this.mDuration = duration;
    mHDurationTv.setText(TimeUtil.formatPlayTime(mDuration / 1000, true));
    mVDurationTv.setText(TimeUtil.formatPlayTime(mDuration / 1000, true));
  }

  public void resetProgressAndTime() {
    mSeekBar.setProgress(0);
    mSeekBar.setSecondaryProgress(0);
    updateSeekProgress(0);
  }

  /**
   * pos is seek-bar percent and position is the elapsed time in ms. During a drag nothing changes.
   * Negative pos is clamped to 0, and a buffer above 94 is shown as full, so 95 becomes 100.
   */
  public void setProgressAndTime(int pos, int buffPercent, int position, int duration) {
    if (pos < 0) {
      pos = 0;
    }
    if (!mTrackingTouch) {
      this.mCurrentPosition = pos;
      String time = TimeUtil.formatPlayTime(position / 1000, true);
      mHPositionTv.setText(time);
      mVPositionTv.setText(time);

      mSeekBar.setProgress(pos);
      //缓冲接近完成时直接显示满
      if (buffPercent > 94) {
        buffPercent = 100;
      }
      mSeekBar.setSecondaryProgress(buffPercent);
    }
  }

  /**
   * Clamps negative values to 0. Unlike setProgressAndTime, this applies even during a drag.
   */
  public void setProgress(int progress) {
    if (progress < 0) {
      progress = 0;
    }
    mSeekBar.setProgress(progress);
  }

  /**
   * The toggle is checked when not playing. Detaching the listener around setChecked prevents
   * onPlay or onPause from firing for a state the caller already knows.
   */
  public void setPlayStatus(boolean isPlaying) {
    mPlayTb.setOnCheckedChangeListener(null);
    mPlayTb.setChecked(!isPlaying);
    mPlayTb.setOnCheckedChangeListener(mOnCheckChangeListener);
  }

  public ImageView getFullscreenButton(){
    return mVScreenSwitchIv;
  }

  /**
   * Internal seek-bar handler: it updates the time labels live during a user drag and forwards
   * every event to mSeekBarListener.
   */
  private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener =
      new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          // Both flags are needed, so that changes made by setProgress calls during a drag do not
          // overwrite mCurrentPosition.
          if (fromUser && mTrackingTouch) {
            //计算播放位置
            mCurrentPosition = progress;
            updateSeekProgress(mCurrentPosition);
          }
          if (mSeekBarListener != null) {
            mSeekBarListener.onProgressChanged(seekBar, progress, fromUser);
          }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
          mTrackingTouch = true;
          if (mSeekBarListener != null) {
            mSeekBarListener.onStartTrackingTouch(seekBar);
          }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
          mTrackingTouch = false;
          if (mOnPlayerBottomListener != null) {
            mOnPlayerBottomListener.onSeekBarChange(
                (int) ((long) seekBar.getProgress() * mDuration / 100));
          }
          if (mSeekBarListener != null) {
            mSeekBarListener.onStopTrackingTouch(seekBar);
          }
        }
      };
}
