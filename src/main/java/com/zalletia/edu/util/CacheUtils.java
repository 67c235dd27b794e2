/*
 * Deletes everything beneath a directory by walking it depth-first, leaving the directory itself.
 */
package com.zalletia.edu.util;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's cache and file directories. Only their contents are removed.
 */
public class CacheUtils {

    public static void clearInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void clearExternalCache(Context context) {
        // getExternalCacheDir can return null when shared storage is unavailable; deleteContents
        // then does nothing.
        deleteContents(context.getExternalCacheDir());
    }

    public static void clearFiles(Context context) {
        deleteContents(context.getFilesDir());
    }

    public static void clearDirectory(String path) {
        deleteContents(new File(path));
    }

    // A null or missing directory has nothing to clear.
    private static void deleteContents(File dir) {
        // listFiles also returns null for a plain file, which ends the recursion at the leaves.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children go first because File.delete fails on a non-empty directory.
            deleteContents(file);
            file.delete();
        }
    }
}
