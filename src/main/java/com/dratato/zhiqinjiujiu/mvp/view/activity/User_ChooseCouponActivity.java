/*
 * Lists coupons from the "couponlist" endpoint, sending the passed-in total price with each page
 * request, and lets the user tick at most one coupon to return to the caller through `setResult`
 * with the extra "item". `coupon_id` holds the choice across reloads: it starts as the id passed
 * in and is re-ticked after every load. `onResume` calls `onRefresh`, so loading starts on first
 * display and again after coming back from the coupon center. The coupon center is opened with
 * request code 1, and a coupon chosen there is forwarded to this screen's caller.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.Intent;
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
import com.dratato.zhiqinjiujiu.adapter.user.User_ChooseCouponAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_User;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ChooseCouponModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User_ChooseCouponActivity extends HeadActivity_User implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.btn_Confirm)
    TextView btn_Confirm;
    private User_ChooseCouponAdapter mAdapter;

    List<User_ChooseCouponModel> mList = new ArrayList<>();
    private int page = 1;
    /**
     * Empty unless the intent supplies a price. When it is empty, the operation button on a row
     * opens the main screen instead of returning that coupon.
     */
    private String total_price = ""; //商品价格
    /**
     * Id of the ticked coupon, at first the one picked earlier; it is checked again after every load.
     */
    private String coupon_id = ""; //上次选的优惠券
    /**
     * When true, the confirm button is hidden and the action bar gets no coupon-center entry.
     */
    private boolean isFromCouponCenter = false; //是否从领券中心进的

    @Override
    protected void init() {
        //改变Activity的顶部TitleBar字体颜色
        setActionBarColor_White();

        mSwipeContainer.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(false);//列表再底部开始展示，反转后由上面开始展示
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //给RecyclerView添加adapter
        mAdapter = new User_ChooseCouponAdapter(mList, isFromCouponCenter);
        mRecyclerView.setAdapter(mAdapter);
        // Binding the adapter to the RecyclerView lets the empty view below be inflated from a
        // layout id.
        mAdapter.bindToRecyclerView(mRecyclerView);

        //设置为加载中...
        mAdapter.setEmptyView(R.layout.include_refreshing);

        mAdapter.setOnOperationCouponClick(new User_ChooseCouponAdapter.OnOperationCouponClick() {
            @Override
            public void onOperationCouponClick(int position) {
                // With a price known, the tapped coupon is returned directly, without needing to
                // be ticked first.
                if (!Common.empty(total_price)) {
                    Intent intent = new Intent();
                    intent.putExtra("item", mList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Common.openActivity(User_ChooseCouponActivity.this, User_MainActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    finish();
                }
            }
        });

        mAdapter.setOnChooseCouponClick(new User_ChooseCouponAdapter.OnChooseCouponClick() {
            @Override
            public void onChooseCouponClick(int position) {
                // A coupon is selectable only when `can_buy_use` is 1. An empty `s_id` means any
                // station may use it; otherwise `s_id` must equal the configured station id.
                if (mList.get(position).getCan_buy_use() == 1) { //可以使用的优惠券才可以选择
                    if (Common.empty(mList.get(position).getS_id())) { //无s_id则为可用优惠券!
                        int size = mList.size();
                        for (int i = 0; i < size; i++) {
                            if (i == position) {
                                // Tapping toggles this row and unticks all others, so at most one
                                // row is ticked. Tapping the ticked row leaves none ticked and
                                // sets `coupon_id` to "".
                                mList.get(i).setCheck(!mList.get(i).isCheck());
                            } else {
                                mList.get(i).setCheck(false);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        coupon_id = mList.get(position).isCheck() ? mList.get(position).getId() : "";
                    } else {
                        if (AppConfigManager.getInitedAppConfig().getStation_id().equals(mList.get(position).getS_id())) { //有s_id且是当前驿站优惠券才可以使用!
                            int size = mList.size();
                            for (int i = 0; i < size; i++) {
                                if (i == position) {
                                    mList.get(i).setCheck(!mList.get(i).isCheck());
                                } else {
                                    mList.get(i).setCheck(false);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            coupon_id = mList.get(position).isCheck() ? mList.get(position).getId() : "";
                        } else {
                            ToastUtil.showShort("不是该驿站优惠券");
                        }
                    }
                } else {
                    ToastUtil.showShort("该优惠券不满足使用条件");
                }
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Same paging as a refresh, asking for the next page. A failed reply rolls the
                // page back in `showResult`.
                page++;
                Map<String, Object> params = new HashMap<>();
                params.put("total_price", total_price);
                params.put("page_size", "10");
                params.put("page", page + "");

                new HttpsPresenter(User_ChooseCouponActivity.this, User_ChooseCouponActivity.this).request(params, "?s=api/member/couponlist", false);
            }
        }, mRecyclerView);
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("优惠券");

        // Extras are copied only when non-empty, so a missing value keeps the "" default.
        if (!Common.empty(getIntent().getStringExtra("total_price"))) {
            total_price = getIntent().getStringExtra("total_price");
        }
        if (!Common.empty(getIntent().getStringExtra("coupon_id"))) {
            coupon_id = getIntent().getStringExtra("coupon_id");
        }
        isFromCouponCenter = getIntent().getBooleanExtra("isFromCouponCenter", false);

        if (!isFromCouponCenter) {
            // The coupon-center entry is offered only when this screen was not itself opened from
            // the coupon center.
            mActionBar.setRightText("领券中心");
            btn_Confirm.setVisibility(View.VISIBLE);
        } else {
            btn_Confirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResult(String code, String data, String url) {
        // After `unbind` this field is null, so a late reply skips the spinner update.
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(false);
            
        if (code.equals("0")) {
            if (url.equals("?s=api/member/couponlist")) {
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }

                if (!Common.empty(data)) {
                    List<User_ChooseCouponModel> temp_list = JSON.parseArray(data, User_ChooseCouponModel.class);
                    mList.addAll(temp_list);
                    if (temp_list.size() >= 10) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }

                //当前没有一条数据,显示空白布局
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    // `coup_type` "full_less" becomes type 1 and "rebate" becomes type 2. Any
                    // other value leaves the type unchanged.
                    for(User_ChooseCouponModel model : mList) {
                        if(model.getCoup_type().equals("full_less")) {
                            model.setType(1);
                        } else if(model.getCoup_type().equals("rebate")) {
                            model.setType(2);
                        }
                    }
                    // The footer is removed before it is added again, so repeated loads keep
                    // exactly one divider footer instead of stacking them.
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.include_dividerview_recyclerview, null));
                }

                // Parsed models are re-ticked by id, so the earlier choice survives a refresh and
                // a later page; only the first row with a matching id is ticked.
                if(!Common.empty(coupon_id)) { //有选中的优惠券
                    int size = mList.size();
                    for(int i = 0; i < size; i++) { //遍历列表选中咋上次选择的优惠券 coupon_id
                        if(coupon_id.equals(mList.get(i).getId())) {
                            mList.get(i).setCheck(true);
                            break;
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (url.equals("?s=api/member/couponlist")) {
            // A failed load-more rolls the page back so the next scroll retries it. A failed first
            // load with nothing shown swaps the loading view for the no-data view.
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
        page = 1;
        // Load-more is switched off while page 1 reloads, so a page-2 request cannot run alongside
        // the refresh; `showResult` turns it back on after a full page.
        mAdapter.setEnableLoadMore(false);
        Map<String, Object> params = new HashMap<>();
        params.put("total_price", total_price);
        params.put("page_size", "10");
        params.put("page", page + "");

        new HttpsPresenter(this, this).request(params, "?s=api/member/couponlist", false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_choosecoupon;
    }

    @OnClick({R.id.btn_Confirm, R.id.commonui_actionbar_right_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Confirm:
                // If no row is ticked, the newly built empty model is what gets returned under
                // "item".
                int size = mList.size();
                User_ChooseCouponModel model = new User_ChooseCouponModel();
                for(int i = 0; i < size; i++) {
                    if(mList.get(i).isCheck()) {
                        model = mList.get(i);
                        break;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("item", model);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.commonui_actionbar_right_container: //领取优惠券
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromCouponList", true);
                // Request code 1 is the one `onActivityResult` handles. The bundle flag tells the
                // opened screen where it was started from.
                Common.openActivity(this, User_GetCouponCenterActivity.class, bundle, 1, R.anim.push_right_in, R.anim.push_left_out);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // A coupon picked in the coupon center is passed straight on to this screen's
                    // caller, and this screen closes too.
                    if(data != null) { //领券中心选择的优惠券
                        User_ChooseCouponModel model = (User_ChooseCouponModel) data.getSerializableExtra("item");
                        Intent intent = new Intent();
                        intent.putExtra("item", model);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshing on every resume also reloads after returning from the coupon center, with
        // `coupon_id` keeping the tick.
        onRefresh();
    }
}
