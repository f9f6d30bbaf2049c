/*
 * Inflates dialog_item_addsignup_person for each price-level item. convert binds nothing, so every
 * row shows only the static content of the layout, and the list length alone decides how many rows
 * appear.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel_PriceLevel;

import java.util.List;

public class User_Dialog_AddSignupPersonAdapter extends BaseQuickAdapter<User_ServiceListModel_PriceLevel, BaseViewHolder> {

    public User_Dialog_AddSignupPersonAdapter(List<User_ServiceListModel_PriceLevel> data) {
        super(R.layout.dialog_item_addsignup_person, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User_ServiceListModel_PriceLevel bean) {


    }


}
