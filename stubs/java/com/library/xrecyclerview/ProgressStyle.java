// Stand-in for XRecyclerView's ProgressStyle (not served): the indicator style numbers.
package com.library.xrecyclerview;

public class ProgressStyle {
    public static final int SysProgress = -1;
    public static final int BallSpinFadeLoader = 22;
}
