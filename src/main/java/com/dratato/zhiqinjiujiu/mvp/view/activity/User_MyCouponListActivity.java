/*
 * Coupon list screen: init sets up a vertical RecyclerView and fills it with five coupon models
 * whose item types alternate. It then appends a footer whose button opens the invalid-coupon list
 * with a slide animation. No request is made and showResult does nothing, so the list holds only
 * those local models. Pull-to-refresh just stops the spinner.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_MyCouponAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_User;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ChooseCouponModel;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券列表
 */

public class User_MyCouponListActivity extends HeadActivity_User implements IBaseView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private User_MyCouponAdapter mAdapter;
    /**
     * The adapter receives this same list, so later changes to it need an adapter notify to
     * appear.
     */
    List<User_ChooseCouponModel> mList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void init() {
        setActionBarColor_White();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mSwipeContainer.setOnRefreshListener(this);

        // Even indices get type 1 and odd ones get type 2, so the five rows run 1, 2, 1, 2, 1.
        for (int i = 0; i < 5; i++) {
            User_ChooseCouponModel model = new User_ChooseCouponModel();
            if (i % 2 == 0) {
                model.setItemType(1);
            } else {
                model.setItemType(2);
            }

            mList.add(model);
        }

        mAdapter = new User_MyCouponAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);


        // Inflated with a null parent, so layout parameters on the footer's root element are not
        // applied.
        View view = LayoutInflater.from(this).inflate(R.layout.include_footerview_couponlist, null);

        TextView mTitle = view.findViewById(R.id.mTitle);
        mTitle.setText("没有更多有效券了");

        TextView mLook = view.findViewById(R.id.btn_LookCoupon);
        mLook.setText("查看无效券 >>");

        mLook.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Common.openActivity(User_MyCouponListActivity.this,User_InvalidCouponListActivity.class,null,R.anim.push_right_in,R.anim.push_left_out);
            }
        });


        // Clearing footers first keeps a repeated init from stacking a second footer.
        mAdapter.removeAllFooterView();
        mAdapter.addFooterView(view);

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("优惠券");
    }

    @Override
    public void showResult(String errorCode, String pRows, String api) {


    }


    @Override
    public void onRefresh() {
        // Nothing is reloaded; the spinner is stopped at once so the gesture does not leave it
        // running.
        mSwipeContainer.setRefreshing(false);
    }
}
