/*
 * Shows a service order's details. init sets up the order-item list, and initBundleData sets the
 * title. Replies passed to showResult are ignored. All three bound buttons share onViewClicked,
 * which tells them apart by view id.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.yizhan.ServiceOrderDetailAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.List;

public class Station_ServiceOrderDetailActivity extends HeadActivity_YiZhan implements IBaseView {
    @BindView(R.id.mOrderStatus)
    TextView mOrderStatus;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPrice)
    TextView mPrice;
    @BindView(R.id.mPrice_Sale)
    TextView mPriceSale;
    @BindView(R.id.mAllPrice)
    TextView mAllPrice;
    @BindView(R.id.mPayType)
    TextView mPayType;
    @BindView(R.id.mOrderNumber)
    TextView mOrderNumber;
    @BindView(R.id.mOrderTime)
    TextView mOrderTime;
    private List<ServiceOrderListModel> mList = new ArrayList<>();
    private ServiceOrderDetailAdapter mAdapter;
    @Override
    protected int getContentViewId() {
        return R.layout.yizhan_activity_serviceorder_detail;
    }
    @Override
    protected void init() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off, so this RecyclerView does not dispatch nested scroll events to
        // a scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Adds four models built with the no-argument constructor, giving four rows; no field is
        // set on them here.
        for (int i = 0; i < 4; i++) {
            ServiceOrderListModel model_serviceorder = new ServiceOrderListModel();
            mList.add(model_serviceorder);
        }
        mAdapter = new ServiceOrderDetailAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
    }
    @Override
    protected void initBundleData() {
        mActionBar.setTitle("服务订单详情");
    }

    @Override
    public void showResult(String errno, String pRows, String url) {

    }
    @OnClick({R.id.btn_LookRemark, R.id.btn_Edit, R.id.btn_Commit})
    public void onViewClicked(View view) {
        // btn_Edit opens the guide-writing screen with no extras. btn_LookRemark and btn_Commit
        // also reach this method but match no branch.
        if (view.getId() == R.id.btn_Edit) {
            Common.openActivity(this,Station_ServiceGuideWriteActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
        }
    }
}
