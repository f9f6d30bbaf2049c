/*
 * Binds category entries for the left-hand column. The checked entry gets a background colour, a
 * visible indicator view and the selected state, and each entry's count goes on a badge.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel;
import com.dratato.zhiqinjiujiu.widget.TipView;

import java.util.List;

public class User_ServiceListAdapter_Left extends BaseQuickAdapter<User_ServiceListModel, BaseViewHolder> {
    public User_ServiceListAdapter_Left(List<User_ServiceListModel> list) {
        super(R.layout.user_item_servicelist_left, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, User_ServiceListModel item) {
        // The selected state and both colour branches are applied on every bind, so a recycled row
        // loses the previous item's highlight.
        helper.getView(R.id.mTitle).setSelected(item.isCheck());
        if (item.isCheck()){
            helper.getView(R.id.mTitle).setBackgroundColor(mContext.getResources().getColor(R.color.background));
            helper.getView(R.id.mView).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.mTitle).setBackgroundColor(mContext.getResources().getColor(R.color.white));
            helper.getView(R.id.mView).setVisibility(View.GONE);
        }
        helper.setText(R.id.mTitle,item.getCategory_name());


        TipView tipView = helper.getView(R.id.mTipView);
        // The badge text is set for every count, including 0; any hiding is left to TipView.
        tipView.setText(String.valueOf(item.getNum()));//角标

    }
}
