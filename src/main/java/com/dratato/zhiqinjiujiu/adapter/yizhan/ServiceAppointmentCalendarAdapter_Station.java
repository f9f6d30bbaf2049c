/*
 * Fills one row of the station_item_service_appointment_calendar layout per
 * Worker_ServiceCalendarModel. BaseQuickAdapter inflates the row and calls convert, which writes
 * the name, the times, the hours and the appointment count.
 */
package com.dratato.zhiqinjiujiu.adapter.yizhan;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_ServiceCalendarModel;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.List;

public class ServiceAppointmentCalendarAdapter_Station extends BaseQuickAdapter<Worker_ServiceCalendarModel, BaseViewHolder> {

    public ServiceAppointmentCalendarAdapter_Station(List<Worker_ServiceCalendarModel> data) {
        super(R.layout.station_item_service_appointment_calendar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Worker_ServiceCalendarModel item) {
        helper.setText(R.id.mTitle,item.getService_name());
        helper.setText(R.id.mBeginTime,item.getBegin_time());
        // Without a "-" in time, the end time and separator are hidden and begin_time stays. A
        // time of "08:00-10:00" instead shows 08:00 to 10:00.
        if (Common.empty(item.getTime())||!item.getTime().contains("-")){
            helper.getView(R.id.mEndTime).setVisibility(View.GONE);
            helper.getView(R.id.mLine).setVisibility(View.GONE);
        }else{
            // Both views are shown again because a recycled row may have been hidden by an earlier
            // item.
            helper.getView(R.id.mEndTime).setVisibility(View.VISIBLE);
            helper.getView(R.id.mLine).setVisibility(View.VISIBLE);
            // The limit of -1 keeps a trailing empty part, so "08:00-" still yields array[1] as
            // "". Any parts after the second are ignored.
            String [] array=item.getTime().split("-", -1);
            helper.setText(R.id.mBeginTime,array[0]);
            helper.setText(R.id.mEndTime,array[1]);
        }
        helper.setText(R.id.mTime,item.getHours());
        // A count of 3 renders as 预约人数：3人.
        helper.setText(R.id.mNum_Appointment,"预约人数："+item.getCount()+"人");
    }
}
