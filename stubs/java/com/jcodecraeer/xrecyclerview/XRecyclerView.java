// Stand-in for the XRecyclerView library under its own package (not served): the same list as
// com.library.xrecyclerview.XRecyclerView, which does the work.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

public class XRecyclerView extends com.library.xrecyclerview.XRecyclerView {

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface LoadingListener extends com.library.xrecyclerview.XRecyclerView.LoadingListener {
    }
}
