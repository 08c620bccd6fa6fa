/*
 * No-op implementation of the player controller's callbacks: every method has an empty body. A
 * subclass overrides only the events it needs, and an instance passed as is ignores every play,
 * pause, quality, danmu, favour, retry and share event.
 */
package com.dravenix.live_android_pro.logic.live;

import android.view.View;

public class VideoControllerListener implements LPLivePlayerControllerHLayout.ControllerListener {
    @Override
    public void onPlay() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onLock(boolean lock) {
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onCommonQulityClick() {

    }

    @Override
    public void onHighQulityClick() {

    }

    @Override
    public void onSuperQulityClick() {

    }

    @Override
    public void onSectionItem(int id) {

    }

    @Override
    public void onSectionShown(boolean show) {
    }

    @Override
    public void onFullScreen() {

    }

    @Override
    public void onBack() {
    }

    /**
     * The parameter is a boxed Boolean, so an override should check it for null before unboxing.
     */
    @Override
    public void onDanMuButtonClickListener(Boolean isShow) {

    }


    @Override
    public void onFavour(View view) {

    }

    @Override
    public void onRetryButtonClick() {

    }

    @Override
    public void onShare() {

    }
}
