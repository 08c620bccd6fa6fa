// Stand-in for the Acp permission helper (com.mylhyl:acp, not served): the result callback.
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
