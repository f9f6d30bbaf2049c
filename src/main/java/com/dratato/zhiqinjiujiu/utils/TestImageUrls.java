/*
 * Builds an android.resource URI that points at the launcher icon by its resource id, so code that
 * takes an image URL string can show a local picture without the network.
 */
package com.dratato.zhiqinjiujiu.utils;

import com.dratato.zhiqinjiujiu.MyApplication;
import com.dratato.zhiqinjiujiu.R;

/**
 * 动画等处用的占位图片地址
 */
public class TestImageUrls {

    /**
     * 一张本地图片的地址（应用图标），不需要网络
     */
    public static String getOneImageUrl() {
        return "android.resource://" + MyApplication.mContext.getPackageName() + "/" + R.mipmap.ic_launcher;
    }
}
