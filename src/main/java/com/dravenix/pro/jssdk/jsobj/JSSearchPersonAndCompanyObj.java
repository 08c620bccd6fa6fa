/*
 * Delegates a person-and-company search request to the listener set through setListener,
 * forwarding the SearchPersonAndCompanyBean unchanged, null included. If no listener has been
 * registered, the search request is silently discarded.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.beans.SearchPersonAndCompanyBean;
import com.dravenix.pro.jssdk.listener.JSSearchPersonAndCompanyListener;

public class JSSearchPersonAndCompanyObj {

    private JSSearchPersonAndCompanyListener listener;

    public JSSearchPersonAndCompanyListener getListener() {

        return listener;

    }

    public void setListener(JSSearchPersonAndCompanyListener listener) {

        this.listener = listener;

    }

    public void searchPersonAndCompany(SearchPersonAndCompanyBean bean) {

        if (listener != null) {

            listener.searchPersonAndCompany(bean);

        }

    }
}
