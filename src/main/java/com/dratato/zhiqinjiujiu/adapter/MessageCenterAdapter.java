/*
 * Fills message-center rows from worker message models: title, time and sub text go into text
 * views, the icon loads through FrescoUtil, and the unread value goes to a TipView badge. The cast
 * ties this adapter to a layout whose mNum view is a TipView.
 */
package com.dratato.zhiqinjiujiu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_MessageCenterModel;
import com.dratato.zhiqinjiujiu.widget.TipView;

import java.util.List;

public class MessageCenterAdapter extends BaseQuickAdapter<Worker_MessageCenterModel, BaseViewHolder> {
    public MessageCenterAdapter(List<Worker_MessageCenterModel> data) {
        super(R.layout.yizhan_item_messagecenter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Worker_MessageCenterModel item) {
        helper.setText(R.id.mTitle, item.getTitle());
        FrescoUtil.display(helper.getView(R.id.mImage), item.getIcon(), true);
        helper.setText(R.id.mTime, item.getTime());
        helper.setText(R.id.mContent, item.getSub());
        ((TipView) helper.getView(R.id.mNum)).setText(item.getUnread());
    }
}
