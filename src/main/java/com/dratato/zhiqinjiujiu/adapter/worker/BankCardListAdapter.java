/*
 * Binds each bank card row from BankCardListModel, showing the bank name unchanged and a masked
 * card number built in convert.
 */
package com.dratato.zhiqinjiujiu.adapter.worker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.BankCardListModel;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.List;

/**
 * 我的银行卡：每张卡显示银行名称和只露出后四位的卡号。
 */
public class BankCardListAdapter extends BaseQuickAdapter<BankCardListModel, BaseViewHolder> {

    public BankCardListAdapter(List<BankCardListModel> data) {
        super(R.layout.worker_item_bankcard_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListModel item) {
        helper.setText(R.id.mBankName, item.getBank_name());
        // 例如 6222021234567890123 显示为 **** **** **** 0123；不足四位时原样显示
        String bankNo = Common.empty(item.getBank_no()) ? "" : item.getBank_no();
        // A number of exactly four characters, e.g. 0123, is not longer than four, so it is also
        // shown unmasked.
        if (bankNo.length() > 4) {
            helper.setText(R.id.mBankNo, "**** **** **** " + bankNo.substring(bankNo.length() - 4));
        } else {
            helper.setText(R.id.mBankNo, bankNo);
        }
    }
}
