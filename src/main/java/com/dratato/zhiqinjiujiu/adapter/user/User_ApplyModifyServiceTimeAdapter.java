/*
 * Renders each service row with its image, name, count, price, level and a per-level description,
 * plus an optional worker block parsed from a JSON string and a nested list of that item's service
 * times. Deleting a time in the nested list removes it from the item's own list and refreshes this
 * whole adapter, which rebuilds the nested adapter on rebind. Taps on the worker phone button and
 * on the choose-time area go out through two optional callbacks set by the owning screen.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel_Item;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_WorkerInfoModel;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.List;

public class User_ApplyModifyServiceTimeAdapter extends BaseQuickAdapter<User_ServiceListModel_Item, BaseViewHolder> {

    public User_ApplyModifyServiceTimeAdapter(List<User_ServiceListModel_Item> data) {
        super(R.layout.user_item_modifyservicetime_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User_ServiceListModel_Item bean) {
        FrescoUtil.display(helper.getView(R.id.mImage), bean.getPic(), true);
        helper.setText(R.id.mTitle, bean.getService_name());
        // Concatenation turns the value into a String, so the text overload of setText is used; a
        // bare int argument would match the resource-id overload instead.
        helper.setText(R.id.mNum, bean.getNum() + "");
        helper.setText(R.id.mPrice, "¥" + bean.getPrice());
        helper.setText(R.id.mScore, bean.getSw_level() + "");
        // Only levels 1 to 5 set a description. Any other value clears the text.
        if (bean.getSw_level() == 1) {
            helper.setText(R.id.mPrice_Desc, "一星级至亲社工价格");
        } else if (bean.getSw_level() == 2) {
            helper.setText(R.id.mPrice_Desc, "二星级至亲社工价格");
        } else if (bean.getSw_level() == 3) {
            helper.setText(R.id.mPrice_Desc, "三星级至亲社工价格");
        } else if (bean.getSw_level() == 4) {
            helper.setText(R.id.mPrice_Desc, "四星级至亲社工价格");
        } else if (bean.getSw_level() == 5) {
            helper.setText(R.id.mPrice_Desc, "五星级至亲社工价格");
        } else {
            helper.setText(R.id.mPrice_Desc, "");
        }
        // The worker block is shown only when Common.empty reports sw_info as non-empty; that
        // string is parsed with fastjson into User_WorkerInfoModel on every bind.
        if (Common.empty(bean.getSw_info())) {
            helper.getView(R.id.mLayout_WorkerView).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.mLayout_WorkerView).setVisibility(View.VISIBLE);
            User_WorkerInfoModel workerInfoModel = JSON.parseObject(bean.getSw_info(), User_WorkerInfoModel.class);
            FrescoUtil.display(helper.getView(R.id.mImage_Worker), workerInfoModel.getPic(), true);
            helper.setText(R.id.mName_Worker, workerInfoModel.getName());
            helper.setText(R.id.mPhone_Worker, workerInfoModel.getPhone());

            // The listener uses the phone from the model parsed at bind time and does nothing
            // while no OnCallPhoneClick has been set.
            helper.getView(R.id.btn_Callphone_Worker).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnCallPhoneClick != null) {
                        mOnCallPhoneClick.onCallPhoneClick(v, workerInfoModel.getPhone());
                    }
                }
            });
        }
        // A new layout manager and nested adapter are attached on each bind, so the inner list
        // always shows the current bean's getServiceTime() list.
        RecyclerView recyclerView = helper.getView(R.id.mRecyclerView_ServiceTime);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        User_ModifyServiceTimeAdapter modifyServiceTimeAdapter = new User_ModifyServiceTimeAdapter(bean.getServiceTime());
        recyclerView.setAdapter(modifyServiceTimeAdapter);
        modifyServiceTimeAdapter.setOnDeleteServiceTimeClick(new User_ModifyServiceTimeAdapter.OnDeleteServiceTimeClick() {
            @Override
            public void onDeleteServiceTimeClick(View v, int position) {
                // The size check ignores stale positions: with three times and position 1 the
                // second entry is removed, leaving two, while position 3 does nothing. The outer
                // notifyDataSetChanged rebinds this row, which builds a fresh inner adapter over
                // the shortened list.
                if (bean.getServiceTime().size() > position) {
                    bean.getServiceTime().remove(position);
                    notifyDataSetChanged();
                }
            }
        });
        helper.getView(R.id.mLayout_ChooseServiceTime).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnChooseServiceTimeClick != null) {
                    // getAdapterPosition is read when tapped, not at bind time, so the callback
                    // gets the row's current position even after other rows move.
                    mOnChooseServiceTimeClick.onChooseServiceTimeClick(v, helper.getAdapterPosition());
                }
            }
        });
    }

    //---------------电话点击事件-------------------
    private OnCallPhoneClick mOnCallPhoneClick;

    /**
     * Callback for the worker call button, given the tapped view and the worker's phone string.
     */
    public interface OnCallPhoneClick {
        void onCallPhoneClick(View view, String phone);
    }

    public void setOnCallPhoneClick(OnCallPhoneClick onCallPhoneClick) {
        this.mOnCallPhoneClick = onCallPhoneClick;
    }

    //--------------选择服务时间段点击事件------------------
    private OnChooseServiceTimeClick mOnChooseServiceTimeClick;

    /**
     * Callback for the choose-time area; position identifies the outer row whose service times
     * were tapped.
     */
    public interface OnChooseServiceTimeClick {
        void onChooseServiceTimeClick(View view, int position);
    }

    public void setOnChooseServiceTimeClick(OnChooseServiceTimeClick onChooseServiceTimeClick) {
        this.mOnChooseServiceTimeClick = onChooseServiceTimeClick;
    }


}
