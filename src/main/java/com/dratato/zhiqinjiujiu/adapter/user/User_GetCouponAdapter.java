/*
 * Lists coupons with two layouts, both registered in the constructor: type 1 for full-reduction
 * coupons and type 2 for discount coupons. BaseMultiItemQuickAdapter picks the layout from each
 * item's reported type, and convert switches on that same id. Both types show the title, the
 * validity range and a claim button whose text and colours follow is_get. Type 1 adds the amount
 * off and the spending threshold, and type 2 adds the rate divided by ten. Taps on the button go
 * through NoDoubleClickListener and send the adapter position to OnOperationCouponClick.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ChooseCouponModel;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.List;

public class User_GetCouponAdapter extends BaseMultiItemQuickAdapter<User_ChooseCouponModel, BaseViewHolder> {

    /**
     * Starts false, and only notifyStatus changes it, to true. Nothing in the adapter sets it
     * back.
     */
    private boolean isFromCouponList = false;

    /**
     * The ids 1 and 2 must match the types the models report. An item that reports any other type
     * has no layout registered here.
     */
    public User_GetCouponAdapter(List data) {
        super(data);
        addItemType(1, R.layout.user_item_getcoupon_fullreduction);
        addItemType(2, R.layout.user_item_getcoupon_discount);
    }

    public void notifyStatus() {
        isFromCouponList = true;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final User_ChooseCouponModel bean) {
        // The view type equals the registered type id, so only 1 and 2 are bound. Any other type
        // falls through the switch and binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.mTitle, bean.getCoup_title());

                helper.setText(R.id.mMoney, bean.getLess_money());

                // The begin and end values are joined as given with a "-" between them. For
                // example, begin "A" and end "B" give the label followed by "A-B".
                helper.setText(R.id.mTime, "有效时间：" + bean.getBegin_time() + "-" + bean.getEnd_time());

                // The threshold is wrapped in a fixed prefix and suffix. For example, full_money
                // 100 gives "满¥100可用".
                helper.setText(R.id.mFullMoney, "满¥" + bean.getFull_money() + "可用");

                //已领取
                if (bean.getIs_get() == 1) {
                    helper.setText(R.id.btn_ToUse, "已领取");
                    helper.setTextColor(R.id.btn_ToUse, mContext.getResources().getColor(R.color.orange_identifystatus));
                    helper.setBackgroundColor(R.id.btn_ToUse, mContext.getResources().getColor(R.color.transparent));
                } else {
                    helper.setText(R.id.btn_ToUse, "立即领取");
                    helper.setTextColor(R.id.btn_ToUse, mContext.getResources().getColor(R.color.white));
                    helper.setBackgroundRes(R.id.btn_ToUse, R.drawable.bg_button_passwordlogin);
                }

                // The position is read when the tap happens, so the callback gets the row's
                // current index even after the list has shifted.
                helper.getView(R.id.btn_ToUse).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (mOnOperationCouponClick != null) {
                            mOnOperationCouponClick.onOperationCouponClick(helper.getAdapterPosition());
                        }
                    }
                });

                break;
            case 2:
                helper.setText(R.id.mTitle, bean.getCoup_title());
                helper.setText(R.id.mTime, "有效时间：" + bean.getBegin_time() + "-" + bean.getEnd_time());

                // Dividing by 10f gives a float, and joining with "" turns it into text. For
                // example, rate 85 shows "8.5" and rate 80 shows "8.0", because float text keeps
                // the ".0".
                helper.setText(R.id.mRate, bean.getRate() / 10f + "");

                //已领取
                if (bean.getIs_get() == 1) {
                    helper.setText(R.id.btn_ToUse, "已领取");
                    helper.setTextColor(R.id.btn_ToUse, mContext.getResources().getColor(R.color.orange_identifystatus));
                    helper.setBackgroundColor(R.id.btn_ToUse, mContext.getResources().getColor(R.color.transparent));
                } else {
                    helper.setText(R.id.btn_ToUse, "立即领取");
                    helper.setTextColor(R.id.btn_ToUse, mContext.getResources().getColor(R.color.white));
                    helper.setBackgroundRes(R.id.btn_ToUse, R.drawable.bg_button_passwordlogin);
                }

                // This is the same callback as in the type 1 branch. The position is read at tap
                // time.
                helper.getView(R.id.btn_ToUse).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (mOnOperationCouponClick != null) {
                            mOnOperationCouponClick.onOperationCouponClick(helper.getAdapterPosition());
                        }
                    }
                });

                break;
        }
    }


    /**
     * Null until setOnOperationCouponClick is called. Both branches check it, so taps before then
     * are ignored.
     */
    private OnOperationCouponClick mOnOperationCouponClick;

    public void setOnOperationCouponClick(OnOperationCouponClick onOperationCouponClick) {
        mOnOperationCouponClick = onOperationCouponClick;
    }

    public interface OnOperationCouponClick {
        void onOperationCouponClick(int position);
    }
}
