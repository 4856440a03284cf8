package com.pelvitro.nurseexam.util;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * Deletes the file at path if it is there; true when it is gone afterwards.
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        if (file.isFile()) {
            return file.delete();
        }
        return !file.exists();
    }

    /**
     * 文件大小 in bytes (0 when the file is missing).
     */
    public static int getFileSizes(File file) {
        if (file != null && file.isFile()) {
            return (int) file.length();
        }
        return 0;
    }
}
