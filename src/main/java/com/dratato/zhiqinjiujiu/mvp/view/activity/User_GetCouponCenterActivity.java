/*
 * Lists coupons from the server with pull-to-refresh and paged load-more, and lets the user claim
 * a coupon through its operation control. Every request goes through a new HttpsPresenter with
 * this activity as the view. All answers return through showResult, which uses the url to tell
 * list pages from claim results. The page field is shared by onRefresh, the load-more listener and
 * showResult: a request sets or raises it first, and a failed load-more lowers it again. A
 * successful claim reloads the list from page one.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_GetCouponAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_User;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ChooseCouponModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User_GetCouponCenterActivity extends HeadActivity_User implements IBaseView,SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.btn_MyCoupon)
    TextView btnMyCoupon;
    List<User_ChooseCouponModel> mList = new ArrayList<>();
    private User_GetCouponAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_getcouponlist;
    }

    /**
     * Page number of the latest list request; 1 means a refresh, which clears mList when it
     * succeeds.
     */
    private int page = 1; // 列表分页码
    /**
     * Set from the isFromCouponList extra. When it is true, the my-coupon button is hidden and the
     * adapter's notifyStatus runs after each list load.
     */
    private boolean isFromCouponList = false;

    @Override
    protected void init() {
        mActionBar.setBackgroundColor2(R.color.orange_statusbar_user);
        mSwipeContainer.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new User_GetCouponAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so binding comes
        // first. The refreshing layout shows until a result arrives.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request so the server gets the next page. For
                // example, with two pages loaded this asks for page 3.
                page++;
                Map map = new HashMap();
                map.put("page_size","10");
                map.put("page",""+page);
                new HttpsPresenter(User_GetCouponCenterActivity.this,User_GetCouponCenterActivity.this).request(map,"?s=api/member/getcouponlist",false);
            }
        },mRecyclerView);

        mAdapter.setOnOperationCouponClick(new User_GetCouponAdapter.OnOperationCouponClick() {
            @Override
            public void onOperationCouponClick(int position) {
                // Coupons whose is_get flag is 1 send no claim request.
                if (mList.get(position).getIs_get() == 1) {
                    return;
                }
                Map<String,String> map = new HashMap<>();
                map.put("coupon_id",mList.get(position).getId());
                new HttpsPresenter(User_GetCouponCenterActivity.this,User_GetCouponCenterActivity.this).request(map,"?s=api/member/getCoupon");
            }
        });
        // Loads the first page once every listener is in place.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("至亲领券中心");
        isFromCouponList = getIntent().getBooleanExtra("isFromCouponList",false);
        if (isFromCouponList) {
            btnMyCoupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResult(String status, String data, String url) {
        // The generated unbind sets this field to null, so it is checked before use.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Status "0" counts as success; a claim that fails with any other status is not handled
        // here.
        if (status.equals("0")) {
            if (url.equals("?s=api/member/getcouponlist")) {
                // A refresh replaces the list, while a later page appends to it and ends the
                // adapter's load-more spinner.
                if (page == 1) {
                    mList.clear();
                }else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<User_ChooseCouponModel> list = JSON.parseArray(data, User_ChooseCouponModel.class);
                    mList.addAll(list);
                    // A full page of 10 means more may follow, so 10 items keep load-more on and 7
                    // items turn it off.
                    if (list.size() >= 10) {
                        mAdapter.setEnableLoadMore(true);
                    }else {
                        mAdapter.setEnableLoadMore(false);
                    }
                }else {
                    mAdapter.setEnableLoadMore(false);
                }
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }else {
                    // Maps the coupon kind string to the adapter's type number: full_less becomes
                    // 1, rebate becomes 2, and any other kind keeps its current type.
                    for (User_ChooseCouponModel model:mList
                    ) {
                        if (model.getCoup_type().equals("full_less")) {
                            model.setType(1);
                        }else if (model.getCoup_type().equals("rebate")) {
                            model.setType(2);
                        }
                    }
                    // Headers and footers are cleared before one divider footer is added, so
                    // repeated loads never stack footers.
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.include_dividerview_recyclerview,null));
                }

                if (isFromCouponList) {
                    mAdapter.notifyStatus();
                }
                mAdapter.notifyDataSetChanged();
            }else if (url.equals("?s=api/member/getCoupon")) {
                ToastUtil.showShort("领取优惠券成功");
                onRefresh();
            }
        } else if (url.equals("?s=api/member/getcouponlist")) {
            // A failed load-more steps page back so the retry asks for the same page; a failure at
            // page 3 leaves page at 2, and the next attempt requests 3 again. A failed first page
            // shows the no-data view only when nothing is loaded.
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            } else if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next successful list result clear mList before adding.
        page = 1;
        Map map = new HashMap();
        map.put("page_size","10");
        map.put("page",""+page);
        new HttpsPresenter(this,this).request(map,"?s=api/member/getcouponlist",false);
    }

    @OnClick(R.id.btn_MyCoupon)
    public void onViewClicked() {
        // Rapid repeat taps are dropped here before a second screen can open.
        if (Common.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromCouponCenter",true);
        Common.openActivity(this, User_ChooseCouponActivity.class,bundle,R.anim.push_right_in,R.anim.push_left_out);
    }
}
