/*
 * Forwards a single MovieDetailBean.MovieDetail item, not the whole bean, to the listener's
 * movieDetail method. Without a listener, the item is ignored.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.beans.MovieDetailBean;
import com.dravenix.pro.jssdk.listener.JSMovieDetailListener;

public class JSMovieDetailObj {

    private JSMovieDetailListener listener;

    public JSMovieDetailListener getListener() {

        return listener;

    }

    public void setListener(JSMovieDetailListener listener) {

        this.listener = listener;

    }

    public void setMovieDetail(MovieDetailBean.MovieDetail item) {

        if (listener != null) {

            listener.movieDetail(item);

        }

    }
}
