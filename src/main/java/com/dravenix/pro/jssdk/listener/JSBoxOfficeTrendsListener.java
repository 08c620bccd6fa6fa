/*
 * Single no-argument, void callback; implementers decide what goToBoxOfficeTrends does.
 */
package com.dravenix.pro.jssdk.listener;

public interface JSBoxOfficeTrendsListener {

    void goToBoxOfficeTrends();
}
