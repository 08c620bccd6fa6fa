// Stand-in for the Acp runtime-permission helper (com.mylhyl.acp, not served): the answer to a request.
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
