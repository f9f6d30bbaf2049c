/*
 * Writes warnings and errors under one fixed tag; String.valueOf turns a null message into the
 * text "null" instead of passing null to Log.
 */
package com.dratato.zhiqinjiujiu.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtils {

    private static final String TAG = "zhiqinjiujiu";

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
