/*
 * Returns the single AppConfigPB kept in MyApplication.appConfigPB, creating it and running init
 * with MyApplication.mContext only while that field is null.
 */
package com.dratato.zhiqinjiujiu.database;

import com.dratato.zhiqinjiujiu.MyApplication;

/**
 * 对用户信息的管理类
 */

public class AppConfigManager {

    /**
     * 获取用户的配置信息，首次调用时创建并从本地存储加载.
     */
    public static AppConfigPB getInitedAppConfig() {
        if (MyApplication.appConfigPB == null) {
            AppConfigPB appConfig = new AppConfigPB();
            appConfig.init(MyApplication.mContext);
            MyApplication.appConfigPB = appConfig;
        }
        return MyApplication.appConfigPB;
    }
}
