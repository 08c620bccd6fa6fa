/*
 * Exposes a static work type that starts as Market.
 */
package com.dravenix.localplayer;

public class LocalConstants {
  private static WorkType mWorkType = WorkType.Market;

  public static WorkType getWorkType() {
    return mWorkType;
  }

  public static void setWorkType(WorkType workType) {
  }
}
