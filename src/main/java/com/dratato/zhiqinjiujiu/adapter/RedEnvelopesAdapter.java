/*
 * Binds each red-envelope model to a row, filling only mTitle with the model's title; no other
 * view is set and no click targets are registered here.
 */
package com.dratato.zhiqinjiujiu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.RedEnvelopesModel;

import java.util.List;

public class RedEnvelopesAdapter extends BaseQuickAdapter<RedEnvelopesModel, BaseViewHolder> {
    public RedEnvelopesAdapter(List<RedEnvelopesModel> data) {
        super(R.layout.user_item_redenvelopes, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedEnvelopesModel item) {
        helper.setText(R.id.mTitle,item.getTitle());
    }
}
