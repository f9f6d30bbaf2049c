package com.dratato.zhiqinjiujiu.base;

/**
 * 服务人员端带标题栏的页面基类，与HeadActivity_YiZhan相同
 */
public abstract class HeadActivity_Worker extends HeadActivity_YiZhan {
}
