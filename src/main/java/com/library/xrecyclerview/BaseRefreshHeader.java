/*
 * Contract for a pull-to-refresh header. Its states run in order from normal 0 to done 3, driven
 * by drag deltas and release.
 */
package com.library.xrecyclerview;

interface BaseRefreshHeader {

    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = STATE_NORMAL + 1;
    int STATE_REFRESHING = STATE_RELEASE_TO_REFRESH + 1;
    int STATE_DONE = STATE_REFRESHING + 1;

  void onMove(float delta);

  boolean releaseAction();

  void refreshComplete();
}
