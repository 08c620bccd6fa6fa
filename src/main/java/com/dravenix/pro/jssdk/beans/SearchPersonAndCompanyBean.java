/*
 * Carries a search request. The nested PersonAndCompanyBean holds the search text as a plain
 * string, stored unchecked, next to the callback name and token key of the H5 call.
 */
package com.dravenix.pro.jssdk.beans;

public class SearchPersonAndCompanyBean {
	
	private String tokenKey ;
	private String callbackName;
	private PersonAndCompanyBean businessParameters ;

	public String getTokenKey() {
		return tokenKey;
	}

	public void setTokenKey(String tokenKey) {
		this.tokenKey = tokenKey;
	}

	public String getCallbackName() {
		return callbackName;
	}

	public void setCallbackName(String callbackName) {
		this.callbackName = callbackName;
	}

	public PersonAndCompanyBean getBusinessParameters() {
		return businessParameters;
	}

	public void setBusinessParameters(PersonAndCompanyBean businessParameters) {
		this.businessParameters = businessParameters;
	}
	/**
	 * This inner class needs an enclosing SearchPersonAndCompanyBean to be created. searchText is
	 * package-private, so code in the same package can read it without calling the getter.
	 */
	public class PersonAndCompanyBean{
		String searchText ;

		public String getSearchText() {
			return searchText;
		}

		public void setSearchText(String searchText) {
			this.searchText = searchText;
		}
	
		
		
	}
}
