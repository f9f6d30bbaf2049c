/*
 * Writes exceptions to the error log under a settable tag; String.valueOf turns a null message
 * into the text null.
 */
package com.dratato.zhiqinjiujiu.database;

import android.util.Log;

/**
 * 日志记录
 */
public class CommonLog {
    private String tag = "CommonLog";

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void error(Exception e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
