/*
 * Measures and empties the app's internal cache folder, plus the external cache folder when
 * external storage is mounted. Both public methods walk each folder recursively, through deleteDir
 * or getFolderSize, and getTotalCacheSize then turns the byte total into text with getFormatSize.
 */
package com.pelvitro.nurseexam.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存大小与清除: the app's cache folder and, when storage is mounted, its external cache folder.
 */
public class DataClean {

    /**
     * 缓存大小, for example "1.25MB".
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes what the folder holds (the folder itself stays).
     */
    private static void deleteDir(File dir) {
        // A null argument or a plain file is ignored, so an unavailable external cache folder does
        // nothing here.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles gives null when the folder cannot be read, and that case is skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subfolders are emptied first because File.delete only removes a directory once it is
            // empty.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        // A missing file or folder counts as zero. A plain file adds its own length, which is
        // where the recursion stops.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Each step divides by 1024 and stops at the first unit whose value is below 1024. Example:
     * 5000 bytes gives 4.8828 KB, which rounds half-up to "4.88KB". Anything under 1024 bytes
     * reads "0K".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
    }
}
