/*
 * Shows the station's products in a two-column grid, fetched ten per page, with pull-to-refresh
 * and load-more, and lets the user open an item's link or book an item after confirming in a
 * dialog. initView wires up the grid, the adapter and its listeners, then calls onRefresh to fetch
 * page 1. Refresh and load-more send the same list request. showResult handles every reply and
 * uses the shared page field to decide whether to replace the list or append to it. Booking
 * replies arrive at the same showResult and only produce a toast on success.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.user;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_ConvenienceForOldPeopleProductAdapter;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.MyAlertDialog;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_OldPeopleProductModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_ConvenienceForOldPeopleListActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.dratato.zhiqinjiujiu.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConvenienceForOldPeopleProductFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    /**
     * Backing list handed to the adapter; showResult changes it in place and then notifies the
     * adapter, and the click handlers index into it by adapter position.
     */
    List<User_OldPeopleProductModel> mList = new ArrayList<>();
    private HttpsPresenter mHttpsPresenter;
    private User_ConvenienceForOldPeopleProductAdapter mAdapter;
    /**
     * 1-based page of the list request: reset to 1 by onRefresh, raised before a load-more
     * request, and lowered again when that load-more fails.
     */
    private int page = 1;
    private int curPosition = -1;
    /**
     * Built lazily on the first booking tap and reused after that; its buttons are set again on
     * every tap.
     */
    private MyAlertDialog loginDialog;

    public static ConvenienceForOldPeopleProductFragment newInstance() {
        return new ConvenienceForOldPeopleProductFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.user_fragment_convenienceforoldpeopleproduct;
    }

    @Override
    protected void initView() {
        // getActivity() is cast, so this fragment must be hosted by
        // User_ConvenienceForOldPeopleListActivity or a ClassCastException is thrown here.
        mHttpsPresenter = new HttpsPresenter(this, (User_ConvenienceForOldPeopleListActivity) getActivity());
        mSwipeContainer.setOnRefreshListener(this);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        GridItemDecoration decoration = new GridItemDecoration.Builder(getActivity())
                .setColorResource(R.color.background)
                .setHorizontalSpan(R.dimen.dp_0)
                .setVerticalSpan(R.dimen.dp_7_5)
                .setShowLastLine(true)
                .build();
        // Adds the spacing decoration only when the RecyclerView has none, so running initView
        // again on the same view does not stack a second one.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(decoration);
        }
        mAdapter = new User_ConvenienceForOldPeopleProductAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The loading layout fills the empty list until the first reply arrives; showResult
        // switches it to the no-data layout when nothing comes back.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so that showResult, which sees page > 1, treats the
                // reply as an append rather than a refresh.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("page_size", "10");
                map.put("page", page + "");
                map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                mHttpsPresenter.request(map, "?s=api/oldagegoods/oldgoodslist", false);
            }
        }, mRecyclerView);
        // The first page is requested only after the load-more listener is in place.
        onRefresh();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The href goes through UrlParse.getJumpClass and the result is passed to
                    // Common.openActivity together with the href. An empty result opens nothing,
                    // and a ClassNotFoundException is only logged.
                    if (!Common.empty(UrlParse.getJumpClass(mList.get(position).getHref()))) {
                        Common.openActivity(getActivity(), UrlParse.getJumpClass(mList.get(position).getHref()), mList.get(position).getHref(),
                                0, R.anim.push_right_in, R.anim.push_left_out, "");
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        mAdapter.setOnAppointmentServiceClick(new User_ConvenienceForOldPeopleProductAdapter.OnAppointmentServiceClick() {
            @Override
            public void onAppointmentServiceClick(final int position) {
                // The position is captured here but mList is read only when OK is pressed, so the
                // booked item is whatever sits at that position at that moment.
                if (loginDialog == null) {
                    loginDialog = new MyAlertDialog(getActivity()).builder();
                }
                // Because the dialog is shared, its settings and buttons are set again on each tap
                // so that OK books the item just tapped.
                loginDialog.setCanceledOnTouchOutside(true);
                loginDialog.setCancelable(true);
                loginDialog.setTitle("温馨提示").setMsg("立即预约该适老产品？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> map = new HashMap<>();
                                map.put("goods_id", mList.get(position).getId());
                                map.put("s_id", mList.get(position).getS_id());
                                // A separate presenter sends the booking. Its reply still comes
                                // back to this fragment's showResult under the booking URL.
                                HttpsPresenter httpsPresenter = new HttpsPresenter(ConvenienceForOldPeopleProductFragment.this, (User_ConvenienceForOldPeopleListActivity) getActivity());
                                httpsPresenter.request(map, "?s=/api/station/oldgoodsbespeak");
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                loginDialog.show();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes showResult clear the list before adding the new items.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page_size", "10");
        map.put("page", page + "");
        map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        mHttpsPresenter.request(map, "?s=api/oldagegoods/oldgoodslist", false);
    }

    @Override
    public void showResult(String ret, String data, String url) {
        // The swipe view is null once the bindings have been cleared, for example when a reply
        // arrives after the view is gone.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Only ret "0" changes the list. A failed load-more gives its page back and is marked failed.
        if (ret.equals("0")) {
            if (url.equals("?s=api/oldagegoods/oldgoodslist")) {
                // Page 1 means a refresh, so old items are dropped. Any later page only ends the
                // load-more spinner and appends.
                if (page == 1) {
                    mList.clear();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (!Common.empty(data)) {
                    List<User_OldPeopleProductModel> list = JSON.parseArray(data, User_OldPeopleProductModel.class);
                    mList.addAll(list);
                    // A full page of 10 (the page_size sent) means more may follow. For example,
                    // 10 items allows a request for page 2, while 7 items turns load-more off.
                    if (list.size() >= 10) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // The no-data layout appears only when the merged list is empty.
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }

                mAdapter.notifyDataSetChanged();
            } else if (url.equals("?s=/api/station/oldgoodsbespeak")) {
                ToastUtil.showShort("预约产品成功");
            }
        } else if (url.equals("?s=api/oldagegoods/oldgoodslist")) {
            // Example: load-more raised page to 3 and failed, so page returns to 2 and the next
            // scroll asks for 3 again.
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            } else if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }
}
