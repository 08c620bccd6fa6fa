/*
 * Callback taking a SearchPersonAndCompanyBean, the same argument type
 * JSSearchPersonAndCompanyListener uses.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.SearchPersonAndCompanyBean;

public interface JSPersionAndCompanyListener {

    void gotoSearchPersonAndCompany(SearchPersonAndCompanyBean bean);
}
