/*
 * Opens the phone dialer for a number taken from a DialBean. This is gated by a CALL_PHONE runtime
 * permission request made through the Acp library.
 */
package com.dravenix.pro.jssdk.jsobj;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dravenix.pro.jssdk.beans.DialBean;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

public class JSDialNumberObj {

    private Activity act;

    public JSDialNumberObj(Activity act) {
        this.act = act;
    }

    public void dialNumber(final DialBean bean) {

        // Each level (bean, business parameters, phone number) is null-checked, and any null ends
        // the call silently without asking for permission.
        if (bean != null) {

            DialBean.DialNumber businessParameters = bean.getBusinessParameters();

            if (businessParameters != null) {

                final String phoneNum = businessParameters.getPhoneNumber();

                if (phoneNum != null) {

                    Acp.getInstance(act).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CALL_PHONE).build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    Intent intent = new Intent();
                                    // ACTION_DIAL only fills in the dialer for the user. The
                                    // number is prefixed with tel:, so 123 becomes the URI
                                    // tel:123.
                                    intent.setAction(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + phoneNum));
                                    act.startActivity(intent);
                                }

                                @Override
                                public void onDenied(List<String> permissions) {

                                }
                            });
                }
            }
        }

    }

}
