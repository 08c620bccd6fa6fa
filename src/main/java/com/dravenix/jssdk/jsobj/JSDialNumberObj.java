/*
 * Opens the phone dialer pre-filled with a number sent from the web side, using the Activity given
 * to the constructor to start it.
 */
package com.dravenix.jssdk.jsobj;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dravenix.jssdk.beans.DialBean;

public class JSDialNumberObj {
	private Activity act;
	
	public JSDialNumberObj(Activity context){
		this.act=context;
	}
	/**
	 * dialNumber:(拨打电话)
	 * parameters:
	 * @param pDialBean
	 * returnType void
	 */
	public void dialNumber(DialBean pDialBean){
		// A null bean, null business parameters or a null phone number each make the call return
		// without doing anything.
		if(pDialBean!=null&&pDialBean.getBusinessParameters()!=null){
			String phoneNum=pDialBean.getBusinessParameters().getPhoneNumber();
			if(phoneNum!=null){
				Intent mIntent = new Intent();  
		        mIntent.setAction(Intent.ACTION_DIAL);  
		        // ACTION_DIAL with a tel: URI only fills in the dialer; the user still has to
		        // place the call.
		        mIntent.setData(Uri.fromParts("tel", phoneNum, null));
			    act.startActivity(mIntent);	
			}
		}
		
	}
}
