/*
 * Lists notices with title, content, creation time and type text, and marks each unread one with a
 * new-message image.
 */
package com.dratato.zhiqinjiujiu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_MessageCenterModel;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<Worker_MessageCenterModel, BaseViewHolder> {
    public NoticeListAdapter(List<Worker_MessageCenterModel> data) {
        super(R.layout.yizhan_item_messagecenter_ordertip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Worker_MessageCenterModel item) {
        helper.setText(R.id.mTitle, item.getTitle());
        helper.setText(R.id.mDesc, item.getContent());
        helper.setText(R.id.mTime, item.getCreate_time());
        helper.setText(R.id.mType, item.getType());
        // Only is_read equal to 1 hides the marker; any other value, such as 0, shows it. Both
        // branches set visibility, so a recycled row never keeps the previous item's state.
        if(item.getIs_read()==1){
            helper.getView(R.id.mNewMessageImage).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.mNewMessageImage).setVisibility(View.VISIBLE);
        }
    }
}
