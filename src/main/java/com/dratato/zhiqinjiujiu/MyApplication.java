/*
 * Runs once at process start: keeps the application context in a static field for code without its
 * own Context, clears the shared login config, and starts Fresco.
 */
package com.dratato.zhiqinjiujiu;

import android.app.Application;
import android.content.Context;

import com.dratato.zhiqinjiujiu.database.AppConfigPB;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * 应用入口：保存全局Context与登录信息，初始化图片加载库
 */
public class MyApplication extends Application {

    public static Context mContext;

    public static AppConfigPB appConfigPB;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        appConfigPB = null;
        Fresco.initialize(this);
    }
}
