/*
 * Shows one service time string per row in mTitle and reports taps on a row's delete button to a
 * listener registered with setOnDeleteServiceTimeClick; the adapter itself removes nothing from
 * its data.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.List;

/**
 * 用户端：修改服务时间
 */
public class User_ModifyServiceTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Stays null until a listener is set, and delete taps before that are ignored.
     */
    private OnDeleteServiceTimeClick mOnDeleteServiceTimeClick;

    public User_ModifyServiceTimeAdapter(List<String> data) {
        super(R.layout.user_item_servicetime, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String model) {

        helper.setText(R.id.mTitle, model);

        helper.getView(R.id.btn_DeleteTime).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(mOnDeleteServiceTimeClick!=null){
                    // getAdapterPosition is read at tap time, so after removals have been notified
                    // it gives the row's current index; it is RecyclerView.NO_POSITION (-1) while
                    // the holder is detached or its position is pending.
                    mOnDeleteServiceTimeClick.onDeleteServiceTimeClick(v, helper.getAdapterPosition());
                }
            }
        });
    }


    //自定义监听,回调自己重写...
    public interface OnDeleteServiceTimeClick {
        void onDeleteServiceTimeClick(View v, int position);
    }

    public void setOnDeleteServiceTimeClick(OnDeleteServiceTimeClick onDeleteServiceTimeClick) {
        this.mOnDeleteServiceTimeClick = onDeleteServiceTimeClick;
    }


}
