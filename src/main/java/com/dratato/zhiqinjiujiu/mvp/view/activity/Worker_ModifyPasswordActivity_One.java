/*
 * Shows the first modify-password layout under the worker header with an empty title; it adds no
 * behaviour of its own.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_Worker;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;

public class Worker_ModifyPasswordActivity_One extends HeadActivity_Worker implements IBaseView {
    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_modifypassword_one;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initBundleData() {
        // The title is blanked rather than set.
        mActionBar.setTitle("");
    }

    @Override
    public void showResult(String code, String data, String url) {

    }

}
