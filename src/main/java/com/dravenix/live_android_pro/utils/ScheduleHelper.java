/*
 * Singleton that repeats a task on a Handler. schedule stores the task and period, then posts an
 * internal runnable after the delay; that runnable runs the task and reposts itself every period.
 * cancel removes the pending post and drops the instance.
 */
package com.dravenix.live_android_pro.utils;

import android.os.Handler;

public class ScheduleHelper {
  private Handler mHandler;
  private Runnable mTask;
  private long mPeriod;
  //单例
  private static ScheduleHelper mInstance;

  public static ScheduleHelper getInstance() {
    if (mInstance == null) {
      mInstance = new ScheduleHelper();
    }
    return mInstance;
  }

  private ScheduleHelper() {
    // The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
    // tasks run on that thread.
    mHandler = new Handler();
  }

  /**
   * 启动定时任务
   *
   * @param task        任务
   * @param delayMillis 延时多久才开始
   * @param period      多久执行
   */
  public void schedule(Runnable task, long delayMillis, long period) {
    this.mTask = task;
    this.mPeriod = period;
    // Removing the pending post first means calling schedule again restarts a single chain instead
    // of starting a second one.
    mHandler.removeCallbacks(mRunnable);
    mHandler.postDelayed(mRunnable, delayMillis);
  }

  /**
   * 取消定时任务
   */
  public void cancel() {
    mHandler.removeCallbacks(mRunnable);
    mInstance = null;
    mRunnable = null;
    mTask = null;
  }

  private Runnable mRunnable = new Runnable() {
    @Override
    public void run() {
      if (mTask != null) {
        mTask.run();
      }
      mHandler.postDelayed(mRunnable, mPeriod);
    }
  };
}
