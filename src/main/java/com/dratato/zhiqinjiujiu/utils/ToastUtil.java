/*
 * Shows short or long toasts through the application context, so callers need no Activity; the int
 * overload takes a string resource id.
 */
package com.dratato.zhiqinjiujiu.utils;

import android.widget.Toast;

import com.dratato.zhiqinjiujiu.MyApplication;

/**
 * 提示（Toast），用应用的Context，须在主线程调用
 */
public class ToastUtil {

    public static void showShort(String msg) {
        Toast.makeText(MyApplication.mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(MyApplication.mContext, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(MyApplication.mContext, msg, Toast.LENGTH_LONG).show();
    }
}
