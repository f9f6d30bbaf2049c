/*
 * Shows each User_ServiceListModel_PriceLevel's value as a row and marks its checkbox selected
 * from the model's check flag, which the adapter never changes itself.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel_PriceLevel;

import java.util.List;

public class User_ChooseStopOrderReasonAdapter extends BaseQuickAdapter<User_ServiceListModel_PriceLevel, BaseViewHolder> {

    public User_ChooseStopOrderReasonAdapter(List<User_ServiceListModel_PriceLevel> data) {
        super(R.layout.user_item_stoporderreason, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User_ServiceListModel_PriceLevel bean) {
        helper.setText(R.id.mTitle, bean.getValue());
        // The selected state is set on every bind, so a recycled row always reflects its current
        // model.
        helper.getView(R.id.mCheckBox).setSelected(bean.isCheck());
    }
}
