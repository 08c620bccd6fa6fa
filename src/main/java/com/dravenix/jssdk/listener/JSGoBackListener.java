/*
 * Single callback receiving a GoBackBean to handle back navigation.
 */
package com.dravenix.jssdk.listener;

import com.dravenix.jssdk.beans.GoBackBean;

public interface JSGoBackListener {
    void goBack(GoBackBean bean);
}
