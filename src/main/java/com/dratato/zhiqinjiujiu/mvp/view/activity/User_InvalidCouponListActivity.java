/*
 * Shows a list of invalid coupons in a RecyclerView inside a pull-to-refresh container, filled at
 * start-up with five locally built entries instead of server data. init builds the list, hands it
 * to the adapter and appends a footer whose button only shows a toast. onRefresh only stops the
 * spinner and showResult is empty, so no request result changes the screen.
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
import com.dratato.zhiqinjiujiu.adapter.user.User_InvalidCouponAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_User;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ChooseCouponModel;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class User_InvalidCouponListActivity extends HeadActivity_User implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private User_InvalidCouponAdapter mAdapter;
    List<User_ChooseCouponModel> mList=new ArrayList<>();

    @Override
    protected void init() {
        setActionBarColor_White();
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        // With stackFromEnd off, items are laid out from the top of the list.
        layoutManager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mSwipeContainer.setOnRefreshListener(this);
        // Alternates item types by index: i = 0, 2 and 4 get type 1 and i = 1 and 3 get type 2, so
        // the list holds three entries of type 1 and two of type 2.
        for (int i = 0; i <5 ; i++) {
            User_ChooseCouponModel mModel=new User_ChooseCouponModel();
            if(i%2==0) mModel.setItemType(1);
            else mModel.setItemType(2);
            mList.add(mModel);
        }
        mAdapter=new User_InvalidCouponAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        // Inflated with a null parent, so the layout parameters on the footer's root in the XML
        // are not kept.
        View mFooterView=LayoutInflater.from(this).inflate(R.layout.include_footerview_couponlist,null);
        TextView mTitle=mFooterView.findViewById(R.id.mTitle);
        mTitle.setText("没有更多无效券了");

        TextView btn_LookCoupon=mFooterView.findViewById(R.id.btn_LookCoupon);
        btn_LookCoupon.setText("去领券中心 >>");
        btn_LookCoupon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ToastUtil.showShort("去领券中心 >>");
            }
        });

        // Any footer already present is removed first, so the list ends with this single footer.
        mAdapter.removeAllFooterView();
        mAdapter.addFooterView(mFooterView);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("优惠券");
    }


    /**
     * Nothing is reloaded; the spinner is simply stopped so the pull gesture does not leave it
     * running.
     */
    @Override
    public void onRefresh() {
        mSwipeContainer.setRefreshing(false);
    }

    @Override
    public void showResult(String code, String data, String url) {

    }
}
