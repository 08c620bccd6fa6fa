/*
 * Callback contract for a video player. It covers playback events from the media side (prepared,
 * error, completion, buffering, size) and user actions from the on-screen controls (play state,
 * seeking, definition choice, lock, full screen, sharing, retry).
 */
package com.dravenix.localplayer;

import com.dravenix.localplayer.bean.DefinitionItem;

public interface OnPlayerListener {
  void onPrepared();

  void onError(int what, String msg);

  void onCompletion();

  void onSeekComplete();

  void onInfo(int what, int msg);

  void onBufferingUpdate(int percent);


  void onVideoSizeChanged(int width, int height);

  void onPlay();

  void onPause();

  void onNextClick();

  void onHScreenSwitchClick();

  void onShare();

  void onSectionClick();

  void onDefinitionButtonClick();

  void onDefinitionSelect(DefinitionItem definitionItem);

  void onSeekBarChange(int duration);

  void onBack();

  void onLock(boolean isLock);

  void onFullScreen(boolean isFullScreen);

  void onRetryClick();
}
