/*
 * Callback receiving the nested MovieDetailBean.MovieDetail type, not the outer bean.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.MovieDetailBean;

public interface JSMovieDetailListener {

    void movieDetail(MovieDetailBean.MovieDetail movieDetail);
}
