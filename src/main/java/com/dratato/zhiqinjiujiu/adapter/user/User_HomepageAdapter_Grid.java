/*
 * Binds each cell of the type 3 home page grid, loading getImg_path into the image through
 * FrescoUtil.displayImageView and showing getUnit_text in mTitle. Clicks are attached by
 * User_HomePageAdapter, which builds this adapter over each row's getCates list.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_HomePageModel_Kind;

import java.util.List;

/**
 * 用户端：首页-图标-适配器
 */
public class User_HomepageAdapter_Grid extends BaseQuickAdapter<User_HomePageModel_Kind, BaseViewHolder> {
    public User_HomepageAdapter_Grid(List<User_HomePageModel_Kind> data) {
        super(R.layout.user_item_homepage_kind_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User_HomePageModel_Kind model) {

        ImageView mImage = helper.getView(R.id.mImage);
        FrescoUtil.displayImageView(mImage, model.getImg_path());

        helper.setText(R.id.mTitle, model.getUnit_text());

    }
}
