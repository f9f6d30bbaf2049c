/*
 * Shows each city filter entry's name in the user_item_stoporderreason row layout and hides that
 * layout's checkbox on every row, so only the name appears.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_CityFilterModel;

import java.util.List;

public class User_ChooseFilterCityAdapter extends BaseQuickAdapter<User_CityFilterModel, BaseViewHolder> {

    public User_ChooseFilterCityAdapter(List<User_CityFilterModel> data) {
        super(R.layout.user_item_stoporderreason, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User_CityFilterModel bean) {
        helper.setText(R.id.mTitle, bean.getName());
        // Hidden on every bind, so a recycled row never shows the checkbox.
        helper.getView(R.id.mCheckBox).setVisibility(View.GONE);
    }
}
