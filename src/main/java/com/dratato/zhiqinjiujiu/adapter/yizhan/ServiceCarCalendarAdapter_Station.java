/*
 * Fills one row of the station_item_servicecar_calendar layout per Worker_ServiceCalendarModel.
 * Convert writes the service name into both the title and name views, then the begin time, end
 * time, hours and address.
 */
package com.dratato.zhiqinjiujiu.adapter.yizhan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_ServiceCalendarModel;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.TimeUtil;

import java.util.List;

public class ServiceCarCalendarAdapter_Station extends BaseQuickAdapter<Worker_ServiceCalendarModel, BaseViewHolder> {

    public ServiceCarCalendarAdapter_Station(List<Worker_ServiceCalendarModel> data) {
        super(R.layout.station_item_servicecar_calendar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Worker_ServiceCalendarModel item) {
        helper.setText(R.id.mTitle,item.getService_name());
        helper.setText(R.id.mName,item.getService_name());
        helper.setText(R.id.mBeginTime,item.getBegin_time());
        // End time is written when end_time is non-empty and cleared otherwise. It is formatted with
        // TimeUtil.longToString as HH:mm, while begin_time is shown as it arrives.
        if (!Common.empty(item.getEnd_time())){
            helper.setText(R.id.mEndTime,TimeUtil.longToString(item.getEnd_time(),"HH:mm"));
        } else {
            // Clearing is needed because rows are recycled; without it, an earlier item's end time
            // would stay on screen.
            helper.setText(R.id.mEndTime,"");
        }
        // Hours are set on every bind, so a recycled row never keeps a previous value.
        helper.setText(R.id.mTime,item.getHours());
        helper.setText(R.id.mAddress,item.getAddress());
    }
}
