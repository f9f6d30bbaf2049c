/*
 * Row adapter for service orders whose convert binds no order fields. It only wires each row's
 * call button to an optional listener that receives the row's adapter position, so the caller
 * looks up the order itself.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.List;

public class User_StarWorkerAdapter extends BaseQuickAdapter<ServiceOrderListModel, BaseViewHolder> {
    public User_StarWorkerAdapter(List<ServiceOrderListModel> data) {
        super(R.layout.user_item_startworker, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ServiceOrderListModel bean) {
        // The listener is read at click time, so it may be set after binding; with none set, the
        // click is ignored.
        helper.getView(R.id.btn_CallPhone).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnCallPhoneTimeClick != null) {
                    mOnCallPhoneTimeClick.onCallPhoneTimeClick(v, helper.getAdapterPosition());
                }
            }
        });

    }

    private OnCallPhoneTimeClick mOnCallPhoneTimeClick;

    public void setOnCallPhoneTimeClick(OnCallPhoneTimeClick onCallPhoneTimeClick) {
        mOnCallPhoneTimeClick = onCallPhoneTimeClick;
    }

    public interface OnCallPhoneTimeClick {
        /**
         * position is the adapter position at click time, not an order field.
         */
        void onCallPhoneTimeClick(View v, int position);
    }
}
