/*
 * Shows one service order's detail by reading an order goods id from the launching intent,
 * requesting the details through HttpsPresenter, and filling the number, time and price views from
 * the reply. The presenter calls back into showResult with the action path used in the request,
 * and that path is what selects the handler. The apply-modify button passes the same id on to
 * User_ApplyModifyServiceTimeActivity. Each activity lifecycle callback is forwarded to the
 * Tencent MapView, so the map starts, pauses, stops and is destroyed along with the screen.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceOrderDetailModel;
import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.yizhan.ServiceOrderDetailAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User_ServiceOrderDetailActivity extends HeadActivity_YiZhan implements IBaseView {
    @BindView(R.id.map)
    MapView mMapView;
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
    @BindView(R.id.btn_LookRemark)
    TextView btnLookRemark;
    @BindView(R.id.mPayType)
    TextView mPayType;
    @BindView(R.id.mOrderNumber)
    TextView mOrderNumber;
    @BindView(R.id.mOrderTime)
    TextView mOrderTime;
    @BindView(R.id.btn_Edit)
    TextView btnEdit;
    @BindView(R.id.btn_ApplyModifyServiceTime)
    TextView btnApplyModifyServiceTime;
    @BindView(R.id.mLayout_Bottom)
    RelativeLayout mLayoutBottom;
    private ServiceOrderDetailAdapter mAdapter;
    private List<ServiceOrderListModel> mList = new ArrayList<>();
    /**
     * Stays "" until initBundleData finds an id; while it is empty no request is sent and the
     * apply-modify screen receives "".
     */
    private String order_goodsid = "";

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_serviceorder_detail;
    }

    @Override
    protected void init() {
        LinearLayoutManager mRightLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mRightLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so this list does not take nested scroll events itself
        // and moves with its enclosing layout.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new ServiceOrderDetailAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("服务订单详情");
        // The request is sent only when the intent carries a non-empty order_goodsid. Otherwise
        // order_goodsid stays "" and nothing is loaded.
        // Opened by an order row's link, the id comes in the href's params_ordergoodsid.
        if (!Common.empty(getIntent().getStringExtra("map"))) {
            // The "map" extra wins over the plain "order_goodsid" extra when both are present.
            order_goodsid = UrlParse.getUrlParams(getIntent().getStringExtra("map")).get("params_ordergoodsid");
        } else if (!Common.empty(getIntent().getStringExtra("order_goodsid"))) {
            order_goodsid = getIntent().getStringExtra("order_goodsid");
        }
        if (!Common.empty(order_goodsid)) {
            Map<String, String> map = new HashMap<>();
            map.put("order_goodsid", order_goodsid);
            // The action string doubles as the key that showResult matches, so the two literals
            // must stay identical.
            new HttpsPresenter(this, this).request(map, "?s=api/order/orderGoodsDetail");

        }
    }


    @Override
    public void showResult(String result, String data, String action) {
        // Only result code "0" is handled; any other code leaves every view as laid out.
        if (result.equals("0")) {
            if (action.equals("?s=api/order/orderGoodsDetail") && !Common.empty(data)) {
                // fastjson maps the fields of data's JSON onto the model by name. Both price views
                // show goods_money with a ¥ prefix, so "58" appears as "¥58" in both.
                User_ServiceOrderDetailModel model = JSON.parseObject(data, User_ServiceOrderDetailModel.class);
                mOrderNumber.setText(model.getOrder_goods_id());
                mOrderTime.setText(model.getOld_time());
                mPrice.setText("¥" + model.getGoods_money());
                mAllPrice.setText("¥" + model.getGoods_money());
            }
        }
    }

    @OnClick({R.id.btn_ApplyModifyServiceTime, R.id.btn_Edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ApplyModifyServiceTime:
                Bundle b = new Bundle();
                // Forwards the current id, which is "" if the intent carried none.
                b.putString("order_goodsid", order_goodsid);
                Common.openActivity(this, User_ApplyModifyServiceTimeActivity.class, b, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btn_Edit:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The null check covers callbacks that arrive while the view is unbound, before binding or
        // after unbind has cleared the field.
        if (mMapView != null) {
            mMapView.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mMapView != null) {
            mMapView.onStop();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mMapView != null) {
            mMapView.onRestart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }
}
