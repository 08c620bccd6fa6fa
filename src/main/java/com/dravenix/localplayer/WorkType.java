/*
 * Three work modes, each carrying its name as a string, with parse mapping a string back to a
 * constant.
 */
package com.dravenix.localplayer;

public enum WorkType {
  //  集市
  Market("Market"), Promote("Promote"), Program("Program");

  private String mode;

  WorkType(String mode) {
    this.mode = mode;
  }

  /**
   * Matching is exact and case-sensitive, and any other string yields Program. A null mode throws
   * NullPointerException.
   */
  public static WorkType parse(String mode) {
    if (mode.equals("Market")) {
      return Market;
    } else if (mode.equals("Promote")) {
      return Promote;
    }
    return Program;
  }

  public String getMode() {
    return mode;
  }
}
