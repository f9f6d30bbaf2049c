/*
 * Draws each month entry from Worker_CalendarMonthModel; the check flag alone decides a row's
 * selected state, title color and underline.
 */
package com.dratato.zhiqinjiujiu.adapter.worker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_CalendarMonthModel;

import java.util.List;

/**
 * 服务日历顶部的月份横向列表，选中的月份高亮（由宿主修改 check 后刷新）。
 */
public class CalendarMonthAdapter extends BaseQuickAdapter<Worker_CalendarMonthModel, BaseViewHolder> {

    public CalendarMonthAdapter(List<Worker_CalendarMonthModel> data) {
        super(R.layout.worker_item_calendar_month, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Worker_CalendarMonthModel item) {
        helper.setText(R.id.mTitle, item.getTitle());
        // 行会被复用，所以每次都按 check 重新设置
        helper.getView(R.id.mTitle).setSelected(item.isCheck());
        helper.setTextColor(R.id.mTitle, item.isCheck() ? 0xFF1DB37C : 0xFF333333);
        // INVISIBLE rather than GONE keeps the underline's space on unchecked months, so a row's
        // size does not change when its check flag flips.
        helper.getView(R.id.mLineView).setVisibility(item.isCheck() ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
    }
}
