/*
 * Binds party-mass service records into text-only rows of title and creation time, chaining
 * setText calls on the holder.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.user.PartyMassServiceModel;

import java.util.List;

public class User_PartyMassServiceAdapter extends BaseQuickAdapter<PartyMassServiceModel, BaseViewHolder> {
    public User_PartyMassServiceAdapter(List<PartyMassServiceModel> data) {
        super(R.layout.user_item_party_mass_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartyMassServiceModel bean) {
        // Unlike User_PartyMassCoConstructionAdapter, this row shows the creation time rather than
        // a begin-to-end range and loads no image.
        helper.setText(R.id.mTitle, bean.getTitle())
                .setText(R.id.mTime, bean.getCreate_time());
    }
}
