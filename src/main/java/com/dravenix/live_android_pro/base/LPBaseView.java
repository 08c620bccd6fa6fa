/*
 * View contract that receives its presenter of type T through setPresenter.
 */
package com.dravenix.live_android_pro.base;

public interface LPBaseView<T> {

    void setPresenter(T presenter);
}
