/*
 * Fills service-type rows with the title, the sub_title in the description view, and the image
 * loaded through FrescoUtil. This adapter adds no click handling of its own.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_EmbraceAgedProjectTypeListModel_Item;

import java.util.List;

public class User_EmbraceAgedProjectTypeListAdapter extends BaseQuickAdapter<User_EmbraceAgedProjectTypeListModel_Item, BaseViewHolder> {

    public User_EmbraceAgedProjectTypeListAdapter(List<User_EmbraceAgedProjectTypeListModel_Item> data) {
        super(R.layout.user_item_oldman_serviceprojecttype_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User_EmbraceAgedProjectTypeListModel_Item bean) {
        helper.setText(R.id.mTitle, bean.getTitle());
        helper.setText(R.id.mDesc, bean.getSub_title());
        FrescoUtil.display(helper.getView(R.id.mImage), bean.getPic());
    }
}
