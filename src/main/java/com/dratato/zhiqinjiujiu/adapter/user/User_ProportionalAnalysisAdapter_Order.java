/*
 * Uses the same row layout, color swatch and title as User_ProportionalAnalysisAdapter, but the
 * number shown is the item's count instead of its money.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.ProportionalAnalysisModel_Item;

import java.util.List;

public class User_ProportionalAnalysisAdapter_Order extends BaseQuickAdapter<ProportionalAnalysisModel_Item, BaseViewHolder> {
    public User_ProportionalAnalysisAdapter_Order(List<ProportionalAnalysisModel_Item> data) {
        super(R.layout.item_proportional_analysis, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProportionalAnalysisModel_Item bean) {
        // If count is a floating value, the int cast drops the fraction, so 3.7 shows as "3" and
        // 5.0 as "5". The + "" then makes it text for setText.
        helper.setBackgroundColor(R.id.mColorView, Color.parseColor("#" + bean.getBg_color()))
                .setText(R.id.mTitle, bean.getTitle() + "：")
                .setText(R.id.mMoney, (int)bean.getCount() + "");
    }
}
