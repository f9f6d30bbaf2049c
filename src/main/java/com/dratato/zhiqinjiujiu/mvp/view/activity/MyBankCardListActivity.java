/*
 * Shows the user's bank cards in a pull-to-refresh list. When the flag isFromWithDraw is set, it
 * hands the tapped card back to the caller. initBundleData reads that flag and sets the title.
 * init wires up the list and adapter and starts a load. onRefresh requests the bank list endpoint
 * with no parameters, and showResult replaces mList with the parsed response. showResult also adds
 * an add-card entry, either as the empty view or as a footer. Coming back from the add-card screen
 * with RESULT_OK on request code 1 reloads the list.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.worker.BankCardListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.model.BankCardListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description ：我的银行卡
 */
public class MyBankCardListActivity extends HeadActivity_YiZhan implements
        IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    /**
     * The adapter is built over this same list object. showResult therefore refills it in place
     * and then notifies; assigning a new list here would leave the adapter showing the old one.
     */
    List<BankCardListModel> mList = new ArrayList<>();
    private BankCardListAdapter mAdapter;

    /**
     * When false, tapping a card does nothing.
     */
    private boolean isFromWithDraw = false;

    @Override
    protected void init() {
        // Only the social_worker login type recolours the status bar and action bar green. Other
        // types keep the base screen's styling.
        if (appConfigPB.getLogintype().equals("social_worker")) {
            mImmersionBar
                    .titleBar(mActionBar)
                    .statusBarColor(R.color.green_feedback)
                    .statusBarDarkFont(false)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
            mActionBar.setBackgroundColor2(R.color.green_feedback);
        }
        mSwipeContainer.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(manager);
        // Every child except the one at position mList.size() - 1 gets a bottom offset of minus
        // dp_40, so consecutive cards overlap by that much. With 3 cards, positions 0 and 1 get
        // -dp_40 and position 2 gets 0. The footer sits at position mList.size(), so it gets the
        // negative offset too.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public void getItemOffsets(Rect rect, View view,
                                       RecyclerView recyclerView, RecyclerView.State state) {
                super.getItemOffsets(rect, view, recyclerView, state);
                if (recyclerView.getChildPosition(view) != mList.size() - 1) {
                    rect.bottom = 0
                            - getResources().getDimensionPixelSize(
                            R.dimen.dp_40);
                }
            }
        });

        mAdapter = new BankCardListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Shows the refreshing layout as the empty view until the first successful response
        // replaces it.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bound check ignores taps at positions past the card data. Outside the
                // withdraw flow a tap has no effect.
                if (position < mList.size() && isFromWithDraw) {
                    Intent intent = new Intent();
                    // Returns the chosen card under the key "item" and closes the screen.
                    intent.putExtra("item", mList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        // Loads once on creation. Later loads come from pull-to-refresh or from the add-card
        // result.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("我的银行卡");
        isFromWithDraw = getIntent().getBooleanExtra("isFromWithDraw", false);
    }

    @Override
    public void showResult(String code, String result, String uri) {
        // Every response stops the spinner, whatever its code or uri.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Only a "0" response for this uri changes the list. Any other response leaves the current
        // cards and empty view unchanged.
        if (code.equals("0") && uri.equals("?s=api/member/bankNoList")) {
            mList.clear();
            // An empty result leaves the list empty instead of parsing it.
            if (!Common.empty(result)) {
                List<BankCardListModel> mBankList = JSON.parseArray(result, BankCardListModel.class);
                mList.addAll(mBankList);
            }
            // The whole list arrives in one response, so paging stays off.
            mAdapter.setEnableLoadMore(false);
            // With no cards, the add-card layout becomes the empty view and is the only thing
            // shown.
            if (mList.size() == 0) {
                //没有银行卡,空视图作为添加银行卡按钮
                View footerView_none = LayoutInflater.from(this).inflate(R.layout.include_footerview_mybankcardlist, null);
                LinearLayout mLayout_AddBankCard = footerView_none.findViewById(R.id.mLayout_AddBankCard);
                mLayout_AddBankCard.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Request code 1 is the one onActivityResult checks for, to reload after a
                        // card is added.
                        Common.openActivity(MyBankCardListActivity.this, AddBankCardActivity.class, null,1, R.anim.push_right_in, R.anim.push_left_out);
                    }
                });
                mAdapter.setEmptyView(footerView_none);
            } else {
                // Clearing footers first keeps exactly one add-card footer. Without it, each
                // refresh would add another one.
                mAdapter.removeAllHeaderView();
                mAdapter.removeAllFooterView();
                //已存在银行卡,footer作为添加银行卡按钮
                View footerView_none = LayoutInflater.from(this).inflate(R.layout.include_footerview_mybankcardlist, null);
                LinearLayout mLayout_AddBankCard = footerView_none.findViewById(R.id.mLayout_AddBankCard);
                mLayout_AddBankCard.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Common.openActivity(MyBankCardListActivity.this, AddBankCardActivity.class, null,1, R.anim.push_right_in, R.anim.push_left_out);
                    }
                });
                mAdapter.addFooterView(footerView_none);
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onRefresh() {
        Map<String, String> mParams = new HashMap<>();
        // A new presenter is made for each request. showResult picks out its response by comparing
        // against this same uri string.
        HttpsPresenter presenter = new HttpsPresenter(this, this);
        presenter.request(mParams, "?s=api/member/bankNoList", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            //添加银行卡返回
            onRefresh();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mybankcard_list;
    }
}
