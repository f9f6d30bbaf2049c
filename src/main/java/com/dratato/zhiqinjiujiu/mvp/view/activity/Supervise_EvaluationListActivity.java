/*
 * Shows a paged list of evaluations for one sw_id, filtered by a row of tags. initBundleData reads
 * sw_id from the intent, either directly or from a "params_swid" entry in a "map" URL string. init
 * builds the tag list and list adapter, then calls onRefresh for page 1. Pull-to-refresh, tag taps
 * and load-more all post to the same endpoint through HttpsPresenter, and showResult merges each
 * reply into mList according to the shared page counter.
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

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.supervise.Supervise_EvaluationListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.model.supervise.Supervise_EvaluationListModel_Item;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.PopupwindowModel;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_EvaluationListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Supervise_EvaluationListActivity extends HeadActivity_YiZhan implements IBaseView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    private Supervise_EvaluationListAdapter mAdapter;
    @BindView(R.id.mFlowLayout)
    TagFlowLayout mFlowLayout;
    /**
     * Backing list shared with the adapter, so it is changed in place and never replaced.
     */
    List<Supervise_EvaluationListModel_Item> mList = new ArrayList<>();
    /**
     * Page last requested; load-more raises it before its request and showResult lowers it again
     * if that request fails.
     */
    private int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_evaluationlist_workerdetail;
    }

    private Worker_EvaluationListModel evaluationListModel = new Worker_EvaluationListModel();
    private String sw_id = "";
    private  List<PopupwindowModel> kindList=new ArrayList<>();
    /**
     * Filter value sent as "type"; "0" matches the first tag, which starts out checked.
     */
    private String type="0";
    @Override
    protected void init() {
        PopupwindowModel user_kindModel_capitaldetail1=new PopupwindowModel();
        user_kindModel_capitaldetail1.setTitle("全部评价");
        user_kindModel_capitaldetail1.setValue("0");
        user_kindModel_capitaldetail1.setCheck(true);
        kindList.add(user_kindModel_capitaldetail1);

        PopupwindowModel user_kindModel_capitaldetail2=new PopupwindowModel();
        user_kindModel_capitaldetail2.setTitle("三星及以上好评");
        user_kindModel_capitaldetail2.setValue("1");
        kindList.add(user_kindModel_capitaldetail2);

        // The list order is not the value order: position 2 carries value "3" and position 3
        // carries "2", so the value, not the index, must be sent.
        PopupwindowModel user_kindModel_capitaldetail4=new PopupwindowModel();
        user_kindModel_capitaldetail4.setTitle("零星差评");
        user_kindModel_capitaldetail4.setValue("3");
        kindList.add(user_kindModel_capitaldetail4);

        PopupwindowModel user_kindModel_capitaldetail3=new PopupwindowModel();
        user_kindModel_capitaldetail3.setTitle("两星及以下一般");
        user_kindModel_capitaldetail3.setValue("2");
        kindList.add(user_kindModel_capitaldetail3);


        mFlowLayout.removeAllViews();
        mFlowLayout.setAdapter(new TagAdapter<PopupwindowModel>(kindList) {
            @Override
            public View getView(FlowLayout parent, int position, PopupwindowModel content) {
                // Inflating with the flow layout as parent and attachToRoot false keeps its layout
                // params without adding the view twice.
                View mView = LayoutInflater.from(Supervise_EvaluationListActivity.this).inflate(R.layout.worker_item_evaluationtype, mFlowLayout, false);
                TextView mTitle=mView.findViewById(R.id.mTitle);
                // Checked state picks the green or gray look; each redraw after notifyDataChanged
                // runs this again.
                if (content.isCheck()) {
                    mTitle.setBackgroundResource(R.drawable.bg_button_green_white);
                    mTitle.setTextColor(getResources().getColor(R.color.green_feedback));
                } else {
                    mTitle.setBackgroundResource(R.drawable.bg_button_gray_white);
                    mTitle.setTextColor(getResources().getColor(R.color.gray_findpassword));
                }
                mTitle.setText(content.getTitle());
                return mView;
            }

        });
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Single selection: exactly the tapped tag ends up checked. Example: tapping
                // position 2 unchecks the rest and sets type to "3".
                int size = kindList.size();
                for (int i = 0; i < size; i++) {
                    if (i == position) {
                        kindList.get(i).setCheck(true);
                    } else {
                        kindList.get(i).setCheck(false);
                    }
                }
                mFlowLayout.getAdapter().notifyDataChanged();
                type=kindList.get(position).getValue();
                // A new filter restarts from page 1 so results are not mixed across filters.
                onRefresh();
                return true;
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setStackFromEnd(false);
        mSwipeContainer.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new Supervise_EvaluationListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Shows a refreshing placeholder until the first reply replaces or fills the list.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raises page before building the request, so the first load-more asks for page 2.
                page++;
                Map<String, String> map = new HashMap<String, String>();
                map.put("sw_id", sw_id);
                map.put("page_size", "10");
                map.put("page", page + "");
                map.put("type", type);

                new HttpsPresenter(Supervise_EvaluationListActivity.this, Supervise_EvaluationListActivity.this)
                        .request(map, "?s=api/Suorder/orderSWevaluteList", false);
            }
        }, mRecyclerView);

        onRefresh();
    }


    @Override
    protected void initBundleData() {
        mActionBar.setTitle("评价列表");
        // A direct sw_id extra wins; the "map" string is read only when sw_id is empty.
        if (!Common.empty(getIntent().getStringExtra("sw_id"))) {
            sw_id = getIntent().getStringExtra("sw_id");
        } else if (!Common.empty(getIntent().getStringExtra("map"))) {
            Map<String, String> map = UrlParse.getUrlParams(getIntent().getStringExtra("map"));
            if (map.containsKey("params_swid")) {
                sw_id = map.get("params_swid");
            }
        }
    }


    @Override
    public void showResult(String code, String data, String url) {
        // Stops the refresh spinner for every reply, including errors and other URLs.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            if (url.equals("?s=api/Suorder/orderSWevaluteList")) {
                // A first-page response replaces the list; later pages append, and a short page ends load-more.
                if (page == 1) {
                    mList.clear();
                }
                // Re-enables load-more on each good reply, since loadMoreEnd on an earlier short
                // page may have turned it off.
                mAdapter.setEnableLoadMore(true);
                if (!Common.empty(data)) {
                    List<Supervise_EvaluationListModel_Item> items = JSON.parseArray(data, Supervise_EvaluationListModel_Item.class);
                    mList.addAll(items);
                    // Fewer than the page size of 10 means the last page. Example: 7 items gives
                    // loadMoreEnd, while exactly 10 gives loadMoreComplete and allows another
                    // request.
                    if (items.size() < 10) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                } else {
                    // An empty reply also ends paging; on page 1 the list is already cleared, so
                    // the no-data view shows.
                    mAdapter.setEmptyView(R.layout.not_has_data);
                    mAdapter.loadMoreEnd();
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (url.equals("?s=api/Suorder/orderSWevaluteList")) {
            // A failed load-more rolls page back so a retry asks for the same page again.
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
        // Resetting page to 1 makes showResult clear mList when this reply arrives.
        page = 1;
        Map<String, String> map = new HashMap<String, String>();
        map.put("sw_id", sw_id);
        map.put("type", type);
        map.put("page_size", "10");
        map.put("page", page + "");
        new HttpsPresenter(this, this).request(map, "?s=api/Suorder/orderSWevaluteList", false);
    }



}
