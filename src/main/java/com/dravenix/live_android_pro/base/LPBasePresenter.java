/*
 * Presenter contract with one teardown hook, destroy, for implementers.
 */
package com.dravenix.live_android_pro.base;

public interface LPBasePresenter {

    void destroy() ;
}
