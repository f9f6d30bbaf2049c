/*
 * Binds service-demand records into rows of labelled text. Category and service name are joined by
 * two spaces and goods money follows a currency sign. Address, registration time and order-goods
 * id each follow a fixed label.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_DemandTableModel;

import java.util.List;

public class User_ServiceDemandRecordsAdapter extends BaseQuickAdapter<User_DemandTableModel, BaseViewHolder> {
    public User_ServiceDemandRecordsAdapter(List<User_DemandTableModel> data) {
        super(R.layout.user_item_servicedemand_records, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User_DemandTableModel bean) {
        // A null category or service name shows as the text "null", because plain string
        // concatenation is used.
        helper.setText(R.id.mTitle,bean.getCategory_name() + "  " +bean.getService_name());
        helper.setText(R.id.mPrice, "¥ " +bean.getGoods_money());
        helper.setText(R.id.mAddress, "服务地点："+bean.getService_address());
        helper.setText(R.id.mTime, "服务时间："+bean.getReg_time());
        helper.setText(R.id.mOrderNumber, "服务单号："+bean.getOrder_goods_id());
    }
}
