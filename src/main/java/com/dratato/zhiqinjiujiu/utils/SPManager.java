/*
 * Keeps the local path of a downloaded ad image in its own private preferences file and hands it
 * back only while the file still exists on disk.
 */
package com.dratato.zhiqinjiujiu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * 广告图片的本地路径存储（SharedPreferences）
 */
public class SPManager {

    private static final String FILE_NAME = "zhiqinjiujiu_ad";
    private static final String KEY_AD_PATH = "ad_file_path";

    private static SharedPreferences getSP(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 已下载的广告图片路径；没有下载过或文件已不存在时为空串
     */
    public static String getADFilePath(Context context) {
        String path = getSP(context).getString(KEY_AD_PATH, "");
        // A stale entry is not removed: the stored path stays and is checked again on each call.
        if (Common.empty(path) || !new File(path).exists()) {
            return "";
        }
        return path;
    }

    /**
     * 广告图片下载完成后由ADIntentService保存路径
     */
    public static void setADFilePath(Context context, String path) {
        // apply updates the in-memory value at once and writes to disk in the background, so an
        // immediate getADFilePath already sees the new path.
        getSP(context).edit().putString(KEY_AD_PATH, path).apply();
    }
}
