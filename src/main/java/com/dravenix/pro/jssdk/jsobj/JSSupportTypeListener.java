/*
 * Callback the app implements to report its supported payment type as an integer.
 */
package com.dravenix.pro.jssdk.jsobj;

public interface JSSupportTypeListener {

    int supportPayType();

}
