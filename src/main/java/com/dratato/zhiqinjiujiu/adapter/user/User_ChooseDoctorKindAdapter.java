/*
 * Lists doctor kinds as chips styled by each model's check flag: checked rows get white text on an
 * orange background, others dark grey text on a grey one. The line view shows only on the first
 * row.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_DoctorKindModel;

import java.util.List;

public class User_ChooseDoctorKindAdapter extends BaseQuickAdapter<User_DoctorKindModel, BaseViewHolder> {

    public User_ChooseDoctorKindAdapter(List<User_DoctorKindModel> data) {
        super(R.layout.user_item_choosedoctorkind, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User_DoctorKindModel bean) {
        // Visibility is set in both branches because row views are recycled between positions.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.mLineView).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.mLineView).setVisibility(View.GONE);
        }
        helper.setText(R.id.mTitle, bean.getName());
        // Text colour and background are always set together, so a recycled chip never mixes the
        // checked and unchecked styles.
        if (bean.isCheck()) {
            helper.setTextColor(R.id.mTitle, Color.parseColor("#ffffff"));
            helper.setBackgroundRes(R.id.mTitle, R.drawable.bg_button_orange_14);
        } else {
            helper.setTextColor(R.id.mTitle, Color.parseColor("#333333"));
            helper.setBackgroundRes(R.id.mTitle, R.drawable.bg_button_gray_14);
        }
    }
}
