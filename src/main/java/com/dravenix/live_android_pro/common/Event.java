/*
 * Marks a method as an event handler, optionally naming the classes it receives events from and
 * sends events to; the marker exists only in source.
 */
package com.dravenix.live_android_pro.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface Event {

    Class[] from() default {};

    Class[] to() default {};
}
