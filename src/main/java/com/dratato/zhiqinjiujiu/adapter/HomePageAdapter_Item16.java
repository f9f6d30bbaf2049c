/*
 * Binds home-page entries to the item_16 layout: the icon loads through FrescoUtil with its
 * boolean option true, sub fills mSubTitle, and the row root is registered for child clicks.
 */
package com.dratato.zhiqinjiujiu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel_Items;

import java.util.List;

public class HomePageAdapter_Item16 extends BaseQuickAdapter<HomePageModel_Items, BaseViewHolder> {
    public HomePageAdapter_Item16(List<HomePageModel_Items> data) {
        super(R.layout.item_16_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageModel_Items item) {
        FrescoUtil.display(helper.getView(R.id.mImage), item.getIcon(),true);
        // The view named mNum receives the item's title here, not its num field.
        helper.setText(R.id.mNum, item.getTitle());
        helper.setText(R.id.mSubTitle, item.getSub())
                .addOnClickListener(R.id.mRootView);
    }
}
