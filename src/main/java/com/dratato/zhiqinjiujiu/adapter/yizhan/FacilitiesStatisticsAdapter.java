/*
 * Lists facilities. For each row it loads the image through FrescoUtil and fills in the id, the
 * name and the model number. Every field comes straight from the model, with no checks or
 * conversion before display.
 */
package com.dratato.zhiqinjiujiu.adapter.yizhan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.FacilitiesStatiscisListModel;

import java.util.List;

/**
 * 设施统计列表
 */
public class FacilitiesStatisticsAdapter extends BaseQuickAdapter<FacilitiesStatiscisListModel, BaseViewHolder> {

    public FacilitiesStatisticsAdapter(List<FacilitiesStatiscisListModel> data) {
        super(R.layout.yizhan_item_facilities_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FacilitiesStatiscisListModel bean) {

        // FrescoUtil handles the image load for the drawee in this row.
        FrescoUtil.display(holder.getView(R.id.mImage), bean.getImage());
        holder.setText(R.id.mNumber, bean.getId());
        holder.setText(R.id.mName, bean.getD_name());
        holder.setText(R.id.mTypeNumber, bean.getD_model());

    }
}
