/*
 * Creates a directory and any missing parent directories, reporting whether the path exists
 * afterwards.
 */
package com.pridevik.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 创建目录（含上级目录），已存在时不做处理
     *
     * @param path 目录路径
     * @return 目录存在或创建成功时返回true
     */
    public static boolean createPath(String path) {
        if (TextUtil.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        // exists() short-circuits, so an existing path returns true without calling mkdirs; the
        // result is false only on empty input or a failed create.
        return dir.exists() || dir.mkdirs();
    }
}
