package com.dravenix.pro.cn;

import android.widget.TabHost;
import android.widget.TabWidget;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Robolectric's TabHost shadow looks the tab row up in the activity, so a tab host a fragment has inflated but not
 * yet attached has none; this one looks in the host itself, as the framework does.
 */
@Implements(TabHost.class)
public class TabHostWithItsTabs extends ShadowTabHost {

    @RealObject
    private TabHost host;

    @Override
    @Implementation
    protected TabWidget getTabWidget() {
        return host.findViewById(android.R.id.tabs);
    }
}
