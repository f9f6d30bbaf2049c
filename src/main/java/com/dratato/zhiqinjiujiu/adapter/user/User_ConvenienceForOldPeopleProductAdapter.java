/*
 * Fills product rows with image, name, description and price text, plus an appointment button that
 * shows only when isbespeak equals 1. Taps on that button go through NoDoubleClickListener and
 * report the adapter position to OnAppointmentServiceClick, if one is set.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_OldPeopleProductModel;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.List;

public class User_ConvenienceForOldPeopleProductAdapter extends BaseQuickAdapter<User_OldPeopleProductModel, BaseViewHolder> {


    public User_ConvenienceForOldPeopleProductAdapter(List<User_OldPeopleProductModel> data) {
        super(R.layout.user_item_convenienceforoldpeople_product, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, User_OldPeopleProductModel bean) {
        FrescoUtil.display(helper.getView(R.id.mImage), bean.getPic());

        helper.setText(R.id.mTitle, bean.getGoods_name());

        helper.setText(R.id.mDesc, bean.getDesc());

        helper.setText(R.id.mPrice, bean.getPrice());

        // Visibility is set in both branches because the row view is recycled. Otherwise a button
        // state from an earlier item would carry over. Any value other than 1, such as 0, hides
        // it.
        if (bean.getIsbespeak() == 1) {
            helper.getView(R.id.btn_Appointment).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.btn_Appointment).setVisibility(View.GONE);
        }

        // The listener is attached even when the button is GONE. A gone view gets no touches, so
        // callbacks only come from rows where the button shows.
        helper.getView(R.id.btn_Appointment).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnAppointmentServiceClick != null) {
                    mOnAppointmentServiceClick.onAppointmentServiceClick(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Null until the setter is called. Taps are ignored while it is null.
     */
    private OnAppointmentServiceClick mOnAppointmentServiceClick;

    public void setOnAppointmentServiceClick(OnAppointmentServiceClick onAppointmentServiceClick) {
        mOnAppointmentServiceClick = onAppointmentServiceClick;
    }


    public interface OnAppointmentServiceClick {
        void onAppointmentServiceClick(int position);
    }


}
