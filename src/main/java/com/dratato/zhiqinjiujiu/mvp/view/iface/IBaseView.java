package com.dratato.zhiqinjiujiu.mvp.view.iface;

public interface IBaseView {
    /**
     * Delivers a request's result code, data and request URL to a view.
     */
    void showResult(String code, String data, String url);
}
