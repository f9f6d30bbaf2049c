/*
 * Sets up rows from supervise_item_workresume_list for Worker_TaskPoolModel items; convert binds
 * nothing, so each row shows the layout as inflated.
 */
package com.dratato.zhiqinjiujiu.adapter.supervise;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_TaskPoolModel;

import java.util.List;

/**
 * 简历列表的适配器
 */
public class Supervise_WorkResumeListAdapter extends BaseQuickAdapter<Worker_TaskPoolModel, BaseViewHolder> {

    public Supervise_WorkResumeListAdapter(List<Worker_TaskPoolModel> data) {
        super(R.layout.supervise_item_workresume_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Worker_TaskPoolModel item) {

    }
}
