/*
 * Shows price levels as rows whose price, title and selection mark come from the item; the item's
 * check flag drives both the mark and the root view's selected state.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel_PriceLevel;

import java.util.List;

public class User_ServicePriceAdapter extends BaseQuickAdapter<User_ServiceListModel_PriceLevel, BaseViewHolder> {
    public User_ServicePriceAdapter(List<User_ServiceListModel_PriceLevel> data) {
        super(R.layout.user_item_serviceprice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final User_ServiceListModel_PriceLevel bean) {
        // Both branches set visibility because a row may be recycled from a checked item; changing
        // the selection means updating isCheck on the items and rebinding.
        if (bean.isCheck()) {
            helper.getView(R.id.mCurrentChoose).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.mCurrentChoose).setVisibility(View.GONE);
        }
        helper.setText(R.id.mPrice, "¥" + bean.getPrice());
        helper.setText(R.id.mLevel, bean.getTitle());
        helper.getView(R.id.mRootView).setSelected(bean.isCheck());
    }

}
