/*
 * Shows the service rows passed in through the Intent and lets the user set each row's count, time
 * slots, price level and worker, pick a coupon and a remark, then submits the whole list as one
 * order. Every price-affecting edit goes through notifyPrice, which recomputes the totals and
 * writes the edited list back into the "select_service_list" JSON entry whose type_id matches this
 * screen. Worker, remark and coupon are chosen in other screens opened with request codes 1, 2 and
 * 3, and their replies come back in onActivityResult. A successful createOrder reply in showResult
 * empties that saved list, opens the commit screen and closes this one.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_ServiceInventoryListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.dialog.ChoosePriceDialog;
import com.dratato.zhiqinjiujiu.dialog.ChooseServiceTimeDialog;
import com.dratato.zhiqinjiujiu.dialog.ChooseServiceTimeDialog_Station;
import com.dratato.zhiqinjiujiu.dialog.ServiceTipDialog;
import com.dratato.zhiqinjiujiu.mvp.model.user.SaveServiceListModel;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ChooseCouponModel;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ChooseWorkerModel;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel_Item;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel_PriceLevel;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel_Request;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.SPUtil;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**服务清单列表*/
public class User_ServiceInventoryListActivity extends HeadActivity_YiZhan implements IBaseView{
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_PayType)
    TextView btnPayType;
    @BindView(R.id.mAllPrice)
    TextView mAllPrice;
    @BindView(R.id.btn_Confirm)
    TextView btnConfirm;
    @BindView(R.id.mAvaliableCouponNum)
    TextView mAvaliableCouponNum;
    @BindView(R.id.mCouponTitle)
    TextView mCouponTitle;
    @BindView(R.id.mRealPrice)
    TextView mRealPrice;
    /**
     * Rows being edited; the same list object is handed to the adapter, so edits made on it here
     * show up after notifyDataSetChanged.
     */
    List<User_ServiceListModel_Item> mList = new ArrayList<>();
    /**
     * Rebuilt from mList on each confirm; it is cleared first, so a repeated tap never sends
     * duplicate rows.
     */
    private List<User_ServiceListModel_Request> mSelectList = new ArrayList<>();
    @BindView(R.id.mLayout_Bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.btn_Remark)
    TextView btnRemark;
    private User_ServiceInventoryListAdapter mAdapter;
    /**
     * Request parameters for createOrder. "memos" is put here when a remark comes back and stays
     * across confirms, while the other keys are overwritten on each confirm.
     */
    Map<String,String> map = new HashMap<>();
    private String type_id = "";
    /**
     * Level sent to the worker picker. It falls back to the last level picked on any row, or "1",
     * when the tapped row has no level.
     */
    private String need_level = "1";
    /**
     * Row that the worker picker was opened for, read again when its result arrives.
     */
    private int curPosition = 0;
    @BindView(R.id.mPrice)
    TextView mPrice;
    /**
     * Price after the coupon, which is what is shown and checked against the account balance.
     */
    private float allPrice = 0;
    private float originalPrice = 0;//原价
    private float discount = 0;//优惠金额
    /**
     * Sent as coupon_id on submit; it is reset to "0" whenever the coupon is dropped or cleared.
     */
    private String coupon_id = "0";
    private User_ChooseCouponModel chooseCouponModel = new User_ChooseCouponModel();

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_serviceinventory_list;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("服务清单");
        // The list is copied from the Intent and priced at once, so the totals reflect the
        // incoming counts and prices.
        if (!Common.empty(getIntent().getSerializableExtra("list"))){
            mList = (List<User_ServiceListModel_Item>) getIntent().getSerializableExtra("list");
            notifyPrice();
        }
        if (!Common.empty(getIntent().getStringExtra("type_id"))){
            type_id = getIntent().getStringExtra("type_id");
        }
    }

    @Override
    protected void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new User_ServiceInventoryListAdapter(mList,type_id);
        mRecyclerView.setAdapter(mAdapter);
        // A new time slot is only allowed while the row has fewer slots than its count: with count
        // 2 and slots ["08:00-10:00","14:00-16:00"], a third tap shows the toast and adds nothing.
        mAdapter.setOnChooseServiceTimeClick(new User_ServiceInventoryListAdapter.OnChooseServiceTimeClick() {
            @Override
            public void onChooseServiceTimeClick(View view, int postion) {
                if (mList.get(postion).getServiceTime().size() >= mList.get(postion).getNum()){
                    ToastUtil.showShort("选择时间段数量不能大于服务次数");
                    return;
                }
                // Type "2" builds its dialog from the row's time range, and every other type
                // builds it from the whole row; both append the slot as "start-end".
                if (type_id.equals("2")){
                    ChooseServiceTimeDialog_Station chooseServiceTimeDialog = new ChooseServiceTimeDialog_Station(User_ServiceInventoryListActivity.this,mList.get(postion).getTime_range());
                    chooseServiceTimeDialog.setOnConfirmServiceTimeClick(new ChooseServiceTimeDialog_Station.OnConfirmServiceTimeClick() {
                        @Override
                        public void onConfirmServiceTimeClick(View dialogView, String startTime, String endTime) {
                            String times = startTime+"-"+endTime;
                            mList.get(postion).getServiceTime().add(times);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    chooseServiceTimeDialog.show();
                }else {
                    ChooseServiceTimeDialog chooseServiceTimeDialog = new ChooseServiceTimeDialog(User_ServiceInventoryListActivity.this,mList.get(postion));
                    chooseServiceTimeDialog.setOnConfirmServiceTimeClick(new ChooseServiceTimeDialog.OnConfirmServiceTimeClick() {
                        @Override
                        public void onConfirmServiceTimeClick(View dialogView, String startTime, String endTime) {
                            String times = startTime+"-"+endTime;
                            mList.get(postion).getServiceTime().add(times);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    chooseServiceTimeDialog.show();
                }
            }
        });
        mAdapter.setOnChooseServicePriceClick(new User_ServiceInventoryListAdapter.OnChooseServicePriceClick() {
            @Override
            public void onChooseServicePriceClick(View view, int postion) {
                // Blocks opening the price dialog while the row holds more slots than its count,
                // which the user must fix by removing slots first.
                if (mList.get(postion).getNum() < mList.get(postion).getServiceTime().size()){
                    ToastUtil.showShort("几次服务选几次服务时间段，如需继续添加请先删除服务时间段");
                    return;
                }
                ChoosePriceDialog choosePriceDialog = new ChoosePriceDialog(User_ServiceInventoryListActivity.this,mList.get(postion).getPrice_level());
                choosePriceDialog.setOnConfirmClick(new ChoosePriceDialog.OnConfirmClick() {
                    @Override
                    public void onConfirmClick(View dialogView, User_ServiceListModel_PriceLevel item) {
                        // A different level clears the worker on the row whose level changes,
                        // since that worker no longer matches. The toast shows only
                        // if a worker had been set.
                        if (mList.get(postion).getSw_level() != item.getLevel()){
                            if (!Common.empty(mList.get(postion).getSw_id())) {
                                ToastUtil.showShort("所选社工与所选星级不符");
                            }
                            mList.get(postion).setWorker(new User_ChooseWorkerModel());
                            mList.get(postion).setSw_id("");
                            mAdapter.notifyDataSetChanged();
                        }
                        // The picked level is also kept in need_level, so a later worker pick on a
                        // row without a level uses it.
                        need_level = ""+item.getLevel();
                        mList.get(postion).setSw_level(item.getLevel());
                        mList.get(postion).setSw_level_title(item.getTitle());
                        mList.get(postion).setPrice(item.getPrice());
                        choosePriceDialog.dismiss();
                        mAdapter.notifyDataSetChanged();
                        notifyPrice();
                    }
                });
                choosePriceDialog.show();
            }
        });
        mAdapter.setOnChooseWorkerClick(new User_ServiceInventoryListAdapter.OnChooseWorkerClick() {
            @Override
            public void onChooseWorkerClick(View view, int position) {
                // A row's own level overrides need_level; curPosition is stored before opening the
                // picker because the result comes back asynchronously.
                if (!Common.empty(mList.get(position).getSw_level())){
                    need_level = ""+mList.get(position).getSw_level();
                }
                curPosition = position;
                Bundle bundle = new Bundle();
                bundle.putString("need_level",need_level);
                bundle.putString("type",type_id);
                bundle.putString("service_id",mList.get(position).getGoods_id());
                // Request code 1 routes the picked worker back to onActivityResult.
                Common.openActivity(User_ServiceInventoryListActivity.this,User_ChooseWorkerActivity.class,bundle,1,R.anim.push_right_in,R.anim.push_left_out);
            }
        });
        mAdapter.setOnAddNumClick(new User_ServiceInventoryListAdapter.OnAddNumClick() {
            @Override
            public void onAddNumClick(View view, int position) {
                mList.get(position).setNum(mList.get(position).getNum()+1);
                mAdapter.notifyDataSetChanged();
                notifyPrice();
            }
        });
        mAdapter.setOnReduceNumClick(new User_ServiceInventoryListAdapter.OnReduceNumClick() {
            @Override
            public void onReduceNumClick(View view, int postion) {
                // Reaching zero does not set the count; instead a dialog asks whether to delete
                // the row, and only its confirm listener removes it and reprices.
                int num = mList.get(postion).getNum()-1;
                if (num == 0){
                    ServiceTipDialog dialog = new ServiceTipDialog(User_ServiceInventoryListActivity.this);
                    dialog.setTitle("提示");
                    dialog.setContent("是否要删除该项服务？");
                    dialog.setCancelText("否");
                    dialog.setConfirmText("是");
                    dialog.setOnCancelOrderClick(new ServiceTipDialog.OnCancelOrderClick() {
                        @Override
                        public void onCancelOrderClick(View dialogView) {
                            mList.remove(postion);
                            notifyPrice();
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    dialog.show();
                    return;
                }
                // After the decrement, one surplus slot is dropped when slots exceed the count by
                // exactly one: count 3 with 3 slots becomes count 2 with 2 slots. With 3 slots and
                // count going from 2 to 1, the slots are left as they are.
                mList.get(postion).setNum(num);
                if (mList.get(postion).getServiceTime().size() > 0 && mList.get(postion).getServiceTime().size()-1 == mList.get(postion).getNum()){
                    mList.get(postion).getServiceTime().remove(mList.get(postion).getServiceTime().size()-1);
                }
                mAdapter.notifyDataSetChanged();
                notifyPrice();
            }
        });
    }

    /**
     * Recomputes the total from the rows, applies the current coupon, updates the three price
     * views and saves the rows to preferences. It is called after every change to count, price or
     * row membership, and after a coupon is chosen or cleared.
     */
    private void notifyPrice(){
        allPrice = 0;
        originalPrice = 0;
        // Rows without a price are skipped. For example, rows (count 2, "30") and (count 1, "50")
        // give originalPrice 110.
        for (int i = 0 ,size = mList.size();i < size ;i++){
            if (!Common.empty(mList.get(i).getPrice())){
                allPrice += mList.get(i).getNum() * Float.parseFloat(mList.get(i).getPrice());
                originalPrice += mList.get(i).getNum() * Float.parseFloat(mList.get(i).getPrice());
            }
        }
        if (!Common.empty(coupon_id)){
            // A full-less coupon stops applying once the subtotal falls under its threshold. With
            // threshold 100 and reduction 20, a subtotal of 110 shows 90, while a subtotal of 80
            // clears the coupon and shows 80.
            if (chooseCouponModel.getCoup_type().equals("full_less")){
                if (!Common.empty(chooseCouponModel.getFull_money())){
                    float full_money = Float.parseFloat(chooseCouponModel.getFull_money());
                    if (originalPrice < full_money){
                        coupon_id = "0";
                        mCouponTitle.setText("");
                        discount = 0;
                    }
                }
                allPrice = Common.formatDouble2(originalPrice - discount);
                mAllPrice.setText("¥"+allPrice);
                mRealPrice.setText(""+allPrice);
                mPrice.setText("¥"+allPrice);
            }else if (chooseCouponModel.getCoup_type().equals("rebate")){
                // A rebate rate is a percentage of the subtotal: rate 85 divided by 100 gives
                // 0.85, and 0.85 × 110 = 93.5.
                allPrice = Common.formatDouble2(Common.div(chooseCouponModel.getRate(),100,2) * originalPrice);
                mAllPrice.setText("¥"+allPrice);
                mRealPrice.setText(""+allPrice);
                mPrice.setText("¥"+allPrice);
            }
        }else {
            // With no coupon id, the discount is still subtracted, so the coupon-clearing paths
            // set discount to 0 before reaching here.
            allPrice = Common.formatDouble2(allPrice - discount);
            mAllPrice.setText("¥"+allPrice);
            mRealPrice.setText(""+allPrice);
            mPrice.setText("¥"+allPrice);
        }
        // Only the first saved entry whose type_id matches is updated. The "notify_servicelist"
        // flag is set with it, and nothing is written when no entry matches or the saved list is
        // empty.
        if (!Common.empty(SPUtil.getString("select_service_list",""))){
            List<SaveServiceListModel> tempList = JSON.parseArray(SPUtil.getString("select_service_list",""),SaveServiceListModel.class);
            for (int i = 0 ,size = tempList.size();i<size;i++){
                if (tempList.get(i).getType_id().equals(type_id)){
                    tempList.get(i).setService_list(mList);
                    SPUtil.putString("notify_servicelist","true");
                    SPUtil.putString("select_service_list", JSON.toJSONString(tempList));
                    break;
                }
            }
        }
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Only a success code from createOrder is handled; other codes and URLs are ignored here.
        if (code.equals("0") && url.equals("?s=api/order/createOrder")){
            ToastUtil.showShort("提交订单成功");
            // The saved rows for this type are emptied, so the same selection is not offered again
            // after ordering.
            if (!Common.empty(SPUtil.getString("select_service_list",""))){
                List<SaveServiceListModel> tempList = JSON.parseArray(SPUtil.getString("select_service_list",""),SaveServiceListModel.class);
                for (int i = 0 ,size = tempList.size();i<size;i++){
                    if (tempList.get(i).getType_id().equals(type_id)){
                        tempList.get(i).setService_list(new ArrayList<User_ServiceListModel_Item>());
                        SPUtil.putString("select_service_list", JSON.toJSONString(tempList));
                        break;
                    }
                }
            }
            Common.openActivity(this,User_ServiceInventoryCommitActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
            finish();
        }
    }

    @OnClick({R.id.mLayout_ChooseCoupon,R.id.btn_Remark, R.id.btn_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayout_ChooseCoupon:
                // The coupon picker gets the pre-coupon subtotal and the current coupon id, and it
                // is opened only when the subtotal is positive.
                if (originalPrice > 0){
                    Bundle bundle = new Bundle();
                    bundle.putString("total_price",""+originalPrice);
                    bundle.putString("coupon_id",coupon_id);
                    Common.openActivity(this,User_ChooseCouponActivity.class,bundle,3,R.anim.push_right_in,R.anim.push_left_out);
                }else {
                    ToastUtil.showShort("当前支付费用为0，不能使用优惠券");
                }
                break;
            case R.id.btn_Remark:
                Bundle bundle = new Bundle();
                bundle.putString("remark",btnRemark.getText().toString());
                // The current remark text is passed in so it can be edited, and it returns under
                // request code 2.
                Common.openActivity(this,User_ServiceRemarkActivity.class,bundle,2,R.anim.push_right_in,R.anim.push_left_out);
                break;
            case R.id.btn_Confirm:
                if (mList.size() == 0){
                    ToastUtil.showShort("请选择服务");
                    return;
                }
                // Each row becomes one request carrying its count, category, service id, worker id
                // and level.
                mSelectList.clear();
                for (int i = 0, size = mList.size();i<size;i++){
                    User_ServiceListModel_Request request = new User_ServiceListModel_Request();
                    request.setCount(""+mList.get(i).getNum());
                    request.setCategory_id(mList.get(i).getCategory_id());
                    // Both branches join the row's slots with "|": ["08:00-10:00","14:00-16:00"]
                    // becomes "08:00-10:00|14:00-16:00". A row with no slots sets no reg_time.
                    if (!type_id.equals("2")) {
                        int len = mList.get(i).getServiceTime().size();
                        if (len > 0) {
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int j = 0; j < len; j++) {
                                if (j == len - 1) {
                                    stringBuffer.append(mList.get(i).getServiceTime().get(j));
                                } else {
                                    stringBuffer.append(mList.get(i).getServiceTime().get(j)+"|");
                                }
                            }
                            request.setReg_time(stringBuffer.toString());
                        }
                    }else {
                        int len = mList.get(i).getServiceTime().size();
                        if (len>0){
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int j = 0;j<len;j++){
                                if (j == len - 1){
                                    stringBuffer.append(mList.get(i).getServiceTime().get(j));
                                }else {
                                    stringBuffer.append(mList.get(i).getServiceTime().get(j)+"|");
                                }
                            }
                            request.setReg_time(stringBuffer.toString());
                        }
                    }
                    request.setService_id(mList.get(i).getGoods_id());
                    request.setSw_id(mList.get(i).getSw_id());
                    request.setSw_level(mList.get(i).getSw_level());
                    mSelectList.add(request);
                }
                // The order is not sent when the post-coupon total exceeds the account balance.
                // The dialog's confirm listener, despite its name, opens the recharge screen.
                if (allPrice > appConfigPB.getFund_account_money()){
                    ServiceTipDialog serviceTipDialog = new ServiceTipDialog(this);
                    serviceTipDialog.setTitle("温馨提示");
                    serviceTipDialog.setContent("您的余额不足，请充值后再购买服务。");
                    serviceTipDialog.setCancelText("取消");
                    serviceTipDialog.setConfirmText("立即充值");
                    serviceTipDialog.setOnCancelOrderClick(new ServiceTipDialog.OnCancelOrderClick() {
                        @Override
                        public void onCancelOrderClick(View view) {
                            Common.openActivity(User_ServiceInventoryListActivity.this,RechargeActivity.class,null,R.anim.anim_right_in, R.anim.anim_left_out);
                        }
                    });
                    serviceTipDialog.show();
                    return;
                }
                // The rows are sent as one JSON string, together with the coupon id, type and
                // station id; the reply comes back through showResult.
                map.put("lists", JSON.toJSONString(mSelectList));
                map.put("coupon_id",coupon_id);
                map.put("type",type_id);
                map.put("s_id",appConfigPB.getStation_id());
                new HttpsPresenter(this,this).request(map,"?s=api/order/createOrder");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so backing out of a picker leaves the current
        // state unchanged.
        if (resultCode == RESULT_OK){
            if (requestCode == 1){
                // A worker reply with no data clears the row's worker. The curPosition bound check
                // guards against rows deleted while the picker was open.
                if (!Common.empty(data)){
                    User_ChooseWorkerModel model = (User_ChooseWorkerModel) data.getSerializableExtra("item");
                    if (curPosition < mList.size()){
                        mList.get(curPosition).setWorker(model);
                        mList.get(curPosition).setSw_id(model.getId());
                        mAdapter.notifyDataSetChanged();
                    }
                }else {
                    if (curPosition < mList.size()){
                        mList.get(curPosition).setWorker(new User_ChooseWorkerModel());
                        mList.get(curPosition).setSw_id("");
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }else if (requestCode == 2){
                if (!Common.empty(data)){
                    String text = data.getStringExtra("remark");
                    // The remark is stored straight into the request map, so it is sent with the
                    // next confirm without being read back from the view.
                    map.put("memos",text);
                    btnRemark.setText(text);
                }
            }else if (requestCode == 3){//选择优惠
                if (!Common.empty(data)){
                    chooseCouponModel = (User_ChooseCouponModel) data.getSerializableExtra("item");
                    coupon_id = chooseCouponModel.getId();
                    // An empty id from the picker means no coupon, so the label and discount are
                    // reset and the total recomputed.
                    if (Common.empty(coupon_id)){
                        coupon_id = "0";
                        mCouponTitle.setText("");
                        discount = 0;
                        notifyPrice();
                    }else {
                        if (chooseCouponModel.getCoup_type().equals("full_less")){
                            // The label shows threshold and reduction, and the reduction becomes
                            // the discount that notifyPrice subtracts, as long as the subtotal
                            // meets the threshold.
                            mCouponTitle.setText("满"+chooseCouponModel.getFull_money()+"元减"+chooseCouponModel.getLess_money()+"元");
                            discount = Float.parseFloat(chooseCouponModel.getLess_money());
                            notifyPrice();
                        }else if (chooseCouponModel.getCoup_type().equals("rebate")){
                            // The label shows the rate divided by 10: rate 85 reads as "8.5折".
                            mCouponTitle.setText(chooseCouponModel.getRate()/10f+"折");
                            allPrice = 0;
                            originalPrice = 0;
                            for (int i = 0 ,size = mList.size();i < size ;i++){
                                if (!Common.empty(mList.get(i).getPrice())){
                                    allPrice += mList.get(i).getNum() * Float.parseFloat(mList.get(i).getPrice());
                                    originalPrice += mList.get(i).getNum() * Float.parseFloat(mList.get(i).getPrice());
                                }
                            }
                            // The total is recomputed inline here instead of through notifyPrice,
                            // so this value is not passed through formatDouble2 and the rows are
                            // not written back to preferences.
                            allPrice = Common.div(chooseCouponModel.getRate(),100,2)*originalPrice;
                            mAllPrice.setText("¥"+allPrice);
                            mRealPrice.setText(""+allPrice);
                            mPrice.setText("¥"+allPrice);
                        }
                    }
                    // The available-coupon count is hidden once any coupon reply arrives, even one
                    // that clears the coupon.
                    mAvaliableCouponNum.setVisibility(View.GONE);
                }
            }
        }
    }
}
