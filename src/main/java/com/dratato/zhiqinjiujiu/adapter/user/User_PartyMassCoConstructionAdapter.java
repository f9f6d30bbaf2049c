/*
 * Binds party-mass activity records into rows showing the title, an image, and a time range built
 * from the begin time, a fixed joining character and the end time.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.PartyMassServiceModel;

import java.util.List;

public class User_PartyMassCoConstructionAdapter extends BaseQuickAdapter<PartyMassServiceModel, BaseViewHolder> {
    public User_PartyMassCoConstructionAdapter(List<PartyMassServiceModel> data) {
        super(R.layout.user_item_party_mass_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartyMassServiceModel bean) {
        helper.setText(R.id.mTitle, bean.getTitle());
        // If either time is null, concatenation puts the text "null" into the range.
        helper.setText(R.id.mTime, bean.getBegin_time() + "到" + bean.getEnd_time());
        FrescoUtil.display(helper.getView(R.id.mImage), bean.getPic());
    }
}
