/*
 * Fills each appointment test record row with its order number, status, category, service name,
 * money, station name and address, and registration time, using fixed label prefixes. Its
 * navigation button reports the tapped row position through an optional OnDaoHangClick set by the
 * owning screen.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_AppointmentTestRecordsModel;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.List;

public class User_AppointmentTestRecordsAdapter extends BaseQuickAdapter<User_AppointmentTestRecordsModel, BaseViewHolder> {

    public User_AppointmentTestRecordsAdapter(List<User_AppointmentTestRecordsModel> data) {
        super(R.layout.user_item_appointmenttest_records, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User_AppointmentTestRecordsModel bean) {
        helper.setText(R.id.mNumber, "预约编号：" + bean.getOrder_goods_id());
        helper.setText(R.id.btn_Status, bean.getStatues());
        helper.setText(R.id.mTitle, bean.getCategory_name());
        helper.setText(R.id.mContent, bean.getService_name());
        helper.setText(R.id.mPrice, bean.getGoods_money());
        // The old-price view is hidden on every row, so only the goods money is shown.
        helper.getView(R.id.mPrice_Old).setVisibility(View.GONE);
        // getStation_info() is dereferenced directly, so a record without station info throws a
        // NullPointerException during binding.
        helper.setText(R.id.mStationName, bean.getStation_info().getStation_name());
        helper.setText(R.id.mAddress, "驿站地点：" + bean.getStation_info().getDetail_add());
        helper.setText(R.id.mTime, "体检时间：" + bean.getReg_time());
        helper.getView(R.id.btn_DoaHang).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnDaoHangClick != null) {
                    // The position is read at tap time, giving the row's current place rather than
                    // the one it had when bound.
                    mOnDaoHangClick.onDaoHangClick(v, helper.getAdapterPosition());
                }
            }
        });
    }

    //---------------------导航点击事件-----------------
    private OnDaoHangClick mOnDaoHangClick;

    public interface OnDaoHangClick {
        void onDaoHangClick(View view, int position);
    }

    public void setOnDaoHangClick(OnDaoHangClick onDaoHangClick) {
        this.mOnDaoHangClick = onDaoHangClick;
    }
}
