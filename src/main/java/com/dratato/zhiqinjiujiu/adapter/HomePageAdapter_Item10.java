/*
 * Binds home-page grid entries: the icon loads through FrescoUtil with its boolean option set to
 * true, num fills mNum and sub fills mSubTitle, and the row root is registered for child-click
 * handling.
 */
package com.dratato.zhiqinjiujiu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel_Items;

import java.util.List;

public class HomePageAdapter_Item10 extends BaseQuickAdapter<HomePageModel_Items, BaseViewHolder> {
    public HomePageAdapter_Item10(List<HomePageModel_Items> data) {
        super(R.layout.item_10_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageModel_Items item) {
        FrescoUtil.display(helper.getView(R.id.mImage), item.getIcon(),true);
        helper.setText(R.id.mNum, item.getNum());
        helper.setText(R.id.mSubTitle, item.getSub())
                .addOnClickListener(R.id.mRootView);
    }
}
