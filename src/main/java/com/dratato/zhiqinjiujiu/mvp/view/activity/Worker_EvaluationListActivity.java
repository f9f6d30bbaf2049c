/*
 * Shows a worker's star-rating summary above a paged list of evaluations, filtered by a category
 * chosen from a tag row. onRefresh and the load-more listener both send the same request with the
 * shared fields type and page. showResult matches the reply by its path, parses it with fastjson,
 * fills the summary views and updates mList, which the adapter displays. A tag click sets type and
 * restarts from page 1. A failed next-page reply steps page back so the same page can be asked for
 * again.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.worker.Worker_EvaluationListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_Worker;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.PopupwindowModel;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_EvaluationListModel;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_EvaluationListModel_Item;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.MyRatingBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Worker_EvaluationListActivity extends HeadActivity_Worker implements IBaseView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.mNeedNum)
    TextView mNeedNum;
    @BindView(R.id.mNextDegree)
    TextView mNextDegree;
    @BindView(R.id.mNum)
    TextView mNum;
    @BindView(R.id.mRatingBar)
    MyRatingBar mRatingBar;
    @BindView(R.id.mScore)
    TextView mScore;
    @BindView(R.id.mRate_Good)
    TextView mRateGood;
    @BindView(R.id.mRate_Evaluate)
    TextView mRateEvaluate;
    @BindView(R.id.userScroreRe)
    LinearLayout userScroreRe;
    @BindView(R.id.collapsing_tool_bar_test_ctl)
    CollapsingToolbarLayout collapsingToolBarTestCtl;
    @BindView(R.id.mFlowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.id_appbarlayout)
    AppBarLayout idAppbarlayout;
    @BindView(R.id.scrollview)
    CoordinatorLayout scrollview;
    @BindView(R.id.cotainer)
    LinearLayout cotainer;
    /**
     * The adapter is built on this list instance, so rows must be changed in place (clear and
     * addAll) and then announced with notifyDataSetChanged.
     */
    List<Worker_EvaluationListModel_Item> mList = new ArrayList<>();
    private Worker_EvaluationListAdapter mAdapter;

    /**
     * The page number of the last request. onRefresh sets it to 1, load-more increments it before
     * asking, and a failed next page decrements it.
     */
    private int page = 1;
    private Worker_EvaluationListModel evaluationListModel = new Worker_EvaluationListModel();
    private List<PopupwindowModel> kindList = new ArrayList<>();
    /**
     * The filter value of the selected tag, sent as "type" in every request. It starts at "0",
     * which matches the first tag, which is also the one pre-checked.
     */
    private String type = "0";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_evaluationlist;
    }



    @Override
    protected void initBundleData() {
        mActionBar.setTitle("星级评价列表");
    }



    @Override
    protected void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(false);  //列表再底部开始展示，反转后由上面开始展示
        mSwipeContainer.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new Worker_EvaluationListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Must follow setAdapter so the adapter can manage the empty view and load-more on this
        // RecyclerView.
        mAdapter.bindToRecyclerView(mRecyclerView);
        //没有数据时候显示的内容
        mAdapter.setEmptyView(R.layout.include_refreshing);

        // Builds four tags in display order with the values 0, 1, 3, 2. The server value comes
        // from getValue(), not from the position, so tag 2 sends "3" and tag 3 sends "2".
        PopupwindowModel kindModel = new PopupwindowModel();
        kindModel.setTitle("全部评价");
        kindModel.setValue("0");
        kindModel.setCheck(true);
        kindList.add(kindModel);

        kindModel = new PopupwindowModel();
        kindModel.setTitle("三星及以上好评");
        kindModel.setValue("1");

        kindList.add(kindModel);
        kindModel = new PopupwindowModel();
        kindModel.setTitle("零星差评");
        kindModel.setValue("3");
        kindList.add(kindModel);

        kindModel = new PopupwindowModel();
        kindModel.setTitle("两星及以下一般");
        kindModel.setValue("2");
        kindList.add(kindModel);
        // Clears any child views left in the flow layout before the adapter is set.
        mFlowLayout.removeAllViews();
        mFlowLayout.setAdapter(new TagAdapter<PopupwindowModel>(kindList) {

            @Override
            public View getView(FlowLayout parent, int position, PopupwindowModel kind) {
                View view = LayoutInflater.from(Worker_EvaluationListActivity.this)
                        .inflate(R.layout.worker_item_evaluationtype, mFlowLayout, false);
                TextView textView = (TextView) view.findViewById(R.id.mTitle);
                if (kind.isCheck()) {
                    textView.setBackgroundResource(R.drawable.bg_button_green_white);
                    textView.setTextColor(getResources().getColor(R.color.green_feedback));
                } else {
                    textView.setBackgroundResource(R.drawable.bg_button_gray_white);
                    textView.setTextColor(getResources().getColor(R.color.gray_findpassword));
                }
                textView.setText(kind.getTitle());
                return view;
            }
        });
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Checks exactly the clicked position and unchecks all others, so a single
                // selection holds. Clicking the already checked tag still reloads.
                int num = kindList.size();
                for (int i = 0; i < num; i++) {
                    if (i == position) {
                        kindList.get(i).setCheck(true);
                    } else {
                        kindList.get(i).setCheck(false);
                    }
                }
                // The tag views read isCheck() only when they are built, so they must be rebuilt
                // to show the new selection.
                mFlowLayout.getAdapter().notifyDataChanged();
                type = kindList.get(position).getValue();
                // Starts over from page 1 with the new type; earlier rows are cleared only when
                // the page-1 reply arrives.
                onRefresh();
                return true;
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before sending. For example, with page 1 loaded this asks
                // for page 2, and showResult then appends rather than clears because page is no
                // longer 1.
                page++;
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", type);
                params.put("page_size", "10");
                params.put("page", page + "");
                // A new presenter is made per request; its reply comes back through showResult,
                // which matches it by the path string.
                HttpsPresenter presenter = new HttpsPresenter(Worker_EvaluationListActivity.this, Worker_EvaluationListActivity.this);
                presenter.request(params, "?s=api/order/SWEvaluateList", false);
            }
        }, mRecyclerView);
        //第一次进来直接进行网络数据的请求
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Always resets to the first page of 10 rows, whatever the current filter is.
        page = 1;
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        params.put("page_size", "10");
        params.put("page", page + "");
        HttpsPresenter presenter = new HttpsPresenter(this, this);
        presenter.request(params, "?s=api/order/SWEvaluateList", false);
    }


    @Override
    public void showResult(String resultCode,  String body, String Url) {
        // Null-checked because the reply may arrive after the bindings were cleared.
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(false);//取消刷新的圈
        // Only result code "0" changes the list. Any other code leaves the list as it was; a
        // failed next-page request steps page back and ends load-more as failed.
        if (resultCode.equals("0")) {
            if (Url.equals("?s=api/order/SWEvaluateList")) {
                // Page 1 replaces the whole list. A later page only marks the pending load-more as
                // done, before the body is parsed.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                // An empty body gets no parsing and load-more is switched off, so the list keeps
                // whatever it already had.
                if (!Common.empty(body)) {
                    evaluationListModel = JSON.parseObject(body, Worker_EvaluationListModel.class);
                    mNeedNum.setText(evaluationListModel.getTop_info().getNext_levelcount() + "");
                    // The next level is capped at 5. Level 3 shows "4", while level 5 or above
                    // shows "5".
                    if (evaluationListModel.getTop_info().getCurrent_level() >= 5) {
                        mNextDegree.setText("5");
                    } else {
                        mNextDegree.setText((evaluationListModel.getTop_info().getCurrent_level() + 1) + "");
                    }
                    mNum.setText(evaluationListModel.getTop_info().getTotal_evalute());
                    // The rating bar is capped at 5 stars, but mScore shows the raw average. For
                    // example, 5.6 draws 5 stars and displays "5.6".
                    if (evaluationListModel.getTop_info().getAvg_star() > 5) {
                        mRatingBar.setStar(5.0F);
                    } else {
                        mRatingBar.setStar(evaluationListModel.getTop_info().getAvg_star());
                    }
                    mScore.setText(evaluationListModel.getTop_info().getAvg_star() + "");
                    mRateGood.setText("好评率：" + evaluationListModel.getTop_info().getGoods_evalute() + "%");
                    mRateEvaluate.setText("评价率：" + evaluationListModel.getTop_info().getEvalute_pro() + "%");
                    mAdapter.setEnableLoadMore(false);
                    // A full page means more may follow. Ten rows switch load-more on, and seven
                    // switch it off, so no page after a short one is asked for.
                    if (evaluationListModel.getLists().size() < 10) {
                        mAdapter.setEnableLoadMore(false);
                    } else {
                        mAdapter.setEnableLoadMore(true);
                    }
                    mList.addAll(evaluationListModel.getLists());
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // When the list is empty after this reply, the no-data layout replaces the loading
                // one set in init.
                if (mList.size() > 0) {
                    mAdapter.removeAllHeaderView();
                } else {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (Url.equals("?s=api/order/SWEvaluateList")) {
            // Steps back the page that was advanced before the failed request, so the next
            // load-more retries the same page number.
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            } else if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }


}
