/*
 * Shows video entries as rows, each with an image loaded by FrescoUtil from the item's url and the
 * item's description as its title.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_VideolListModel;

import java.util.List;

public class User_VideoListAdapter extends BaseQuickAdapter<User_VideolListModel, BaseViewHolder> {
    public User_VideoListAdapter(List<User_VideolListModel> data) {
        super(R.layout.user_item_oldman_videolist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User_VideolListModel bean) {
        // No click handling is set here, so rows only display.
        FrescoUtil.display(helper.getView(R.id.mImage),bean.getUrl());
        helper.setText(R.id.mTitle,bean.getDesc());
    }
}
