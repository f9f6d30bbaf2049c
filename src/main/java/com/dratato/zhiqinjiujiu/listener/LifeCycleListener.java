/*
 * Contract of six no-argument callbacks named after Activity lifecycle stages.
 */
package com.dratato.zhiqinjiujiu.listener;

/**
 * 页面生命周期回调，由BaseActivity/HeadActivity_YiZhan在对应的生命周期中调用
 */
public interface LifeCycleListener {

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
