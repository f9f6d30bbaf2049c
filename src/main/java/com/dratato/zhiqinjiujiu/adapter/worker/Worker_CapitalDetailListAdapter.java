/*
 * Shows capital detail entries in the worker capital detail row layout. Each item's title,
 * creation time and amount are copied directly into the matching TextViews, with no formatting or
 * conversion, so they appear exactly as the model supplies them.
 */
package com.dratato.zhiqinjiujiu.adapter.worker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_CapitalDetailListModel_Item;

import java.util.List;

/**
 * 资金明细
 */
public class Worker_CapitalDetailListAdapter extends BaseQuickAdapter<Worker_CapitalDetailListModel_Item, BaseViewHolder> {

    public Worker_CapitalDetailListAdapter(List<Worker_CapitalDetailListModel_Item> data) {
        super(R.layout.worker_item_capitaldetail, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, Worker_CapitalDetailListModel_Item item) {
        holder.setText(R.id.mTitle,item.getTitle());
        holder.setText(R.id.mTime,item.getCreate_time());
        holder.setText(R.id.mMoney,item.getMoney());
    }


}
