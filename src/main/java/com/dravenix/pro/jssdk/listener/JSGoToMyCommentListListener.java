/*
 * Single no-argument, void callback method for the implementer to define.
 */
package com.dravenix.pro.jssdk.listener;

public interface JSGoToMyCommentListListener {

    void goToMyCommentList();
}
