/*
 * Binds each home-care entry to the user_item_homecare row, showing its image, title and
 * sub-title, and shows the top view only on the first row.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_HomeCareListModel;

import java.util.List;

public class HomeCareListAdapter extends BaseQuickAdapter<User_HomeCareListModel, BaseViewHolder> {

    public HomeCareListAdapter(List<User_HomeCareListModel> data) {
        super(R.layout.user_item_homecare, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User_HomeCareListModel bean) {
        // Both branches set visibility because row views are recycled, so without the GONE branch
        // a view first bound at position 0 would keep its top view when reused lower down.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.mTopView).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.mTopView).setVisibility(View.GONE);
        }
        FrescoUtil.display(helper.getView(R.id.mImage), bean.getImg(), true);
        helper.setText(R.id.mTitle, bean.getTitle());
        helper.setText(R.id.mIntro, bean.getSub_tit());
    }
}
