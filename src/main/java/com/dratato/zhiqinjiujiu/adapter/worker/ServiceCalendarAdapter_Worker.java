/*
 * Binds each task of the chosen day from Worker_ServiceCalendarModel and forwards taps on the
 * agree and refuse buttons to listeners the host registers. Each bind installs fresh click
 * listeners that read the listener fields only when tapped, so the setters may be called before or
 * after the list is filled. A listener left null makes its button do nothing.
 */
package com.dratato.zhiqinjiujiu.adapter.worker;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_ServiceCalendarModel;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.List;

/**
 * 社工服务日历的当天任务：服务名称、时间段、时长和地点，以及同意/拒绝（用户修改服务时间的）申请两个按钮。
 * 按钮回调的 position 是 getAdapterPosition()，包含列表头，所以宿主用 position - 1 取数据。
 */
public class ServiceCalendarAdapter_Worker extends BaseQuickAdapter<Worker_ServiceCalendarModel, BaseViewHolder> {

    private OnAgreeApplyClick mOnAgreeApplyClick;
    private OnRefuseApplyClick mOnRefuseApplyClick;

    public ServiceCalendarAdapter_Worker(List<Worker_ServiceCalendarModel> data) {
        super(R.layout.worker_item_service_calendar, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Worker_ServiceCalendarModel item) {
        helper.setText(R.id.mTitle, item.getService_name());
        // begin_time is written first as the fallback; the branch below overwrites it when time
        // holds a range.
        helper.setText(R.id.mBeginTime, item.getBegin_time());
        // time 形如 "08:00-10:00" 时分别显示起止时间，否则只显示 begin_time
        if (Common.empty(item.getTime()) || !item.getTime().contains("-")) {
            helper.getView(R.id.mLine).setVisibility(View.GONE);
            helper.getView(R.id.mEndTime).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.mLine).setVisibility(View.VISIBLE);
            helper.getView(R.id.mEndTime).setVisibility(View.VISIBLE);
            // For "08:00-10:00" this gives 08:00 and 10:00; for "08:00-" split drops the trailing
            // empty piece and leaves one element, so the end time shows blank.
            String[] array = item.getTime().split("-");
            helper.setText(R.id.mBeginTime, array[0]);
            helper.setText(R.id.mEndTime, array.length > 1 ? array[1] : "");
        }
        helper.setText(R.id.mTime, item.getHours());
        helper.setText(R.id.mAddress, "服务地点：" + item.getAddress());

        // The position is read when the button is tapped rather than when the row is bound, so it
        // still matches the row after items move.
        helper.getView(R.id.btn_AgreeApply).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnAgreeApplyClick != null) {
                    mOnAgreeApplyClick.onAgreeApplyClick(v, helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.btn_RefuseApply).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnRefuseApplyClick != null) {
                    mOnRefuseApplyClick.onRefuseApplyClick(v, helper.getAdapterPosition());
                }
            }
        });
    }

    public void setOnAgreeApplyClick(OnAgreeApplyClick onAgreeApplyClick) {
        mOnAgreeApplyClick = onAgreeApplyClick;
    }

    public void setOnRefuseApplyClick(OnRefuseApplyClick onRefuseApplyClick) {
        mOnRefuseApplyClick = onRefuseApplyClick;
    }

    public interface OnAgreeApplyClick {
        void onAgreeApplyClick(View view, int position);
    }

    public interface OnRefuseApplyClick {
        void onRefuseApplyClick(View view, int position);
    }
}
