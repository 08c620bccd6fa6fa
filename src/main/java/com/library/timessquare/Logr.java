/*
 * Debug logging methods that accept a message and arguments but discard them.
 */
package com.library.timessquare;

final class Logr {
  public static void d(String msg, Object...args) {
  }

  public static void d(String msg) {
  }
}
