/*
 * Binds each appointed product to its row: image, a title of goods name with the station name in
 * parentheses, creation time, price with a full-width yen prefix, and the is_conduct text as its
 * status.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_AppointmentProductListModel;

import java.util.List;

public class User_AppointProductListAdapter extends BaseQuickAdapter<User_AppointmentProductListModel, BaseViewHolder> {

    public User_AppointProductListAdapter(List<User_AppointmentProductListModel> data) {
        super(R.layout.user_item_appointment_productlist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User_AppointmentProductListModel bean) {
        FrescoUtil.display(helper.getView(R.id.mImage), bean.getPic());
        // For goods "A" and station "B" the title reads "A(B)"; a null part is shown as "null" by
        // string concatenation.
        helper.setText(R.id.mTitle, bean.getGoods_name() + "(" + bean.getStation_name() + ")");
        helper.setText(R.id.mTime, bean.getCreate_time());
        helper.setText(R.id.mPrice, "￥" + bean.getPrice());
        helper.setText(R.id.mStatus, bean.getIs_conduct());
    }
}
