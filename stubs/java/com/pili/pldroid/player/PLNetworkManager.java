// Stand-in for the Pili player's PLNetworkManager (PLDroidPlayer, not served): remembers the playback domains while the DNS cache service runs.
package com.pili.pldroid.player;

import android.content.Context;

import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class PLNetworkManager {

    private static final PLNetworkManager INSTANCE = new PLNetworkManager();

    private final Set<String> domains = Collections.synchronizedSet(new LinkedHashSet<String>());

    public static PLNetworkManager getInstance() {
        return INSTANCE;
    }

    public void startDnsCacheService(Context context, String[] domainArray) throws UnknownHostException {
        if (domainArray == null) {
            throw new UnknownHostException("no domain");
        }
        domains.addAll(Arrays.asList(domainArray));
    }

    public void stopDnsCacheService(Context context) {
        domains.clear();
    }
}
