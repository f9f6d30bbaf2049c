/*
 * Shows each image string in its row through FrescoUtil and registers the row root with the base
 * adapter's child-click mechanism, so the host learns which picture was tapped.
 */
package com.dratato.zhiqinjiujiu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;

import java.util.List;

public class CheckPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CheckPicAdapter(List<String> data) {
        super(R.layout.item_check_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.mRootView);
        FrescoUtil.display(helper.getView(R.id.mImage), item);
    }
}
