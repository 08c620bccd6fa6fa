/*
 * Holds one parsed signal event: code, room and parameter object.
 */
package com.dravenix.mlive.socketiowrapper;

import org.json.JSONObject;

/**
 * 直播命令实体类
 */
public class LiveCommand {
	public int cmdCode;
	public String roomNum;
	public JSONObject cmdParams;
}
