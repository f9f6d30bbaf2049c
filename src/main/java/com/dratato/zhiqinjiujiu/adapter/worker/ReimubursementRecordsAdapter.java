/*
 * Fills each reimbursement record row straight from ReimbursementRecordModel: title, amount, memo,
 * creation time and status text, with no formatting beyond a currency prefix.
 */
package com.dratato.zhiqinjiujiu.adapter.worker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.ReimbursementRecordModel;

import java.util.List;

/**
 * 报销记录
 */
public class ReimubursementRecordsAdapter extends BaseQuickAdapter<ReimbursementRecordModel, BaseViewHolder> {

    /**
     * Rows use worker_item_reimbursement_records; the given list becomes the adapter's data.
     */
    public ReimubursementRecordsAdapter(List<ReimbursementRecordModel> data) {
        super(R.layout.worker_item_reimbursement_records, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReimbursementRecordModel item) {
        // Values go in as the model returns them; only the amount is changed, so an amount whose
        // text is 30 shows as ¥30, and the status string is displayed without mapping.
        helper.setText(R.id.mTitle, item.getTitle())
                .setText(R.id.mMoney, "¥" + item.getMoney())
                .setText(R.id.mContent, item.getMemo())
                .setText(R.id.mTime, item.getCreate_time())
                .setText(R.id.mStatus, item.getStatues());
    }
}
