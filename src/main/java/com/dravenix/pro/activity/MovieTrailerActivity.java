/*
 * Plays a video from intent-supplied addresses in a full-screen view, choosing between a standard
 * and a high-quality source and overlaying top and bottom control bars. Quality is decided in
 * onInitVariable from a cached choice or the network type; onInitView may then ask the user on a
 * non-wifi network before calling playVideo. Once the player is prepared, a Timer posts message 1
 * to mHandler each second to refresh the time label and seek bar on the handler's thread, and
 * hideRunnable hides the bars after HIDE_TIME. Touch gestures on the right half adjust music
 * volume, and ValueReceiver keeps the volume bar in step with system volume. onPause stores the
 * position and paused state, which onPrepared reads back to resume.
 */
package com.dravenix.pro.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravenix.R;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.video.FullScreenVideoView;
import com.dravenix.pro.video.LightnessController;
import com.dravenix.pro.widgets.CustomDialog;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.CacheManager;
import com.pridevik.managers.LogManager;
import com.pridevik.net.NetUtils;
import com.pridevik.utils.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class MovieTrailerActivity extends BaseActivity {
    private TextView video_title;  

    private ImageView video_back;  

    /**
     * True when the video was paused as the activity paused; onPrepared then keeps it paused
     * instead of starting it.
     */
    private boolean backgroundStatus;  

    private View mTopView;  

    private View mBottomView;

    private ImageView video_backward;  

    private ImageView video_forward;  

    private ImageView mPlay;  

    private SeekBar mSeekBar;  

    private SeekBar mVolumSeekBar;  

    private TextView mPlayTime;  

    private TextView mDurationTime;  

    private String title;  

    private FullScreenVideoView mVideo; 
    private String path = null;
    private String highQualityPath = null;

    /**
     * Position in milliseconds saved in onPause; onPrepared seeks to it when it is not zero.
     */
    private int playTime;

    private AudioManager mAudioManager; 

    private ValueReceiver receiver; 

    /**
     * Screen size in pixels, used as the divisor that turns a pixel distance into a seek or volume
     * step; onConfigurationChanged refreshes it.
     */
    private float width; 
    private float height; 

    /**
     * Last touch point handled by ACTION_MOVE; it advances only when a move passes threshold, so
     * small moves add up until they count.
     */
    private float mLastMotionX; 
    private float mLastMotionY; 

    /**
     * Touch-down point, compared on ACTION_UP to tell a tap from a drag.
     */
    private int startX; 
    private int startY; 

    /**
     * Distance in pixels (18dp) a finger must move before it counts as a drag rather than a tap.
     */
    private int threshold; 

    /**
     * Screen brightness read at setup and restored in onPause.
     */
    private int orginalLight;

    /**
     * Delay in milliseconds before the control bars hide themselves.
     */
    private final static int HIDE_TIME = 5000; 

    /**
     * Cache keys: the first holds the stored quality choice as a decimal string, the second marks
     * that the non-wifi quality prompt was accepted.
     */
    private final static String VIDEO_QUALITY_SELECTION = "video_quality_selection";
    private final static String VIDEO_QUALITY_SELECTION_DLG_SHOW = "show_video_quality_dlg";
    private final static long VIDEO_QUALITY_SAVE_TIME = 10392289280L;
    
    private boolean userSelected = false;
    /**
     * Quality in use: 0 plays path, 1 plays highQualityPath.
     */
    private int userSelection = 0;

    /**
     * Drives the one-second progress refresh; onPrepared replaces it and onDestroy cancels it.
     */
    private Timer mTimer;
    
    @Override
    protected void onInitVariable() {
    	userSelected = false;
    	// A cached value is parsed as an int, so anything other than a decimal string such as "1"
    	// throws here.
    	Object obj = CacheManager.getInstance().getFileCache(VIDEO_QUALITY_SELECTION);
    	if(obj==null) {
    		String network = NetUtils.getNetworkType(this);
    		//wifi环境默认为高清
    		if(network.equalsIgnoreCase("wifi")) {
    			userSelection = 1;
    		} else {
    			userSelection = 0;
    		}
    	} else {
    		userSelection = Integer.valueOf(((String)obj));
    	}
    	
        path = getIntent().getStringExtra("movie_trailer");
        highQualityPath = getIntent().getStringExtra("video_high_quality_url");
        LogManager.d("checkVideo", "video path:"+path+", high path:"+highQualityPath);
        // Without a high-quality address, choice 1 has nothing to play, so this forces standard
        // quality whatever was cached or chosen by network.
        if(TextUtils.isEmpty(highQualityPath)){
        	userSelection = 0;
        }
        title = getIntent().getStringExtra("movie_name");
        // The result stays RESULT_CANCELED, since nothing in this class sets another result.
        setResult(RESULT_CANCELED);
        if (path == null || path.trim().length() == 0) {
        	// The error dialog only offers a button that finishes the activity; setup still goes
        	// on behind it.
        	showErrorDialog();
        }
        if (title == null || title.trim().length() == 0) {
            title = "";
        }
    }

    @Override
    protected void onInitView(Bundle arg0) {
        setContentView(R.layout.act_movie_trailer);
        mTopView = findViewById(R.id.top_layout);
        video_title = (TextView) findViewById(R.id.video_title);
        video_back = (ImageView) findViewById(R.id.video_back);
        video_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBottomView = findViewById(R.id.bottom_layout);
        video_backward = (ImageView) findViewById(R.id.video_backward);
        video_backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Each button press seeks by the share of the video that 100 pixels make of the
                // screen width; see backward.
                backward(100);
            }
        });
        mPlay = (ImageView) findViewById(R.id.video_play);
        mPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mVideo.isPlaying()) {
                    mVideo.pause();
                    mPlay.setImageResource(R.mipmap.video_play);
                } else {
                    mVideo.start();
                    mPlay.setImageResource(R.mipmap.video_pause);
                }
            }
        });
        video_forward = (ImageView) findViewById(R.id.video_forward);
        video_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                forward(100);
            }
        });
        mVolumSeekBar = (SeekBar) findViewById(R.id.video_volum_seekbar);
        mVideo = (FullScreenVideoView) findViewById(R.id.videoview);
        video_title.setText(title);
        // The loading dialog stays until onPrepared dismisses it, or onDestroy if the video never
        // prepares.
        DialogUtils.showLoadingDialog(this, false);
        mPlayTime = (TextView) findViewById(R.id.play_time);
        mDurationTime = (TextView) findViewById(R.id.total_time);
        mSeekBar = (SeekBar) findViewById(R.id.seekbar);
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        width = ScreenUtils.getScreenWidth(this);
        height = ScreenUtils.getScreenHeight(this);
        //设置区域
        threshold = ScreenUtils.dip2px(this, 18.0f);

        orginalLight = LightnessController.getLightness(this);
        mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        mVolumSeekBar.setOnSeekBarChangeListener(mVolumSeekBarChangeListener);
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Maps the system volume onto the 0 to 100 bar: current 7 of max 15 gives 700 / 15 = 46.
        int index = (current * 100) / max;
        mVolumSeekBar.setProgress(index);
        
        String network = NetUtils.getNetworkType(this);
        Object obj = CacheManager.getInstance().getFileCache(VIDEO_QUALITY_SELECTION_DLG_SHOW);
        // The prompt appears only when high quality is selected, the network is not wifi and the
        // prompt was not accepted before; otherwise playback starts at once with the current
        // choice.
        if(userSelection!=0 && !network.equalsIgnoreCase("wifi") && obj==null) {
	        // 非wifi环境下需弹框
			final CustomDialog dlg = new CustomDialog(this, 3);
			dlg.setBtnCancelListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Declining switches to standard quality for this run only and stores nothing,
					// so the prompt can come back next time.
					dlg.dismiss();
					userSelection = 0;
        	        playVideo(userSelection);
				}
			});
			dlg.setBtnOKListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dlg.dismiss();
					userSelection = 1;
					// Accepting records the marker for VIDEO_QUALITY_SAVE_TIME so the prompt is
					// skipped while the cache entry lasts.
					CacheManager.getInstance().putFileCache(VIDEO_QUALITY_SELECTION_DLG_SHOW, "yes",VIDEO_QUALITY_SAVE_TIME);
        	        playVideo(userSelection);
				}
			});
			dlg.show();
			dlg.setLabels("切换", "不差钱");
			dlg.setLargeText("您现在没有打开wifi，播放高清视频会消耗较多流量，是否切换到标清");
        } else {
	        playVideo(userSelection);
        }
        
        
        // Listens for system volume changes so the volume bar follows hardware keys; onStop
        // unregisters it and onStart registers a new one only when receiver is null, which keeps
        // one registration at a time.
        receiver = new ValueReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(receiver, filter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // width and height feed backward, forward, volumeUp and volumeDown, so these values set
        // how far a given gesture or button press moves.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            height = ScreenUtils.getScreenWidth(this);
            width = ScreenUtils.getScreenHeight(this);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = ScreenUtils.getScreenWidth(this);
            height = ScreenUtils.getScreenHeight(this);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideo != null) {
            playTime = mVideo.getCurrentPosition();
            // Read before the system stops playback, so it records whether the user had paused the
            // video.
            backgroundStatus = !mVideo.isPlaying();
        }
        //恢复亮度
        LightnessController.setLightness(this, orginalLight);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (receiver == null) {
            receiver = new ValueReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.media.VOLUME_CHANGED_ACTION");
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (receiver != null) {
            // Setting receiver to null afterwards lets onStart know it must register again.
            unregisterReceiver(receiver);
        }
        receiver = null;
    }

    /**
     * Converts a distance into a time step in proportion to the screen width: width 1080, duration
     * 120000 ms and delta 100 step back 100 / 1080 * 120000 = 11111 ms, clamped at 0; the seek bar
     * and time label are updated at once instead of waiting for the next timer tick.
     */
    private void backward(float delta) {
        int position = mVideo.getCurrentPosition();
        position -= (int) ((delta / width) * mVideo.getDuration());
        position = Math.max(position, 0);
        mVideo.seekTo(position);
        int i = position * 100 / mVideo.getDuration();
        mSeekBar.setProgress(i);
        mPlayTime.setText(formatTime(position));
    }

    /**
     * Mirror of backward, clamped at the duration so the seek never passes the end.
     */
    private void forward(float delta) {
        int position = mVideo.getCurrentPosition();
        position += (int) ((delta / width) * mVideo.getDuration());
        position = Math.min(position, mVideo.getDuration());
        mVideo.seekTo(position);
        int i = position * 100 / mVideo.getDuration();
        mSeekBar.setProgress(i);
        mPlayTime.setText(formatTime(position));
    }

    /**
     * Converts a vertical distance into volume steps at three full ranges per screen height:
     * height 1920, max 15 and delta 64 give 64 / 1920 * 15 * 3 = 1.5, truncated to 1 step, then
     * clamped at 0 and shown on the volume bar as a percentage.
     */
    private void volumeDown(float delta) {
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volume -= (int) ((delta / height) * max * 3);
        volume = Math.max(volume, 0);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        int index = (volume * 100) / max;
        mVolumSeekBar.setProgress(index);
    }

    /**
     * Mirror of volumeDown, clamped at the stream maximum.
     */
    private void volumeUp(float delta) {
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volume += (int) ((delta / height) * max * 3);
        volume = Math.min(volume, max);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        int index = (volume * 100) / max;
        mVolumSeekBar.setProgress(index);
    }

    /**
     * Brightness uses the same scaling as volume on a 0 to 255 range: delta 64 and height 1920
     * give 64 / 1920 * 765 = 25.5, truncated to 25.
     */
    private void lightDown(float delta) {
        int light = LightnessController.getLightness(this);
        int value = light - (int) (delta / height * 255.0F * 3.0F);
        LightnessController.setLightness(this, value);
    }

    private void lightUp(float delta) {
        int light = LightnessController.getLightness(this);
        int value = light + (int) (delta / height * 255.0F * 3.0F);
        LightnessController.setLightness(this, value);
    }

    /**
     * While the user drags the seek bar the pending auto-hide is cancelled, and it is scheduled
     * again when the drag ends, so the bars stay up during seeking.
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mHandler.postDelayed(hideRunnable, HIDE_TIME);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mHandler.removeCallbacks(hideRunnable);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                // Progress is a percentage: 25 on a 120000 ms video seeks to 30000 ms; changes
                // made by code (fromUser false) do not seek.
                int position = (progress * mVideo.getDuration()) / 100;
                mVideo.seekTo(position);
            }
        }

    };

    private SeekBar.OnSeekBarChangeListener mVolumSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Percentage back to stream steps: 46 of max 15 gives 690 / 100 = 6.
                int volume = (progress * max) / 100;
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            }
        }
    };

    /**
     * Runs on the thread that created the activity, so the Timer's background thread can update
     * views only by sending message 1 here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case 1:
                // Before playback has a position and duration the display stays at zero, which
                // also keeps the percentage division off a zero duration.
                if (mVideo.getCurrentPosition() > 0 && mVideo.getDuration() > 0) {
                    mPlayTime.setText(formatTime(mVideo.getCurrentPosition()));
                    int i = 100 * mVideo.getCurrentPosition() / mVideo.getDuration();
                    mSeekBar.setProgress(i);

                    // Within the last 100 ms the display resets to zero, matching what
                    // onCompletion shows.
                    if (mVideo.getCurrentPosition() > mVideo.getDuration() - 100) {
                        mPlayTime.setText("00:00:00");
                        mSeekBar.setProgress(0);
                    }
                    // Secondary progress shows how much of the stream is buffered, as a percentage
                    // like the main progress.
                    mSeekBar.setSecondaryProgress(mVideo.getBufferPercentage());
                } else {
                    mPlayTime.setText("00:00:00");
                    mSeekBar.setProgress(0);
                }
                break;
            }
        }
    };

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            showControllers(false);
        }
    };
    
    /**
     * Chooses the source from the userSelection field, not from the index argument, then wires the
     * prepared, completion, touch and error listeners on the video view.
     */
    private void playVideo(int index) {
    	//remember setting here
    	if(userSelected) {
    		CacheManager.getInstance().putFileCache(VIDEO_QUALITY_SELECTION,String.format("%d", userSelection) , VIDEO_QUALITY_SAVE_TIME);
    	}
    	if (userSelection == 0) {
    		if (path == null) {
    			return;
    		}
    		// If parsing or setting the URI throws, the same string is passed as a plain path
    		// instead.
    		try{
        		Uri uri = Uri.parse(path); 
        		mVideo.setVideoURI(uri);
        	} catch(Exception e) {
	            LogManager.d("checkVideo", "use uri error:"+e.getLocalizedMessage());
        		mVideo.setVideoPath(path);
        	}
    	} else {
        	try{
        		Uri uri = Uri.parse(highQualityPath); 
        		mVideo.setVideoURI(uri);
        	} catch(Exception e) {
	            LogManager.d("checkVideo", "use uri error:"+e.getLocalizedMessage());
        		mVideo.setVideoPath(highQualityPath);
        	}
    	}
        
        mVideo.requestFocus();
        mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                DialogUtils.dismissLoadingDialog();
                showControllers(true);
                mVideo.setVideoWidth(mp.getVideoWidth());
                mVideo.setVideoHeight(mp.getVideoHeight());
                // Uses the paused state saved in onPause so coming back from the background does
                // not restart a video the user had paused.
                if (!backgroundStatus)// 判断非后台修改
                {
                    mVideo.start();
                    mPlay.setImageResource(R.mipmap.video_pause);
                } else {
                    mVideo.pause();
                    mPlay.setImageResource(R.mipmap.video_play);
                }
                if (playTime != 0) {
                    mVideo.seekTo(playTime);
                }
                // Clearing before posting keeps only one pending hide, so the bars stay for the
                // full HIDE_TIME after preparation.
                mHandler.removeCallbacks(hideRunnable);
                mHandler.postDelayed(hideRunnable, HIDE_TIME);
                mDurationTime.setText(formatTimeDuration(mVideo.getDuration()));
                // Prepared can fire again, for example after a new source is set, so the old timer
                // is cancelled to keep a single one-second ticker.
                if (mTimer != null) {
                    mTimer.cancel();
                }
                mTimer = new Timer();
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(1);
                    }
                }, 0, 1000);
            }
        });

        mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mPlay.setImageResource(R.mipmap.video_play);
                mPlayTime.setText("00:00:00"); 
                mSeekBar.setProgress(0); 
            }
        });

        mVideo.setOnTouchListener(mTouchListener); 

        mVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
        	@Override
        	public boolean onError(MediaPlayer mp, int what, int extra) {

                LogManager.d("checkVideo", "error what id:"+what+", extern id:"+extra);
        		showErrorDialog();
        		// Returning true marks the error handled, so MediaPlayer does not go on to call
        		// the completion listener.
        		return true;
        	}
		});
    }

    /**
     * Formats elapsed milliseconds as a clock: 3725000 ms becomes the instant 01:02:05 in GMT and
     * prints as "01:02:05".
     */
    private String formatTime(long time) {
        SimpleDateFormat df = null;
        String formatTime;
        if (time / 1000 / 60 / 60 > 0) {
            df = new SimpleDateFormat("HH:mm:ss");
        } else {
            df = new SimpleDateFormat("HH:mm:ss");
        }
        // The time zone is set on this formatter only, so the fields read as elapsed time.
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        formatTime = df.format(new Date(time)); 
        return formatTime;
    }

    /**
     * Splits milliseconds into parts: 3725000 ms gives day 0, hour 1, minute 2, second 5, printed
     * as "01:02:05"; days are only subtracted out, so a duration of a day or more shows just the
     * hours after whole days.
     */
    private String formatTimeDuration(long ms) {
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        long day = ms / dd; 
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;

        StringBuilder sb = new StringBuilder();
        String strHour = String.format("%02d", hour);
        String strMinute = String.format("%02d", minute);
        String strSecond = String.format("%02d", second);

        sb.append(strHour).append(":").append(strMinute).append(":").append(strSecond);

        return sb.toString();
    }

    /**
     * Showing always restarts the slide-in animations; hiding returns early when the top bar is
     * not visible, so repeated hide calls do nothing.
     */
    private void showControllers(boolean show) {
        if (show) {
            mTopView.clearAnimation();
            mBottomView.clearAnimation();
            Animation loadAnimation = AnimationUtils.loadAnimation(MovieTrailerActivity.this,
                    R.anim.video_option_entry_from_top);
            mTopView.startAnimation(loadAnimation);
            mTopView.setVisibility(View.VISIBLE);
            loadAnimation = AnimationUtils.loadAnimation(MovieTrailerActivity.this,
                    R.anim.video_option_entry_from_bottom);
            mBottomView.startAnimation(loadAnimation);
            mBottomView.setVisibility(View.VISIBLE);
        } else {
            if (mTopView.getVisibility() != View.VISIBLE) {
                return;
            }
            mTopView.clearAnimation();
            Animation loadAnimation = AnimationUtils.loadAnimation(MovieTrailerActivity.this,
                    R.anim.video_option_leave_from_top);
            loadAnimation.setAnimationListener(new AnimationImp() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    // Visibility changes only once the slide-out ends, so the bar stays visible
                    // while it animates away.
                    mTopView.setVisibility(View.GONE);
                }
            });
            mTopView.startAnimation(loadAnimation);
            mBottomView.clearAnimation();
            loadAnimation = AnimationUtils.loadAnimation(MovieTrailerActivity.this,
                    R.anim.video_option_leave_from_bottom);
            loadAnimation.setAnimationListener(new AnimationImp() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mBottomView.setVisibility(View.GONE);
                }
            });
            mBottomView.startAnimation(loadAnimation);
        }
    }

    /**
     * Empty listener so callers override only onAnimationEnd.
     */
    private class AnimationImp implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {}

        @Override
        public void onAnimationRepeat(Animation animation) {}

        @Override
        public void onAnimationEnd(Animation animation) {}
    }

    /**
     * Starts true for each gesture; ACTION_UP clears it when the finger moved past threshold and
     * sets it back to true once handled.
     */
    private boolean isClick = true; 

    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean scallable = false; 
            float motionX = event.getX(); 
            float motionY = event.getY(); 
            switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dx = motionX - mLastMotionX;
                float dy = motionY - mLastMotionY;
                float xMoved = Math.abs(dx);
                float yMoved = Math.abs(dy);
                // A move past threshold on both axes counts as vertical when the vertical part is
                // larger; past threshold on one axis only decides by that axis; under threshold on
                // both it is ignored without updating the last point.
                if (xMoved > threshold && yMoved > threshold) {
                    scallable = xMoved < yMoved ? true : false;
                } else if (xMoved < threshold && yMoved > threshold) {
                    scallable = true;
                } else if (xMoved > threshold && yMoved < threshold) {
                    scallable = false;
                } else {
                    break;
                }
                if (scallable) {
                    // Vertical swipes act only on the right half: moving down (dy > 0) lowers
                    // volume and moving up raises it, by the vertical distance since the last
                    // counted point.
                    if (motionX < width / 2) {
                        // vertical swipes on the left half do not change anything
                    } else {

                        if (dy > 0) {
                            volumeDown(yMoved);
                        } else if (dy < 0) {
                            volumeUp(yMoved);
                        }
                    }
                }
                mLastMotionX = motionX;
                mLastMotionY = motionY;
                break;

            // Records the start of a gesture for both the move deltas and the tap test.
            case MotionEvent.ACTION_DOWN: 
                mLastMotionX = motionX;
                mLastMotionY = motionY;
                startX = (int) motionX;
                startY = (int) motionY;
                break;
            case MotionEvent.ACTION_UP:
                float distanceSpanX = Math.abs(motionX - startX);
                float distanceSpanY = Math.abs(motionY - startY);
                // A lift within threshold of the down point on both axes counts as a tap, which
                // toggles the bars and, when showing them, schedules auto-hide.
                if (distanceSpanX > threshold || distanceSpanY > threshold) {
                    isClick = false;
                }
                mLastMotionX = 0;
                mLastMotionY = 0;
                startX = 0;
                if (isClick) {
                    mHandler.removeCallbacks(hideRunnable);
                    if (mTopView.getVisibility() == View.VISIBLE) {
                        showControllers(false);
                    } else {
                        showControllers(true);
                        mHandler.postDelayed(hideRunnable, HIDE_TIME);
                    }
                }
                isClick = true;
                break;
            }
            // Consuming every event keeps ACTION_MOVE and ACTION_UP coming to this listener for
            // the rest of the gesture.
            return true;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticker and clears hideRunnable and queued messages so nothing touches the
        // views after the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mHandler.removeMessages(0);
        mHandler.removeCallbacksAndMessages(null);
        DialogUtils.dismissLoadingDialog();
    }

    public class ValueReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the music stream again, not the intent extras, and maps it to the bar's 0 to
            // 100 scale as onInitView does.
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) { 
                int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int index = (volume * 100) / max;
                mVolumSeekBar.setProgress(index);
            }
        }
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void reloadView() {

    }
    
    /**
     * Offers only one button, which finishes the activity, and cannot be dismissed with back, so a
     * failed video always ends the screen.
     */
    private void showErrorDialog() {
        CustomDialog dialog = new CustomDialog(this, 1);
        dialog.show();
		dialog.setLargeText("很抱歉，无法播放此视频。");
		dialog.setBtnOKListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		dialog.setCancelable(false);
    }

	@Override
	protected void onRequestData() {
	}
}
