/*
 * Renders login-role rows whose title colour and rounded background come from hexadecimal colour
 * strings on each model. The first bind records the title view's layout-defined colours and
 * background. Rows without a text colour get those defaults back, and other rows get a fresh
 * GradientDrawable filled and stroked with the model's background colour.
 */
package com.dratato.zhiqinjiujiu.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.ChooseLoginTypeModel;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.List;

public class ChooseLoginTypeAdapter extends BaseQuickAdapter<ChooseLoginTypeModel, BaseViewHolder> {
    private ColorStateList mDefaultTitleColors;
    private Drawable.ConstantState mDefaultTitleBackground;
    public ChooseLoginTypeAdapter(List<ChooseLoginTypeModel> data) {
        super(R.layout.item_choose_logintype, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseLoginTypeModel item) {
        TextView mTitle = helper.getView(R.id.mTitle);
        // Captured once, on the first bind, while the view still holds its layout styling;
        // restoring it explicitly matters because a recycled view may carry another row's custom
        // colours.
        if (mDefaultTitleColors == null) {
            mDefaultTitleColors = mTitle.getTextColors();
            Drawable lBackground = mTitle.getBackground();
            // A ConstantState is kept instead of the Drawable so that each restore builds its own
            // copy with newDrawable rather than sharing one instance among views.
            mDefaultTitleBackground = lBackground == null ? null : lBackground.getConstantState();
        }
        mTitle.setText(item.getRoles_name());
        // A row whose text colour is empty keeps the layout's default colours and background.
        if(Common.empty(item.getT_color())){
            mTitle.setTextColor(mDefaultTitleColors);
            mTitle.setBackground(mDefaultTitleBackground == null ? null : mDefaultTitleBackground.newDrawable());
            return;
        }
        // Colour strings carry no leading hash, so a value such as "FF6600" becomes "#FF6600"
        // before parsing.
        mTitle.setTextColor(Color.parseColor("#" + item.getT_color()));
        GradientDrawable lDrawable = new GradientDrawable();
        lDrawable.setShape(GradientDrawable.RECTANGLE);
        lDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        lDrawable.setStroke(mContext.getResources().getDimensionPixelSize(R.dimen.dp_1), Color.parseColor("#" + item.getB_color()));
        lDrawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.dp_27));
        lDrawable.setColor(Color.parseColor("#" + item.getB_color()));
        mTitle.setBackground(lDrawable);
    }
}
