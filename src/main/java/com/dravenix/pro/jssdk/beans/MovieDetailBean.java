/*
 * Carries a movie-detail request. The nested MovieDetail holds one integer movie id, next to the
 * callback name and token key of the H5 call.
 */
package com.dravenix.pro.jssdk.beans;

public class MovieDetailBean {
	private MovieDetail businessParameters;
	private String callbackName;
	private String tokenKey;

	public void setBusinessParameters(MovieDetail businessParameters) {
		this.businessParameters = businessParameters;
	}

	public MovieDetail getBusinessParameters() {
		return businessParameters;
	}

	public void setCallbackName(String callbackName) {
		this.callbackName = callbackName;
	}

	public String getCallbackName() {
		return callbackName;
	}

	public String getTokenKey() {
		return tokenKey;
	}

	public void setTokenKey(String tokenKey) {
		this.tokenKey = tokenKey;
	}

	/**
	 * This inner class is bound to an enclosing MovieDetailBean instance. movieID reads 0 until it
	 * is set.
	 */
	public class MovieDetail {
		private int movieID;

		public int getMovieID() {
			return movieID;
		}

		public void setMovieID(int movieID) {
			this.movieID = movieID;
		}

	}

}
