/*
 * Binds catalogue items for the right-hand column: a picture loaded with Glide, the name, the
 * price, and an add button whose icon shows whether the item can be bought. Taps on the add area
 * go to an optional host callback along with the row's adapter position.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel_Item;

import java.util.List;

public class User_ServiceListAdapter_Right extends BaseQuickAdapter<User_ServiceListModel_Item, BaseViewHolder> {

    public User_ServiceListAdapter_Right(List<User_ServiceListModel_Item> list) {
        super(R.layout.user_item_servicelist_right, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, User_ServiceListModel_Item item) {
        // One drawable covers all three cases: while the picture loads, when the model passed to
        // load is null, and when the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_login_logo)  // 设置占位图
                .fallback(R.drawable.ic_login_logo) // 当传入的model为null时显示备用图
                .error(R.drawable.ic_login_logo);// 设置图片加载错误时的占位图
        Glide.with(mContext).load(item.getPic()).apply(options).into((ImageView) helper.getView(R.id.mImage));
        helper.setText(R.id.mTitle,item.getService_name());
        helper.setText(R.id.mPrice,"¥"+item.getPrice());
        // Only a can_buy of 1 gives the orange icon; any other value, 0 included, gives the gray
        // one.
        if (item.getCan_buy() == 1){
            helper.setImageResource(R.id.mImage_Add,R.drawable.circle_orange);
        }else {
            helper.setImageResource(R.id.mImage_Add,R.drawable.circle_gray_servicecalendar);
        }

        helper.getView(R.id.mLayout_AddToShoppingCar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is forwarded whatever can_buy holds, so the host decides whether a gray
                // item may still be added.
                if (mOnAddToShoppingCarClick!=null){
                    mOnAddToShoppingCarClick.onAddToShoppingCarClick(v,helper.getAdapterPosition());
                }
            }
        });

    }

    //添加到购物车
    private OnAddToShoppingCarClick mOnAddToShoppingCarClick;
    public interface OnAddToShoppingCarClick {
        void onAddToShoppingCarClick(View v,int position);
    }

    public void setOnAddToShoppingCarClick(OnAddToShoppingCarClick mOnAddToShoppingCarClick) {
        this.mOnAddToShoppingCarClick = mOnAddToShoppingCarClick;
    }
}
