/*
 * Shows a paged list of fund records with income and expense totals, refreshed by swipe and
 * extended by scrolling to the end. The login type picks one of two list endpoints and one of two
 * filter-kind endpoints. For the social-worker type it also recolours the header and shows the
 * time filter. onRefresh and the load-more listener send the shared page, type and time values,
 * and showResult handles every response by resetting or appending to mList, which the adapter
 * displays. Choosing a time or kind in an action sheet updates those values and restarts from page
 * one; kind options are fetched once and cached in mKindList.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dratato.zhiqinjiujiu.adapter.worker.Worker_CapitalDetailListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.dialog.ActionSheetDialog;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.PopupwindowModel;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_CapitalDetailListModel;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_CapitalDetailListModel_Item;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Worker_CapitalDetailActivity extends HeadActivity_YiZhan implements IBaseView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Backing list handed to the adapter in init; showResult changes it in place and then calls
     * notifyDataSetChanged, so it must stay the same instance.
     */
    List<Worker_CapitalDetailListModel_Item> mList = new ArrayList<>();
    private Worker_CapitalDetailListAdapter mAdapter;
    /**
     * One-based page number sent with each list request; onRefresh resets it to 1, the load-more
     * listener raises it before requesting, and a failed load-more lowers it again.
     */
    private int page = 1;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    private TextView mIncome, mPay;
    private Worker_CapitalDetailListModel capitalDetailListModel = new Worker_CapitalDetailListModel();
    private View headView;
    /**
     * Kind options from the filter-kind endpoint; while this is empty, tapping the kind filter
     * fetches the options instead of opening the sheet.
     */
    private List<PopupwindowModel> mKindList = new ArrayList<>();
    @BindView(R.id.mImage1)
    ImageView mImage1;
    @BindView(R.id.mImage2)
    ImageView mImage2;
    @BindView(R.id.mKind)
    TextView mKind;
    @BindView(R.id.mLayout_FilterTime)
    LinearLayout mLayoutFilterTime;
    @BindView(R.id.mTime)
    TextView mTime;

    /**
     * Time filter labels; a label's index in this list is the value sent as the time parameter.
     */
    private List<String> mTimeList = new ArrayList<>();
    /**
     * Sent as the type parameter; starts as all and is replaced by the value of the chosen kind
     * option.
     */
    private String type = "all";
    /**
     * Index of the chosen time label, 0 meaning the first label.
     */
    private int time = 0;

    @Override
    protected void init() {
        // Only the social-worker login gets the green bar and the visible time filter; for other
        // logins the time filter's visibility is left as the layout sets it.
        if (appConfigPB.getLogintype().equals("social_worker")) {
            mImmersionBar.titleBar(mActionBar).statusBarColor(R.color.green_feedback).statusBarDarkFont(false).flymeOSStatusBarFontColor(R.color.black).init();

            mActionBar.setBackgroundColor2(R.color.green_feedback);
            mLayoutFilterTime.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setStackFromEnd(false);
        mSwipeContainer.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new Worker_CapitalDetailListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);

        // Placeholder shown until the first response; showResult swaps in the no-data layout if no
        // records arrive.
        mAdapter.setEmptyView(R.layout.include_refreshing);


        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so showResult treats the response as an
                // appended page; if the request fails, showResult lowers it back.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("type", type);
                map.put("time", time + "");
                // Page size 10 matches the check in showResult that turns load-more off when a
                // page returns fewer than 10 items.
                map.put("page_size", "10");
                map.put("page", page + "");

                if (appConfigPB.getLogintype().equals("social_worker")) {

                    new HttpsPresenter(Worker_CapitalDetailActivity.this, Worker_CapitalDetailActivity.this).request(map, "?s=api/order/swAccountFundList", false);
                } else {
                    new HttpsPresenter(Worker_CapitalDetailActivity.this, Worker_CapitalDetailActivity.this).request(map, "?s=/api/member/so_balanceList", false);
                }

            }
        }, mRecyclerView);

        // The order fixes the time codes: the first label gives 0 and the fourth gives 3.
        mTimeList.add("全部");
        mTimeList.add("今天");
        mTimeList.add("上周");
        mTimeList.add("本月");


        // Loads page one with the default filters as soon as the screen is set up.
        onRefresh();

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("资金明细");
    }

    @Override
    public void showResult(String code, final String data, String path) {
        // Stops the swipe spinner for every response, including filter-kind and failed ones.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            if (path.equals("?s=api/order/swAccountFundList") || path.equals("?s=/api/member/so_balanceList")) {
                // Page one replaces the list, which covers pull-to-refresh and filter changes;
                // later pages end the load-more footer and append.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    capitalDetailListModel = JSON.parseObject(data, Worker_CapitalDetailListModel.class);

                    // A new header is inflated for each non-empty response and swapped in below,
                    // so the totals always come from the latest response.
                    headView = LayoutInflater.from(this).inflate(R.layout.include_worker_capitaldetail, null);
                    mIncome = headView.findViewById(R.id.mIncome);
                    mPay = headView.findViewById(R.id.mPay);

                    mIncome.setText("收益：¥ " + capitalDetailListModel.getIncome_money());
                    mPay.setText("支出：¥ " + capitalDetailListModel.getOut_money());


                    // A short page means no more data. For example, 7 items on page 3 turns
                    // load-more off, while exactly 10 keeps it on, so one more empty page may be
                    // requested, and the else branch then ends paging.
                    if (capitalDetailListModel.getLists().size() < 10) {
                        mAdapter.setEnableLoadMore(false);
                    } else {
                        mAdapter.setEnableLoadMore(true);
                    }
                    mList.addAll(capitalDetailListModel.getLists());
                    if (mList.size() > 0) {
                        // Removing the old header first keeps a single header as pages accumulate.
                        mAdapter.removeAllHeaderView();
                        mAdapter.addHeaderView(headView);
                    } else {
                        mAdapter.setEmptyView(R.layout.not_has_data);
                    }
                } else {
                    // An empty payload ends paging; the no-data view is shown only if earlier
                    // pages left nothing on screen.
                    mAdapter.setEnableLoadMore(false);
                    if (mList.isEmpty()) {
                        mAdapter.setEmptyView(R.layout.not_has_data);
                    }
                }
                mAdapter.notifyDataSetChanged();
            } else if (path.equals("?s=/api/order/swAccountFlutter") || path.equals("?s=/api/member/so_balanceflutter")) {
                // Reached from the kind-filter click when no options were cached; the list is
                // refilled and the sheet opens right away.
                mKindList.clear();
                if (!Common.empty(data)) {
                    mKindList.addAll(JSON.parseArray(data, PopupwindowModel.class));

                    ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
                    for (int i = 0, j = mKindList.size(); i < j; i++) {
                        dialog.addSheetItem(mKindList.get(i).getTitle(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The sheet reports a one-based position, so which - 1 indexes
                                // mKindList.
                                mKind.setText(mKindList.get(which - 1).getTitle());
                                type = mKindList.get(which - 1).getValue();

                                onRefresh();

                            }
                        });
                    }
                    dialog.show();
                }
            }
        } else if (page > 1 && (path.equals("?s=api/order/swAccountFundList") || path.equals("?s=/api/member/so_balanceList"))) {
            // A failed load-more goes back one page so a retry asks for the same page again.
            page--;
            mAdapter.loadMoreFail();
        }
    }


    @OnClick({R.id.mLayout_FilterTime, R.id.commonui_actionbar_right_container, R.id.mLayout_FilterKind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayout_FilterTime:
                ActionSheetDialog dialog1 = new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
                for (int i = 0, j = mTimeList.size(); i < j; i++) {
                    dialog1.addSheetItem(mTimeList.get(i), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Example: picking the third label shows that label, sets time to 2
                            // and reloads from page one.
                            mTime.setText(mTimeList.get(which - 1));
                            time = which - 1;

                            onRefresh();

                        }
                    });
                }
                dialog1.show();
                break;
            case R.id.mLayout_FilterKind:
                // Options cached from an earlier fetch open at once; otherwise they are fetched,
                // and showResult opens the sheet when they arrive.
                if (mKindList.size() > 0) {
                    ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
                    for (int i = 0, j = mKindList.size(); i < j; i++) {
                        dialog.addSheetItem(mKindList.get(i).getTitle(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mKind.setText(mKindList.get(which - 1).getTitle());
                                type = mKindList.get(which - 1).getValue();

                                onRefresh();

                            }
                        });
                    }
                    dialog.show();

                } else {

                    Map<String, String> map = new HashMap<>();
                    if (appConfigPB.getLogintype().equals("social_worker")) {
                        new HttpsPresenter(this, this).request(map, "?s=/api/order/swAccountFlutter");
                    } else {
                        new HttpsPresenter(this, this).request(map, "?s=/api/member/so_balanceflutter");
                    }
                }

                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_capitaldetail;
    }

    @Override
    public void onRefresh() {
        // Resetting the page makes showResult clear mList before adding the new results.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("time", time + "");
        map.put("page_size", "10");
        map.put("page", page + "");
        if (appConfigPB.getLogintype().equals("social_worker")) {
            new HttpsPresenter(this, this).request(map, "?s=api/order/swAccountFundList", false);
        } else {
            new HttpsPresenter(this, this).request(map, "?s=/api/member/so_balanceList", false);
        }
    }
}
