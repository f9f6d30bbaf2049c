/*
 * Fills each statistics row with a color swatch, the item title followed by a full-width colon,
 * and the item's money amount.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.ProportionalAnalysisModel_Item;

import java.util.List;

/**
 * 统计比例列表
 */
public class User_ProportionalAnalysisAdapter extends BaseQuickAdapter<ProportionalAnalysisModel_Item, BaseViewHolder> {

    public User_ProportionalAnalysisAdapter(List<ProportionalAnalysisModel_Item> data) {
        super(R.layout.item_proportional_analysis, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProportionalAnalysisModel_Item bean) {
        // bg_color must be hex digits without a leading '#', e.g. "ff8800" becomes "#ff8800"; an
        // invalid string makes Color.parseColor throw IllegalArgumentException. The + "" keeps
        // money from being taken as a resource id.
        helper.setBackgroundColor(R.id.mColorView, Color.parseColor("#" + bean.getBg_color()))
                .setText(R.id.mTitle, bean.getTitle() + "：")
                .setText(R.id.mMoney, bean.getMoney() + "");
    }
}
