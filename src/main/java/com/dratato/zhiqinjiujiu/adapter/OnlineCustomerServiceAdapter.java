/*
 * Shows a customer-service chat in which each model's item type picks one of two layouts. Type 1
 * rows show the message content next to the user's own avatar. Type 2 rows show only the content.
 */
package com.dratato.zhiqinjiujiu.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.OnlineCustomerServiceModel;

import java.util.List;

public class OnlineCustomerServiceAdapter extends BaseMultiItemQuickAdapter<OnlineCustomerServiceModel, BaseViewHolder> {
    public OnlineCustomerServiceAdapter(List data) {
        super(data);
        // 1: sent message, 2: received message
        addItemType(1, R.layout.item_online_customerservice_send);
        addItemType(2, R.layout.item_online_customerservice_receive);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineCustomerServiceModel item) {
        // A view type other than 1 or 2 matches no case and is left unbound.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.mContent, item.getContent());
                // The avatar is read from AppConfigManager on every bind rather than from the
                // message, so all type 1 rows show the same, current head image.
                FrescoUtil.display(helper.getView(R.id.mImage), AppConfigManager.getInitedAppConfig().getUser_headimg(), true);
                break;
            case 2:
                helper.setText(R.id.mContent, item.getContent());
                break;
        }
    }
}
