/*
 * Binds service order models to the capital detail row layout. convert writes nothing to the
 * views, so every row shows the layout exactly as inflated.
 */
package com.dratato.zhiqinjiujiu.adapter.yizhan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;

import java.util.List;

/**
 * 资金详情
 */
public class CapitalDetailAdapter extends BaseQuickAdapter<ServiceOrderListModel, BaseViewHolder> {

    public CapitalDetailAdapter(List<ServiceOrderListModel> data) {
        super(R.layout.yizhan_item_capital_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceOrderListModel item) {


    }
}
