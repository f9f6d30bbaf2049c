/*
 * Binds price-level items to the item_choosepaytype row layout; convert sets no data on the row,
 * so each row shows only what the layout defines, and no clicks are wired here.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel_PriceLevel;

import java.util.List;

public class User_ServicePayTypeAdapter extends BaseQuickAdapter<User_ServiceListModel_PriceLevel, BaseViewHolder> {
    public User_ServicePayTypeAdapter(List<User_ServiceListModel_PriceLevel> data) {
        super(R.layout.item_choosepaytype, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final User_ServiceListModel_PriceLevel bean) {
    }

}
