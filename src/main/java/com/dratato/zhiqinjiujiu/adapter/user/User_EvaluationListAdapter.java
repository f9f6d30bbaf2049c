/*
 * Fills each evaluation row with the evaluation text in the mTitle view and the creation time in
 * mTime. Both values are shown as returned by the model. It reuses the party-mass-service model
 * and item layout, and only these two fields are shown.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.user.PartyMassServiceModel;

import java.util.List;

public class User_EvaluationListAdapter extends BaseQuickAdapter<PartyMassServiceModel, BaseViewHolder> {

    public User_EvaluationListAdapter(List<PartyMassServiceModel> data) {
        super(R.layout.user_item_party_mass_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartyMassServiceModel bean) {
        helper.setText(R.id.mTitle, bean.getEva_text());

        helper.setText(R.id.mTime, bean.getCreate_time());
    }
}
