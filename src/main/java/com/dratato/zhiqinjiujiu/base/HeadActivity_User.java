/*
 * Base for user-side titled screens; setActionBarColor_White only delegates to the inherited
 * setActionBarColor.
 */
package com.dratato.zhiqinjiujiu.base;

/**
 * 用户端带标题栏的页面基类，与HeadActivity_YiZhan相同，另有白色标题栏
 */
public abstract class HeadActivity_User extends HeadActivity_YiZhan {

    /**
     * 白色标题栏：白底、深色标题和返回箭头、深色状态栏图标
     */
    public void setActionBarColor_White() {
        setActionBarColor();
    }
}
