/*
 * One-method callback that hands a ChooseImageArgBean to its implementer.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.ChooseImageArgBean;

public interface JSChooiceImageListener {

    void chooiceImage(ChooseImageArgBean bean);
}
