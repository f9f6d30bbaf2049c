/*
 * Binds the same fields as the item-2 adapter, img into mImage through FrescoUtil and title into
 * mTitle, but inflates the item_2_station_item layout; the row root is registered as a child-click
 * target.
 */
package com.dratato.zhiqinjiujiu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel_Items;

import java.util.List;

public class HomePageAdapter_Item2_Station extends BaseQuickAdapter<HomePageModel_Items, BaseViewHolder> {
    public HomePageAdapter_Item2_Station(List<HomePageModel_Items> data) {
        super(R.layout.item_2_station_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageModel_Items item) {
        FrescoUtil.display(helper.getView(R.id.mImage), item.getImg(),true);
        helper.setText(R.id.mTitle, item.getTitle())
                .addOnClickListener(R.id.mRootView);
    }
}
