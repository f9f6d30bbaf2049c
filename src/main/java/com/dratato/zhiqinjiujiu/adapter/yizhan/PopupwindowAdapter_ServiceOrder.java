/*
 * Fills the rows of a service order drop-down popup with option titles. It marks the row whose
 * model is checked as selected, so the layout's state styling can highlight the current choice.
 */
package com.dratato.zhiqinjiujiu.adapter.yizhan;

import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.PopupwindowModel;

import java.util.List;

/**
 * 服务订单：下拉弹窗适配器
 */
public class PopupwindowAdapter_ServiceOrder extends BaseQuickAdapter<PopupwindowModel, BaseViewHolder> {

    public PopupwindowAdapter_ServiceOrder(List<PopupwindowModel> data) {
        super(R.layout.yizhan_item_serviceorder_popupwindow, data);
    }
    /**
     * This field is not read by convert, which reaches the title through the holder.
     */
    @BindView(R.id.mTitle) TextView mTitle;

    @Override
    protected void convert(BaseViewHolder helper, PopupwindowModel item) {
        // Selected state follows isCheck on every bind, so a recycled row never stays highlighted
        // after its option becomes unchecked.
        helper.getView(R.id.mTitle).setSelected(item.isCheck());
        helper.setText(R.id.mTitle,item.getTitle());
    }
}
