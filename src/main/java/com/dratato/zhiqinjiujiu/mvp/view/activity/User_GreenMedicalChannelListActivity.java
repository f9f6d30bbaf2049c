/*
 * Shows a paged, pull-to-refresh list of green medical channel entries from the
 * ?s=api/greendoctor/channellist endpoint. onRefresh and the adapter's load-more callback both
 * send a request through a new HttpsPresenter with page_size 10 and the current page. The reply
 * arrives in showResult, which this class receives as the IBaseView. The page field is state
 * shared by these three methods: load-more raises it before sending, showResult clears the list
 * only when it is 1, and a failed later page lowers it again. Tapping a row opens the screen that
 * its href resolves to.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.HomeCareListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_User;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_HomeCareListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绿色医护通道列表
 */
public class User_GreenMedicalChannelListActivity extends HeadActivity_User implements IBaseView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private HomeCareListAdapter mAdapter;
    /**
     * The adapter is built over this same list, so showResult changes it in place and then
     * notifies the adapter.
     */
    private List<User_HomeCareListModel> mList = new ArrayList<>();
    /**
     * Page number of the most recent request; showResult reads it to choose between replacing the
     * list (1) and appending to it.
     */
    private int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void init() {
        setActionBarColor_White();
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new HomeCareListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Binding must come before setEmptyView, because the layout-id form of setEmptyView
        // inflates against the bound RecyclerView.
        mAdapter.bindToRecyclerView(mRecyclerView);
        // A loading layout stays visible until the first reply fills the list or swaps in the
        // no-data view.
        mAdapter.setEmptyView(R.layout.include_refreshing);

        //点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                try {
                    // Resolves the href to a target. A row whose href gives an empty result is
                    // ignored, and a ClassNotFoundException is only printed, so in both cases the
                    // tap does nothing.
                    if(!Common.empty(UrlParse.getJumpClass(mList.get(i).getHref()))){
                        Common.openActivity(mContext, UrlParse.getJumpClass(mList.get(i).getHref()), mList.get(i).getHref(),0, R.anim.push_right_in, R.anim.push_left_out, "");
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so that showResult sees page > 1 and appends;
                // showResult lowers it again if the reply code is not "0".
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("page_size", "10");
                map.put("page", "" + page);
                new HttpsPresenter(User_GreenMedicalChannelListActivity.this, User_GreenMedicalChannelListActivity.this).request(map, "?s=api/greendoctor/channellist", false);
            }
        }, mRecyclerView);
        // Starts the first load as page 1 once the listeners are attached.
        onRefresh();

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("绿色医护通道");
    }

    @Override
    public void showResult(String code, String data, String api) {
        //关闭刷新状态
        if (mSwipeContainer != null) {
            // Stops the pull spinner on every reply, including failures and replies for other
            // APIs.
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            //绿色医护通道列表
            if (api.equals("?s=api/greendoctor/channellist")) {
                // Page 1 means a first load or a pull-to-refresh, so old rows are dropped; later
                // pages instead end the adapter's load-more spinner.
                if (page == 1) {
                    //首次加载或刷新需要清空容器，避免正好重复
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<User_HomeCareListModel> list = JSON.parseArray(data, User_HomeCareListModel.class);
                    mList.addAll(list);
                    // Only a full page of 10 keeps load-more on. For example, 10 items leave it
                    // enabled, while 7 items or an empty body turn it off.
                    if (list.size() >= 10) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }

                if (mList.size() == 0) {
                    // An empty list after a successful reply replaces the loading layout with the
                    // no-data layout.
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    // Headers and footers are cleared before the divider footer is added, so
                    // repeated replies do not stack several footers.
                    mAdapter.removeAllHeaderView();
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.include_dividerview_recyclerview, null));
                }
                mAdapter.notifyDataSetChanged();
            }

        } else if (api.equals("?s=api/greendoctor/channellist")) {
            // For a later page with a code other than "0", the counter is rolled back so the next
            // load-more asks for the same page. For example, if page 3 fails, page returns to 2
            // and a retry requests 3 again.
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
        // Resets paging so that the reply replaces the list; showResult then decides again whether
        // load-more is enabled.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page_size", "10");
        map.put("page", "" + page);
        new HttpsPresenter(this, this).request(map, "?s=api/greendoctor/channellist", false);

    }
}
