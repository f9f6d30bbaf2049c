/*
 * Lists the tasks of one category value (`fluter`), fetched ten at a time, with pull-to-refresh
 * and load-more. The `page` counter is shared by `onRefresh`, the load-more listener and
 * `showResult`. Page 1 replaces the list, later pages append to it, and a failed load-more steps
 * the counter back. The grab button sends the chosen ids and records the row in `curPosition`. On
 * success, `showResult` plays a sound, shows a dialog for that row and asks the activity to
 * refresh its calendar. The dialog's continue action then either reloads the list or marks the
 * package items taken locally.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.worker;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.worker.TaskPoolAdapter;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.RobOrderDialog;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_TaskPoolModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Worker_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务池列表
 */
public class TaskPoolFragment_Worker_Item extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private TaskPoolAdapter mAdapter;

    /**
     * One-based page number. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;
    List<Worker_TaskPoolModel> mList = new ArrayList<>();

    private HttpsPresenter mHttpsPresenter;

    private String fluter = "0";
    /**
     * Row whose grab request was sent last (-1 before any grab). `showResult` reads it to build
     * the dialog.
     */
    private int curPosition = -1;
    private MediaPlayer mediaPlayer;

    public static TaskPoolFragment_Worker_Item  newInstance(String fluter) {
        Bundle bundle = new Bundle();
        bundle.putString("fluter", fluter);
        TaskPoolFragment_Worker_Item fragment = new TaskPoolFragment_Worker_Item ();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        // The category value from `newInstance`, sent with every list request.
        fluter = getArguments().getString("fluter");

        mHttpsPresenter = new HttpsPresenter(this, (Worker_MainActivity) getActivity());

        //下拉刷新
        mSwipeContainer.setOnRefreshListener(this);

        //RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new TaskPoolAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter needs the bound RecyclerView to inflate the empty-view layout id on the next
        // line.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, and `showResult` treats any page above
                // 1 as an append. Example: after the first load, reaching the end requests page 2
                // with page_size 10.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("page_size", "10");
                map.put("page", page + "");
                map.put("fluter", fluter);
                map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());

                mHttpsPresenter.request(map, "?s=api/order/swTaskPoolList", false);
            }
        }, mRecyclerView);

        // First load, showing the refreshing placeholder until the reply arrives.
        onRefresh();

        mAdapter.setOnGrabSheetClick(new TaskPoolAdapter.OnGrabSheetClick() {
            @Override
            public void onGrabSheetClick(View view, int position) {
                curPosition = position;
                Map<String,String> map = new HashMap<>();
                // For a package, collects the `p_id` of items that are selected and not yet taken,
                // joined by "|" with the trailing "|" cut off. Example: items A and D qualify, so
                // the ids are "A|D". If none qualify, a toast is shown and no request is sent.
                if (mList.get(position).getIs_packtage() == 1){
                    int size = mList.get(position).getItems().size();
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < size; i++) {
                        if (mList.get(position).getItems().get(i).isSelect() && !mList.get(position).getItems().get(i).isIs_get()) {
                            sb.append(mList.get(position).getItems().get(i).getP_id() + "|");
                        }
                    }
                    String ids = "";
                    if (sb.toString().endsWith("|")) {
                        ids = sb.toString().substring(0, sb.toString().length() - 1);
                    }

                    if (Common.empty(ids)) {
                        ToastUtil.showShort("请选择服务项目");
                        return;
                    }
                    map.put("pids", ids);
                }else{
                    // A single task sends its own `p_id`.
                    map.put("pids", mList.get(position).getP_id());
                }
                map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());

                mHttpsPresenter.request(map, "?s=api/order/swcommitAddOrder");
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets to the first page, so `showResult` clears `mList` before adding.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page_size", "10");
        map.put("page", page + "");
        map.put("fluter", fluter);
        map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());

        mHttpsPresenter.request(map, "?s=api/order/swTaskPoolList", false);
    }

    @Override
    public void showResult(String status, String result, String url) {
        // Stops the spinner on every reply, including grab replies and failures. The null check
        // covers a view that is no longer bound.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (status.equals("0")) {
            if (url.equals("?s=api/order/swTaskPoolList")) {
                // Page 1 replaces the list. A later page appends to it and ends the load-more
                // spinner.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }

                if (!Common.empty(result)) {
                    List<Worker_TaskPoolModel> list = JSON.parseArray(result, Worker_TaskPoolModel.class);
                    mList.addAll(list);
                    // A full page of 10 means more may exist; a shorter or empty page turns
                    // load-more off. Example: 23 tasks arrive as 10, 10 and 3, and the third page
                    // disables further loading.
                    if (list.size() >= 10) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }

                // With nothing to show, the placeholder switches to the no-data layout.
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }

                mAdapter.notifyDataSetChanged();
                ((Worker_MainActivity)getActivity()).notifyNum(fluter, mList.size());
            }else if (url.equals("?s=api/order/swcommitAddOrder")){
                // A successful grab refers to the row stored in `curPosition` when the request was
                // sent.
                playSound();
                RobOrderDialog robOrderDialog = new RobOrderDialog(getActivity(), mList.get(curPosition));
                robOrderDialog.setOnContinueRobOrderClick(new RobOrderDialog.OnContinueRobOrderClick() {
                    @Override
                    public void onContinueRobOrderClick(View view) {
                        // Continuing after grabbing a whole package, or a single task, reloads
                        // from the server. A partial package instead marks its selected items
                        // taken and the rest untaken, then redraws without a request.
                        if (mList.get(curPosition).getIs_packtage() == 1){
                            //是套餐
                            if (mList.get(curPosition).isAllCheck()){
                                //全选，刷新列表
                                onRefresh();
                            }else{
                                //单选
                                int size = mList.get(curPosition).getItems().size();
                                for (int i = 0; i < size; i++) {
                                    if (mList.get(curPosition).getItems().get(i).isSelect()) {
                                        mList.get(curPosition).getItems().get(i).setIs_get(true);
                                    } else {
                                        mList.get(curPosition).getItems().get(i).setIs_get(false);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }else{
                            //不是套餐
                            onRefresh();
                        }
                        robOrderDialog.dismiss();
                    }
                });
                robOrderDialog.show();
                //刷新日历数据
                ((Worker_MainActivity)getActivity()).refreshServiceCalandar();
            }
        } else if (url.equals("?s=api/order/swTaskPoolList")) {
            // A failed list request during load-more steps `page` back, so the next attempt asks
            // for the same page. A failed first page with no rows shows the no-data layout.
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            } else if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }

    /**
     * Releases any previous player before creating a new one, so repeated grabs do not stack
     * players. Shares its lock with `onDestroy`. Exceptions from `prepare` are printed, and
     * `start` still runs.
     */
    public synchronized void playSound() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.qiangdanchenggong);
        try {
            mediaPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.start();
    }

    @Override
    public void onDestroy() {
        // Holds the same monitor as `playSound`, so the release cannot interleave with a new
        // player being created.
        synchronized (this) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        super.onDestroy();
    }
}
