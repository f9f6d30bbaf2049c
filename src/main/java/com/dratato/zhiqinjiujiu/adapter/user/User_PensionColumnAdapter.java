/*
 * Reuses the party-mass activity row layout and model for article rows. The title slot gets the
 * article title and the time slot the creation time, with the image loaded through FrescoUtil.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.PartyMassServiceModel;

import java.util.List;

public class User_PensionColumnAdapter extends BaseQuickAdapter<PartyMassServiceModel, BaseViewHolder> {
    public User_PensionColumnAdapter(List<PartyMassServiceModel> data) {
        super(R.layout.user_item_party_mass_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartyMassServiceModel bean) {
        // getArticle_title is read here, not getTitle, so the same model yields a different
        // heading than in the activity list.
        helper.setText(R.id.mTitle, bean.getArticle_title());
        helper.setText(R.id.mTime, bean.getCreate_time());
        FrescoUtil.display(helper.getView(R.id.mImage), bean.getPic());
    }
}
