/*
 * Callback taking a SearchPersonAndCompanyBean through searchPersonAndCompany.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.SearchPersonAndCompanyBean;

public interface JSSearchPersonAndCompanyListener {

    void searchPersonAndCompany(SearchPersonAndCompanyBean bean);
}
