/*
 * Lists appointment records with product name, contact name, phone and creation time. A deal
 * button is shown only for records not yet handled. Its tap reports the row position to the
 * registered listener, which looks the record up itself.
 */
package com.dratato.zhiqinjiujiu.adapter.yizhan;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.AppointmentProductListModel;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.List;

public class AppointmentProductListAdapter extends BaseQuickAdapter<AppointmentProductListModel, BaseViewHolder> {

    public AppointmentProductListAdapter(List<AppointmentProductListModel> data) {
        super(R.layout.yizhan_item_appointment_product_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, AppointmentProductListModel item) {
        helper.setText(R.id.mTitle, item.getGoods_name());
        helper.setText(R.id.mName, item.getTrue_name());
        helper.setText(R.id.mPhone, item.getUser_name());
        helper.setText(R.id.mPhone2, item.getCreate_time());
        // An is_conduct value of 1 hides the button, and any other value shows it. Both branches
        // run so that a recycled row does not keep a stale visibility.
        if (item.getIs_conduct() == 1) {
            helper.getView(R.id.btn_Deal).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.btn_Deal).setVisibility(View.VISIBLE);
        }

        // The listener is installed even when the button is hidden. The position is read when the
        // tap happens, so it matches the row's current place in the list.
        helper.getView(R.id.btn_Deal).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (null != mOnDealAppointmentClick) {
                    mOnDealAppointmentClick.onDealAppointmentClick(helper.getAdapterPosition());
                }
            }
        });

    }

    /**
     * 处理预约点击事件
     */
    private OnDealAppointmentClick mOnDealAppointmentClick;

    public interface OnDealAppointmentClick {
        void onDealAppointmentClick(int position);
    }

    /**
     * Replaces any earlier listener. While it is null, taps on the deal button are ignored.
     */
    public void setOnDealAppointmentClick(OnDealAppointmentClick onDealAppointmentClick) {
        this.mOnDealAppointmentClick = onDealAppointmentClick;
    }
}
