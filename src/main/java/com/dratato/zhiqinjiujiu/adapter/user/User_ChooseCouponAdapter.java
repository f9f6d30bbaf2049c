/*
 * Shows coupons in two layouts chosen by item type: type 1 shows a threshold and a reduction
 * amount, type 2 shows a rate divided by ten. A constructor flag switches between a coupon-center
 * mode, where each row has a use button enabled only for usable coupons, and a choosing mode,
 * where each row has a checkbox and only used coupons show a disabled button. Button and checkbox
 * taps are sent as row positions through two optional callbacks, and the adapter never changes a
 * coupon's check state itself.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ChooseCouponModel;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.List;

public class User_ChooseCouponAdapter extends BaseMultiItemQuickAdapter<User_ChooseCouponModel, BaseViewHolder> {

    //----判断是否从优惠券中心过来---------
    private boolean isFromCouponCenter = false;

    /**
     * Each element's item type selects its layout, 1 or 2; no other type has a layout registered
     * here. The raw List must hold User_ChooseCouponModel elements, since convert receives them as
     * that type.
     */
    public User_ChooseCouponAdapter(List data, boolean fromCouponCenter) {
        super(data);
        addItemType(1, R.layout.user_item_getcoupon_fullreduction);
        addItemType(2, R.layout.user_item_getcoupon_discount);
        this.isFromCouponCenter = fromCouponCenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, User_ChooseCouponModel bean) {
        // getItemViewType gives the type registered in the constructor; the default case binds
        // nothing.
        switch (helper.getItemViewType()) {
            case 1://----满减券----
                helper.setText(R.id.mTitle, bean.getCoup_title());
                helper.setText(R.id.mMoney, bean.getLess_money());
                helper.setText(R.id.mTime, "过期日期：" + bean.getEnd_time());
                helper.setText(R.id.mFullMoney, "满¥" + bean.getFull_money() + "可用");
                // In coupon-center mode the checkbox is hidden and the button always shown; text
                // and enabled state are set in both branches, so a recycled view from another
                // coupon is fully reset.
                if (isFromCouponCenter) {
                    helper.getView(R.id.mCheckBox).setVisibility(View.GONE);
                    helper.getView(R.id.btn_ToUse).setVisibility(View.VISIBLE);
                    if (bean.getCan_use() == 1) {
                        helper.setText(R.id.btn_ToUse, "去使用 >");
                        helper.getView(R.id.btn_ToUse).setEnabled(true);
                    } else {
                        helper.setText(R.id.btn_ToUse, "已使用");
                        helper.getView(R.id.btn_ToUse).setEnabled(false);
                    }
                } else {
                    helper.getView(R.id.mCheckBox).setVisibility(View.VISIBLE);
                    // In choosing mode a usable coupon just hides the button, leaving its earlier
                    // text and enabled state; only a coupon whose can_use is not 1 sets them and
                    // shows the button.
                    if (bean.getCan_use() == 1) {//1可用0不可用
                        helper.getView(R.id.btn_ToUse).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.btn_ToUse).setEnabled(false);
                        helper.setText(R.id.btn_ToUse, "已使用");
                        helper.getView(R.id.btn_ToUse).setVisibility(View.VISIBLE);
                    }
                }
                // Rebinding replaces the listener so it follows the current row, and the position
                // is read at tap time.
                helper.getView(R.id.btn_ToUse).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (mOnOperationCouponClick != null) {
                            mOnOperationCouponClick.onOperationCouponClick(helper.getAdapterPosition());
                        }
                    }
                });
                // The checkbox only mirrors bean.isCheck(); a new selection appears after the
                // caller updates the models and refreshes the adapter.
                helper.getView(R.id.mCheckBox).setSelected(bean.isCheck());
                helper.getView(R.id.mCheckBox).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Only a can_use of exactly 0 is stopped with a toast here; any other
                        // value is forwarded to OnChooseCouponClick.
                        if (bean.getCan_use() == 0) {
                            ToastUtil.showShort("该优惠券已被使用，不能再次使用");
                            return;
                        }
                        if (mOnChooseCouponClick != null) {
                            mOnChooseCouponClick.onChooseCouponClick(helper.getAdapterPosition());
                        }
                    }
                });
                break;
            case 2:
                helper.setText(R.id.mTitle, bean.getCoup_title());
                helper.setText(R.id.mTime, "过期日期：" + bean.getEnd_time());
                // The rate is divided as a float, so a rate of 85 shows as "8.5" and 80 as "8.0".
                helper.setText(R.id.mRate, "" + (bean.getRate() / 10f));
                // Same mode handling as the type 1 branch: checkbox and button visibility, text
                // and enabled state follow isFromCouponCenter and can_use.
                if (isFromCouponCenter) {
                    helper.getView(R.id.mCheckBox).setVisibility(View.GONE);
                    helper.getView(R.id.btn_ToUse).setVisibility(View.VISIBLE);
                    if (bean.getCan_use() == 1) {
                        helper.setText(R.id.btn_ToUse, "去使用 >");
                        helper.getView(R.id.btn_ToUse).setEnabled(true);
                    } else {
                        helper.setText(R.id.btn_ToUse, "已使用");
                        helper.getView(R.id.btn_ToUse).setEnabled(false);
                    }
                } else {
                    helper.getView(R.id.mCheckBox).setVisibility(View.VISIBLE);
                    if (bean.getCan_use() == 1) {
                        helper.getView(R.id.btn_ToUse).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.btn_ToUse).setEnabled(false);
                        helper.setText(R.id.btn_ToUse, "已使用");
                        helper.getView(R.id.btn_ToUse).setVisibility(View.VISIBLE);
                    }
                }
                helper.getView(R.id.btn_ToUse).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (mOnOperationCouponClick != null) {
                            mOnOperationCouponClick.onOperationCouponClick(helper.getAdapterPosition());
                        }
                    }
                });
                helper.getView(R.id.mCheckBox).setSelected(bean.isCheck());
                helper.getView(R.id.mCheckBox).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (bean.getCan_use() == 0) {
                            ToastUtil.showShort("该优惠券已被使用，不能再次使用");
                            return;
                        }
                        if (mOnChooseCouponClick != null) {
                            mOnChooseCouponClick.onChooseCouponClick(helper.getAdapterPosition());
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    //----------------去使用---------------
    private OnOperationCouponClick mOnOperationCouponClick;

    /**
     * Receives the row position of a tapped use button; a disabled button delivers no clicks, so
     * only enabled buttons reach it.
     */
    public interface OnOperationCouponClick {
        void onOperationCouponClick(int position);
    }

    public void setOnOperationCouponClick(OnOperationCouponClick onOperationCouponClick) {
        this.mOnOperationCouponClick = onOperationCouponClick;
    }

    //----------------选择优惠券点击事件-------------------
    private OnChooseCouponClick mOnChooseCouponClick;

    /**
     * Receives the row position of a tapped checkbox whose coupon has a can_use other than 0.
     */
    public interface OnChooseCouponClick {
        void onChooseCouponClick(int position);
    }

    public void setOnChooseCouponClick(OnChooseCouponClick onChooseCouponClick) {
        this.mOnChooseCouponClick = onChooseCouponClick;
    }
}
