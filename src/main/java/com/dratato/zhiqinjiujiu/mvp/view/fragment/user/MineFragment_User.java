/*
 * Shows the relative-side "mine" screen as a pull-to-refresh list of menu entries loaded from the
 * server, and turns two row actions, unbinding a linked account and inviting a friend by phone,
 * into server requests. Each request is sent through a new HttpsPresenter with this fragment as
 * its view, and replies are handled in showResult, which stops the spinner and branches on the
 * request path. onResume and a successful unbind both call onRefresh, so the list reloads whenever
 * the screen comes back. The adapter is built over mList, so showResult changes that list in place
 * and then notifies the adapter.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_MineAdapter;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.dialog.UnBindRelativeAccountDialog;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件描述：家属版我的
 */
public class MineFragment_User extends BaseFragment implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private User_MineAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so it has to be cleared and refilled rather than
     * replaced, or the adapter would keep drawing the old entries.
     */
    private List<HomePageModel> mList = new ArrayList<>();

    public static MineFragment_User newInstance() {
        Bundle bundle = new Bundle();
        MineFragment_User fragment = new MineFragment_User();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        setStatusColor(R.color.orange_statusbar_user);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // Lets the layout manager hand its child views back to the recycle pool when the
        // RecyclerView is detached from its window.
        mLayoutManager.setRecycleChildrenOnDetach(true);
        mSwipeContainer.setOnRefreshListener(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new User_MineAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // getChildAt(0) is the first attached row, so its top is negative once that row is
                // partly scrolled off; the swipe gesture is then disabled and only comes back at
                // the top. An empty list yields 0 and leaves it enabled.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                //判断是否滑动到顶部
                mSwipeContainer.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        mAdapter.setOnUnBindAccountClick(new User_MineAdapter.OnUnBindAccountClick() {
            @Override
            public void onUnBindAccountClick(View v, final String bind_id) {
                // A new dialog is made per click, and the final bind_id is captured so the confirm
                // callback sends the id of the row that was tapped.
                final UnBindRelativeAccountDialog mDialog = new UnBindRelativeAccountDialog(getActivity());
                mDialog.setOnUnBindRelativeshipClick(new UnBindRelativeAccountDialog.OnUnBindRelativeshipClick() {
                    @Override
                    public void onUnBindRelativeshipClick(View view) {
                        Map<String, String> map = new HashMap<>();
                        map.put("bind_id", bind_id);
                        // The hosting activity must be a User_MainActivity, or this cast throws
                        // ClassCastException.
                        HttpsPresenter mPresenter = new HttpsPresenter(MineFragment_User.this, (User_MainActivity) getActivity());
                        mPresenter.request(map, "?s=api/member/so_bindzqUnBind");
                    }
                });
                mDialog.show();
            }
        });
        mAdapter.setOnInviteFriendClick(new User_MineAdapter.OnInviteFriendClick() {
            @Override
            public void onInviteFriendClick(String phone) {
                Map<String, String> map = new HashMap<>();
                map.put("phone", phone);
                HttpsPresenter mPresenter = new HttpsPresenter(MineFragment_User.this, (User_MainActivity) getActivity());
                // showResult matches this exact path string, including the slash after "?s=", to
                // show the invite toast.
                mPresenter.request(map, "?s=/api/member/addfriend");
            }
        });
    }

    @Override
    public void onRefresh() {
        HashMap<String, String> map = new HashMap<>();
        HttpsPresenter mPresenter = new HttpsPresenter(this, (User_MainActivity) getActivity());
        // Both loads pass false as a third argument, unlike the click requests. The getMemberInfo
        // reply has no branch of its own in showResult.
        mPresenter.request(map, "?s=api/member/getUserCenterMenu", false);
        HashMap<String, String> map2 = new HashMap<>();
        HttpsPresenter mPresenter2 = new HttpsPresenter(this, (User_MainActivity) getActivity());
        mPresenter2.request(map2, "?s=api/member/getMemberInfo", false);
    }

    @Override
    public void showResult(String result, String data, String path) {
        // The spinner is stopped for every reply, success or not. The null check covers replies
        // that arrive after the binding has cleared the view fields.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Only result "0" counts as success; any other code just stops the spinner.
        if (result.equals("0")) {
            if (path.equals("?s=api/member/so_bindzqUnBind")) {
                ToastUtil.showShort("关联至亲账户取消成功");
                // After a successful unbind, both the menu and the member info are requested
                // again.
                onRefresh();
            } else if (path.equals("?s=api/member/getUserCenterMenu")) {
                // Cleared before parsing, so empty data leaves an empty list and the not_has_data
                // layout is shown.
                mList.clear();
                if (!Common.empty(data)) {
                    List<HomePageModel> getlist = JSON.parseArray(data, HomePageModel.class);
                    mList.addAll(getlist);
                }
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                } else {
                    mAdapter.removeAllHeaderView();
                }
                mAdapter.notifyDataSetChanged();
            } else if (path.equals("?s=/api/member/addfriend")) {
                ToastUtil.showShort("邀请信息已发送成功，请等待。。。");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both requests each time the fragment resumes.
        onRefresh();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.user_fragment_mine;
    }
}
