/*
 * Lets a user pick a new service time for one order item and submit it. initBundleData fetches the
 * item detail using the order_goodsid intent extra, and showResult turns that detail into a single
 * list row whose time list holds the old time. Tapping a row opens a ChooseServiceTimeDialog. Its
 * confirm callback stores the chosen start and end strings, rewrites that row's time text and sets
 * isModifyTime. The confirm button then posts those stored times with the order ids from the
 * fetched detail, and a successful reply sets RESULT_OK and closes the screen.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_ApplyModifyServiceTimeAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.dialog.ChooseServiceTimeDialog;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel_Item;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceOrderDetailModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.TimeUtil;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User_ApplyModifyServiceTimeActivity extends HeadActivity_YiZhan implements IBaseView {

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_applymodify_servicetime;
    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private User_ApplyModifyServiceTimeAdapter mAdapter;

    /**
     * Backing list shared with mAdapter by reference, so in-place edits followed by
     * notifyDataSetChanged refresh the rows; after a detail load it holds exactly one item.
     */
    List<User_ServiceListModel_Item> mList = new ArrayList<>();

    /**
     * Replaced by the parsed detail in showResult; its order_id and order_goods_id are sent with
     * the modify request.
     */
    private User_ServiceOrderDetailModel orderDetailModel = new User_ServiceOrderDetailModel();
    private String order_goodsid = "";

    /**
     * Set only by the dialog's confirm callback and never reset here; it decides whether the
     * confirm button sends a request at all.
     */
    private boolean isModifyTime = false;    //是否修改了时间
    /**
     * startTime and endTime keep the raw strings from the dialog; they are parsed as seconds for
     * display and sent unchanged as new_begintime and new_endtime.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * Stays -1 until a row is tapped; while it is -1 the confirm button skips the empty-time
     * check.
     */
    private int curPosition = -1;

    @Override
    protected void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new User_ApplyModifyServiceTimeAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnChooseServiceTimeClick(new User_ApplyModifyServiceTimeAdapter.OnChooseServiceTimeClick() {
            @Override
            public void onChooseServiceTimeClick(View view, int postion) {
                curPosition = postion;
                // The dialog is built once, with the item of the first tapped row, and reused on
                // later taps; only its confirm listener is replaced each time.
                if (chooseServiceTimeDialog == null)
                    chooseServiceTimeDialog = new ChooseServiceTimeDialog(User_ApplyModifyServiceTimeActivity.this, mList.get(postion));
                chooseServiceTimeDialog.setOnConfirmServiceTimeClick(new ChooseServiceTimeDialog.OnConfirmServiceTimeClick() {
                    @Override
                    public void onConfirmServiceTimeClick(View confirmView, String start, String end) {
                        isModifyTime = true;
                        startTime = start;
                        endTime = end;
                        // Seconds are multiplied by 1000 to get milliseconds. With both values set
                        // the text is start, a dash, then end; with only start it is just the
                        // start; with only end it begins with the dash.
                        StringBuffer buffer = new StringBuffer();
                        if (!Common.empty(start)) {//计算预计服务时间
                            buffer.append(TimeUtil.longToString(Long.parseLong(start) * 1000, "yyyy年MM月dd日  HH:mm"));
                        }
                        if (!Common.empty(end)) {//计算预计服务时间
                            buffer.append("-" + TimeUtil.longToString(Long.parseLong(end) * 1000, "yyyy年MM月dd日  HH:mm"));
                        }
                        // The row's time list is emptied and given the one formatted string, so
                        // the old time is replaced; if both values are empty, one empty string is
                        // still added.
                        mList.get(postion).getServiceTime().clear();
                        mList.get(postion).getServiceTime().add(buffer.toString());

                        mAdapter.notifyDataSetChanged();
                    }
                });
                chooseServiceTimeDialog.show();
            }
        });
    }

    /**
     * 加载详情数据
     */
    @Override
    protected void initBundleData() {
        // The request is sent only when the extra is present and non-empty; otherwise the list
        // stays empty.
        mActionBar.setTitle("申请修改时间");
        if (!Common.empty(getIntent().getStringExtra("order_goodsid"))) {
            order_goodsid = getIntent().getStringExtra("order_goodsid");
            Map<String, String> map = new HashMap<>();
            map.put("order_goodsid", order_goodsid);
            // The reply comes back through showResult with this same api path.
            new HttpsPresenter(this, this).request(map, "?s=api/order/orderGoodsDetail");
        }
    }

    @Override
    public void showResult(String ret_code, String result, String apiPath) {
        // Replies with any code other than "0" are ignored for both requests, so nothing changes
        // on screen for them.
        if (ret_code.equals("0")) {
            if (apiPath.equals("?s=api/order/orderGoodsDetail")) {
                if (!Common.empty(result)) {
                    orderDetailModel = JSON.parseObject(result, User_ServiceOrderDetailModel.class);

                    mList.clear();    //默认加载一条数据

                    // Copies the detail fields into the item type the adapter renders: sw_level
                    // becomes current_level and goods_money becomes price.
                    User_ServiceListModel_Item item = new User_ServiceListModel_Item();
                    item.setService_name(orderDetailModel.getService_name());
                    List<String> list = new ArrayList<>();
                    list.add(orderDetailModel.getOld_time());    //原始时间
                    item.setServiceTime(list);
                    item.setNum(orderDetailModel.getNum());
                    item.setPrice(orderDetailModel.getGoods_money());
                    item.setCurrent_level(orderDetailModel.getSw_level());
                    item.setDuration(orderDetailModel.getDuration());
                    mList.add(item);
                    mAdapter.notifyDataSetChanged();
                }
            } else if (apiPath.equals("?s=api/order/orderOperation")) {    //修改时间成功 提示 并关闭页面
                ToastUtil.showShort("服务时间修改成功");
                setResult(RESULT_OK);//回写操作
                finish();
            }
        }
    }

    @OnClick({R.id.btn_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Confirm:
                // With a modified time the request goes out unless the tapped row's time list is
                // empty; without a modified time only a toast is shown.
                if (isModifyTime) {
                    // The bounds checks keep curPosition valid before mList is indexed. After a
                    // dialog confirm the list always holds one string, so this check passes on
                    // that path.
                    if (curPosition != -1 && curPosition < mList.size() && mList.get(curPosition).getServiceTime().size() == 0) {
                        ToastUtil.showShort("请选择服务时间段");
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("opera_type", "ordersubsertime");
                    map.put("order_id", orderDetailModel.getOrder_id());
                    map.put("order_goods_id", orderDetailModel.getOrder_goods_id());
                    map.put("new_begintime", startTime);
                    map.put("new_endtime", endTime);
                    new HttpsPresenter(this, this).request(map, "?s=api/order/orderOperation");
                } else {
                    if (curPosition != -1 && curPosition < mList.size() && mList.get(curPosition).getServiceTime().size() == 0) {
                        ToastUtil.showShort("请选择服务时间段");
                        return;
                    }
                    ToastUtil.showShort("没有修改服务时间段");
                }
                break;
        }
    }

    /**
     * Created on the first row tap and then kept for the rest of the Activity's life.
     */
    private ChooseServiceTimeDialog chooseServiceTimeDialog;
}
