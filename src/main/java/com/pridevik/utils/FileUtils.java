package com.pridevik.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 目录不存在时逐级创建
     */
    public static boolean createPath(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
