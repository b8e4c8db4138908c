/*
 * Measures and empties the app's internal and external cache directories. The size is summed
 * recursively over every file and formatted in binary units. Clearing removes children
 * depth-first, so each directory is already empty when its own delete runs, and both top
 * directories are kept.
 */
package com.mivivex.live.app.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存目录（内部 cache 与外部 cache）的大小与清理
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts null as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * 删除两个缓存目录里的内容，目录本身保留
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // listFiles returns null for a plain file or an unreadable directory, and that ends the
        // recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) return 0;
        File[] files = file.listFiles();
        // A plain file contributes its byte length; a directory adds up its children.
        if (files == null) return file.length();
        long size = 0;
        for (File f : files) size += getFolderSize(f);
        return size;
    }

    /**
     * 例如 0 → "0K"，1536 → "1.5K"，1572864 → "1.5M"
     */
    private static String getFormatSize(double size) {
        String[] units = {"K", "M", "G", "T"};
        // The value starts in kilobytes, so fewer than 1024 bytes give a fraction of K.
        double value = size / 1024;
        int i = 0;
        // Example: 1572864 bytes is 1536 K, and one division gives 1.5 with i = 1, so "M". The
        // loop stops at T however large the size is.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        // Rounds half up to two decimals and then drops trailing zeros, e.g. 2.50 becomes 2.5.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + units[i];
    }
}
