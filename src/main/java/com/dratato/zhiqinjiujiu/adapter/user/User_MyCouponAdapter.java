/*
 * Lists the user's own coupons, using the full-reduction layout for item type 1 and the discount
 * layout for type 2.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ChooseCouponModel;

import java.util.List;

/**
 * 用户端：我的优惠券-适配器
 */
public class User_MyCouponAdapter extends BaseMultiItemQuickAdapter<User_ChooseCouponModel,BaseViewHolder> {
    public User_MyCouponAdapter(List data) {
        super(data);

        //满减券
        addItemType(1, R.layout.user_item_mycoupon_fullreduction);
        //折扣券
        addItemType(2, R.layout.user_item_mycoupon_discount);

    }

    @Override
    protected void convert(BaseViewHolder helper, User_ChooseCouponModel model) {

        // Both types are matched but nothing is bound, so each row keeps what its layout defines.
        switch (helper.getItemViewType()){
            case 1:
                break;
            case 2:
                break;
        }

    }
}
