/*
 * Fills article rows with the title, the html_text field set as plain text (no HTML parsing here),
 * and an image shown only when pic is non-empty according to Common.empty.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ConvenienceForOldPeopleServiceListModel_Item;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.List;

public class User_ConvenienceForOldPeopleServiceAdapter extends BaseQuickAdapter<User_ConvenienceForOldPeopleServiceListModel_Item, BaseViewHolder> {

    public User_ConvenienceForOldPeopleServiceAdapter(List<User_ConvenienceForOldPeopleServiceListModel_Item> data) {
        super(R.layout.user_item_convenienceforoldpeople_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User_ConvenienceForOldPeopleServiceListModel_Item bean) {
        helper.setText(R.id.mTitle, bean.getArticle_title());
        helper.setText(R.id.mDesc, bean.getHtml_text());
        // Both branches set visibility, so a recycled row that showed an image hides it again for
        // an item with no pic. In that case FrescoUtil is not called at all.
        if (Common.empty(bean.getPic())) {
            helper.getView(R.id.mImage).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.mImage).setVisibility(View.VISIBLE);
            FrescoUtil.display(helper.getView(R.id.mImage), bean.getPic());
        }
    }
}
