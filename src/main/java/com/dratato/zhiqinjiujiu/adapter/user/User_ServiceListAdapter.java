/*
 * Binds catalogue items to a row showing name, price and count, with minus and plus buttons. The
 * buttons only report the count the host should apply. The adapter never changes the item itself,
 * so the shown count updates only after the host changes the data and rebinds.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel_Item;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.List;

public class User_ServiceListAdapter extends BaseQuickAdapter<User_ServiceListModel_Item, BaseViewHolder> {

    public User_ServiceListAdapter(List<User_ServiceListModel_Item> list) {
        super(R.layout.user_item_servicelist, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final User_ServiceListModel_Item bean) {
        helper.setText(R.id.mTitle,bean.getService_name());
        helper.setText(R.id.mPrice,"¥"+bean.getPrice());
        helper.setText(R.id.mNum,""+bean.getNum());

        helper.getView(R.id.mLayout_Reduce).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnReduceServiceClick!=null){
                    // Sends the current count minus one, read from the item at tap time. A count
                    // of 3 sends 2, and a count of 0 sends -1, since nothing limits it here.
                    mOnReduceServiceClick.onReduceServiceClick(v,helper.getAdapterPosition(),bean.getNum()-1);
                }
            }
        });

        helper.getView(R.id.mLayout_Add).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnAddServiceClick!=null){
                    // Works like reduce but adds one, so a count of 3 sends 4. The position is
                    // also read when the button is tapped.
                    mOnAddServiceClick.onAddServiceClick(v,helper.getAdapterPosition(),bean.getNum()+1);
                }
            }
        });
    }

    //增加服务
    private OnAddServiceClick mOnAddServiceClick;
    /**
     * num is the proposed new count, not the size of the change.
     */
    public interface OnAddServiceClick {
        void onAddServiceClick(View v,int position,int num);
    }

    public void setOnAddServiceClick(OnAddServiceClick mOnAddServiceClick) {
        this.mOnAddServiceClick = mOnAddServiceClick;
    }

    //减少服务
    private OnReduceServiceClick mOnReduceServiceClick;
    public interface OnReduceServiceClick {
        void onReduceServiceClick(View v,int position,int num);
    }

    public void setOnReduceServiceClick(OnReduceServiceClick mOnReduceServiceClick) {
        this.mOnReduceServiceClick = mOnReduceServiceClick;
    }
}
