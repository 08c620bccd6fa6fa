/*
 * Asks the registered listener to open the comment list through goToMyCommentList. The request
 * takes no arguments and does nothing when no listener is set.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.listener.JSGoToMyCommentListListener;

public class JSMyCommentListObj {

    private JSGoToMyCommentListListener listener;

    public JSGoToMyCommentListListener getListener() {

        return listener;

    }

    public void setListener(JSGoToMyCommentListListener listener) {

        this.listener = listener;

    }

    public void gotoMyCommentList() {

        if (listener != null) {

            listener.goToMyCommentList();

        }

    }
}
