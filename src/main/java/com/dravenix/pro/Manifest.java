package com.dravenix.pro;

/**
 * 权限类，统一管理AndroidManifest.xml中的权限
 * 
 */
public final class Manifest {

    /**
     * 广播权限
     */
    public static final class permission {

        // 接收极光推送消息
        public static final String JPUSH_MESSAGE = "com.dravenix.pro.permission.JPUSH_MESSAGE";
    }

}
