/*
 * Binds service order models to the system tip row of the message center. convert sets nothing, so
 * each row shows its inflated layout as it is.
 */
package com.dratato.zhiqinjiujiu.adapter.yizhan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;

import java.util.List;

/**
 * 消息中心列表：系统提示适配器
 */
public class MessageCenterListAdapter_SystemTip extends BaseQuickAdapter<ServiceOrderListModel, BaseViewHolder> {

    public MessageCenterListAdapter_SystemTip(List<ServiceOrderListModel> data) {
        super(R.layout.yizhan_item_messagecenter_systemtip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceOrderListModel item) {


    }
}
