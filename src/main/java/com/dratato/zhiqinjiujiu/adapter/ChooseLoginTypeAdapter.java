package com.dratato.zhiqinjiujiu.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.ChooseLoginTypeModel;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.List;

public class ChooseLoginTypeAdapter extends BaseQuickAdapter<ChooseLoginTypeModel, BaseViewHolder> {
    public ChooseLoginTypeAdapter(List<ChooseLoginTypeModel> data) {
        super(R.layout.item_choose_logintype, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseLoginTypeModel item) {
        // A row whose text colour is empty gets no binding at all.
        if(Common.empty(item.getT_color())){
            return;
        }
        TextView mTitle = helper.getView(R.id.mTitle);
        mTitle.setText(item.getRoles_name());
        // Colours arrive as hex without the leading "#", for example "FF6600" becomes "#FF6600".
        // Color.parseColor throws on malformed values.
        mTitle.setTextColor(Color.parseColor("#" + item.getT_color()));
        GradientDrawable lDrawable = new GradientDrawable();
        lDrawable.setShape(GradientDrawable.RECTANGLE);
        lDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // The same colour is used for both the stroke and the fill, and the corner radius is
        // dp_27.
        lDrawable.setStroke(mContext.getResources().getDimensionPixelSize(R.dimen.dp_1), Color.parseColor("#" + item.getB_color()));
        lDrawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.dp_27));
        lDrawable.setColor(Color.parseColor("#" + item.getB_color()));
        mTitle.setBackground(lDrawable);
    }
}
