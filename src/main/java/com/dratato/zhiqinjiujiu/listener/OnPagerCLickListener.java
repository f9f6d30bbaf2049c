/*
 * Single no-argument callback fired when a pager is clicked.
 */
package com.dratato.zhiqinjiujiu.listener;

public interface OnPagerCLickListener {
    void onPagerClick();
}
