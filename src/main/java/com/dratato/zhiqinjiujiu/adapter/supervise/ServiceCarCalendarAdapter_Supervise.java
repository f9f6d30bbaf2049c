/*
 * Binds each Worker_ServiceCalendarModel to the supervise service-calendar item layout, copying
 * its service name, begin time, hours and address into four text views.
 */
package com.dratato.zhiqinjiujiu.adapter.supervise;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_ServiceCalendarModel;

import java.util.List;

public class ServiceCarCalendarAdapter_Supervise extends BaseQuickAdapter<Worker_ServiceCalendarModel, BaseViewHolder> {
    public ServiceCarCalendarAdapter_Supervise(List<Worker_ServiceCalendarModel> datas) {
        super(R.layout.supervise_item_servicecar_calendar, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Worker_ServiceCalendarModel item) {
        // The model's values are shown as they are, with no formatting, and the base adapter calls
        // convert for every row it binds, including recycled ones.
        helper.setText(R.id.mTitle, item.getService_name());
        helper.setText(R.id.mBeginTime, item.getBegin_time());
        helper.setText(R.id.mTime, item.getHours());
        helper.setText(R.id.mAddress, item.getAddress());

    }
}
