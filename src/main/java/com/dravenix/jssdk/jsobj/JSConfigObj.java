/*
 * Toggles the process-wide LogWriter debug flag. config and setDebug write the same static field,
 * and isDebug reads that static flag rather than this object's own isDebug field.
 */
package com.dravenix.jssdk.jsobj;

import com.dravenix.pro.utils.LogWriter;

public class JSConfigObj {
	//----------------global var----------------------
	private boolean isDebug;
	//----------------global method----------------------
	public void config(boolean debug){
		LogWriter.isDebug=debug;
	}
	public void setDebug(boolean debug){
		config(debug);
	}
	public boolean isDebug(){
		return LogWriter.isDebug;
	}

}
