/*
 * Single callback receiving a ChooseImageArgBean to handle an image choice.
 */
package com.dravenix.jssdk.listener;

import com.dravenix.jssdk.beans.ChooseImageArgBean;

public interface JSChooiceImageListener {
    void chooiceImage(ChooseImageArgBean bean);
}
