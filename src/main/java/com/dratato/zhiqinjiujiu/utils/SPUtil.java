/*
 * String key-value storage in one private preferences file, opened through MyApplication.mContext,
 * so it works only after that field is set. Writes use apply, so reads see the new value at once
 * while the disk write finishes in the background.
 */
package com.dratato.zhiqinjiujiu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratato.zhiqinjiujiu.MyApplication;

/**
 * 简单的键值存储（SharedPreferences），用应用的Context
 */
public class SPUtil {

    private static final String FILE_NAME = "zhiqinjiujiu_sp";

    private static SharedPreferences getSP() {
        return MyApplication.mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getSP().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getSP().getString(key, defValue);
    }
}
