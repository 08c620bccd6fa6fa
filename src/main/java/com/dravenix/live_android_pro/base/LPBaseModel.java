/*
 * Empty base class for models; it declares no fields or methods.
 */
package com.dravenix.live_android_pro.base;

public class LPBaseModel {
}
