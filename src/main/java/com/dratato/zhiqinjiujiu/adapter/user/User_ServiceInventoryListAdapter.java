/*
 * Binds each item of a service order list to the user_item_serviceinventory_list row, in a mode
 * chosen once by type_id in the constructor. convert fills in the labels, picture, name, count,
 * minimum duration, price and chosen worker. It then wires the row's buttons to optional callbacks
 * that report the row's adapter position, and the host registers those callbacks through the
 * setters and does the real work. Each row also holds a nested list of the item's service times,
 * whose delete action edits the item's list and redraws this whole adapter.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel_Item;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.List;

public class User_ServiceInventoryListAdapter extends BaseQuickAdapter<User_ServiceListModel_Item, BaseViewHolder> {
    /**
     * Set only in the constructor. convert compares it with "2", "10" and "11" on every bind to
     * pick labels, visibility and whether price taps are forwarded.
     */
    private String type_id = "";//2:服务清单 10:巧匠 11:至亲社工
    public User_ServiceInventoryListAdapter(List<User_ServiceListModel_Item> list,String type_id) {
        super(R.layout.user_item_serviceinventory_list, list);
        this.type_id = type_id;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final User_ServiceListModel_Item bean) {
        // Type "2" hides the price arrow, the worker picker and the price description. "10" and
        // "11" show all three and differ only in their wording.
        if (type_id.equals("2")){//服务清单
            helper.setText(R.id.mPrice_Title,"服务价格");
            helper.getView(R.id.mArrow_Price).setVisibility(View.GONE);
            helper.getView(R.id.mLayout_ChooseWorker).setVisibility(View.GONE);
            helper.getView(R.id.mPrice_Desc).setVisibility(View.GONE);
        }else if (type_id.equals("10")){//巧匠
            helper.setText(R.id.mPrice_Title,"服务价格选择");
            helper.setText(R.id.mChooseWorker_Title,"选择巧匠");
            helper.setText(R.id.btn_ChooseWorker,"选择为您服务的巧匠");

            helper.getView(R.id.mArrow_Price).setVisibility(View.VISIBLE);
            helper.getView(R.id.mLayout_ChooseWorker).setVisibility(View.VISIBLE);
            helper.getView(R.id.mPrice_Desc).setVisibility(View.VISIBLE);
        }else if (type_id.equals("11")){//至亲社工
            helper.setText(R.id.mPrice_Title,"服务价格选择");
            helper.setText(R.id.mChooseWorker_Title,"选择至亲社工");
            helper.setText(R.id.btn_ChooseWorker,"选择为您服务的社工");

            helper.getView(R.id.mArrow_Price).setVisibility(View.VISIBLE);
            helper.getView(R.id.mLayout_ChooseWorker).setVisibility(View.VISIBLE);
            helper.getView(R.id.mPrice_Desc).setVisibility(View.VISIBLE);
        }

        FrescoUtil.display(helper.getView(R.id.mImage), bean.getPic(),true);
        helper.setText(R.id.mTitle,bean.getService_name());
        // The count is joined to an empty string to turn it into text, because a bare int passed
        // to setText would be taken as a string resource id.
        helper.setText(R.id.mNum,""+bean.getNum());

        //最低服务时长
        if (Common.empty(bean.getDuration())){
            // An empty duration hides the line instead of showing a blank hour count. Otherwise a
            // duration of 2 reads as 最低服务时长：2小时/次.
            helper.getView(R.id.mDesc).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.mDesc).setVisibility(View.VISIBLE);
            helper.setText(R.id.mDesc,"最低服务时长："+bean.getDuration()+"小时/次");
        }

        helper.setText(R.id.mPrice,"¥"+bean.getPrice());

        //服务价格描述
        if (Common.empty(bean.getSw_level_title())){
            // With no level title, modes "11" and "10" fall back to a one-star label. Type "2"
            // sets nothing here because its description view is hidden.
            if (type_id.equals("11")){
                helper.setText(R.id.mPrice_Desc,"一星级至亲社工");
            }else if (type_id.equals("10")){
                helper.setText(R.id.mPrice_Desc,"一星级巧匠");
            }
        }else {
            helper.setText(R.id.mPrice_Desc,bean.getSw_level_title());
        }



        //显示已选的服务人员
        if (!Common.empty(bean.getWorker())&&!Common.empty(bean.getWorker().getZq_id())){
            // Shown only when a worker is present and has a non-empty id. The id is read only
            // after the worker check passes, because the && stops at the first failing test.
            helper.getView(R.id.mLayout_Worker).setVisibility(View.VISIBLE);
            FrescoUtil.display(helper.getView(R.id.mImage_Worker), bean.getWorker().getUser_headimg(),true);
            helper.setText(R.id.mName_Worker,bean.getWorker().getNick_name());
            helper.setText(R.id.mScore,""+bean.getWorker().getLevel());
            helper.setText(R.id.mWorkerNumber,"至亲社工号："+bean.getWorker().getZq_id());
        }else {
            helper.getView(R.id.mLayout_Worker).setVisibility(View.GONE);
        }


        //选择服务价格
        helper.getView(R.id.mLayout_ChooseServicePrice).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Price taps are dropped in type "2", whose price arrow is hidden; the other modes
                // forward them.
                if (!type_id.equals("2")){//排除服务清单
                    if (mOnChooseServicePriceClick!=null){
                        // The position comes from getAdapterPosition at tap time, not at bind
                        // time, so it follows rows that have moved since. With no listener set,
                        // the tap does nothing.
                        mOnChooseServicePriceClick.onChooseServicePriceClick(v,helper.getAdapterPosition());
                    }
                }

            }
        });

        //选择服务时间
        helper.getView(R.id.mLayout_ChooseServiceTime).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnChooseServiceTimeClick!=null){
                    mOnChooseServiceTimeClick.onChooseServiceTimeClick(v,helper.getAdapterPosition());
                }
            }
        });

        //减少该服务数量
        helper.getView(R.id.mLayout_Reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reduce and add use a plain click listener rather than NoDoubleClickListener, so
                // each tap reaches the host as a separate call.
                if (mOnReduceNumClick!=null){
                    mOnReduceNumClick.onReduceNumClick(v,helper.getAdapterPosition());
                }
            }
        });

        //增加该服务数量
        helper.getView(R.id.mLayout_Add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddNumClick!=null){
                    mOnAddNumClick.onAddNumClick(v,helper.getAdapterPosition());
                }
            }
        });

        //选择服务人员
        helper.getView(R.id.btn_ChooseWorker).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnChooseWorkerClick!=null){
                    mOnChooseWorkerClick.onChooseWorkerClick(v,helper.getAdapterPosition());
                }
            }
        });




        //服务时间列表
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView_ServiceTime);
        // A new layout manager and adapter are built on every bind, so a recycled row shows only
        // the current item's times.
        LinearLayoutManager Manager = new LinearLayoutManager(mContext);
        Manager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(Manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The nested adapter gets the list returned by getServiceTime. The delete callback below
        // removes through the same getter, then rebinds, which builds this nested adapter again
        // from the item.
        User_ServiceTimeAdapter User_ServiceTimeAdapter = new User_ServiceTimeAdapter(bean.getServiceTime());
        mRecyclerView.setAdapter(User_ServiceTimeAdapter);

        //取消时间
        User_ServiceTimeAdapter.setOnDeleteServiceTimeClick(new User_ServiceTimeAdapter.OnDeleteServiceTimeClick() {
            @Override
            public void onDeleteServiceTimeClick(View v, int position) {
                // The size check skips stale positions instead of letting remove throw. For
                // example, a position of 3 with only 3 times left is ignored.
                if (bean.getServiceTime().size()>position){
                    bean.getServiceTime().remove(position);
                    // Redraws every outer row, and that rebind is what rebuilds the nested time
                    // list for this item.
                    notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Null until setOnChooseServiceTimeClick is called. Every listener field below works the same
     * way, and a button whose listener is unset does nothing.
     */
    private OnChooseServiceTimeClick mOnChooseServiceTimeClick;
    public interface OnChooseServiceTimeClick {
        void onChooseServiceTimeClick(View v,int position);
    }

    public void setOnChooseServiceTimeClick(OnChooseServiceTimeClick mOnChooseServiceTimeClick) {
        this.mOnChooseServiceTimeClick = mOnChooseServiceTimeClick;
    }


    //选择服务价格
    private OnChooseServicePriceClick mOnChooseServicePriceClick;
    public interface OnChooseServicePriceClick {
        void onChooseServicePriceClick(View v,int position);
    }

    public void setOnChooseServicePriceClick(OnChooseServicePriceClick mOnChooseServicePriceClick) {
        this.mOnChooseServicePriceClick = mOnChooseServicePriceClick;
    }


    //选择服务人员
    private OnChooseWorkerClick mOnChooseWorkerClick;
    public interface OnChooseWorkerClick {
        void onChooseWorkerClick(View v,int position);
    }

    public void setOnChooseWorkerClick(OnChooseWorkerClick mOnChooseWorkerClick) {
        this.mOnChooseWorkerClick = mOnChooseWorkerClick;
    }


    //增加该服务数量
    private OnAddNumClick mOnAddNumClick;
    public interface OnAddNumClick {
        void onAddNumClick(View v,int position);
    }

    public void setOnAddNumClick(OnAddNumClick mOnAddNumClick) {
        this.mOnAddNumClick = mOnAddNumClick;
    }


    //减少该服务数量
    private OnReduceNumClick mOnReduceNumClick;
    public interface OnReduceNumClick {
        void onReduceNumClick(View v,int position);
    }

    public void setOnReduceNumClick(OnReduceNumClick mOnReduceNumClick) {
        this.mOnReduceNumClick = mOnReduceNumClick;
    }

}
