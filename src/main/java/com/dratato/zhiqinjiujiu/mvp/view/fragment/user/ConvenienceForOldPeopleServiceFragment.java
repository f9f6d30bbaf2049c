/*
 * Shows a vertical list of articles fetched ten per page, with pull-to-refresh, load-more and a
 * banner header built from the same reply. Tapping a row or a banner opens WebViewActivity with
 * that article's HTML content and title. initView sets up the list and its listeners and then
 * calls onRefresh for page 1. showResult handles each list reply, using the shared page field to
 * decide between replacing and appending, and after each non-empty reply it rebuilds the header
 * from the latest parsed model.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_ConvenienceForOldPeopleServiceAdapter;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ConvenienceForOldPeopleServiceListModel;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ConvenienceForOldPeopleServiceListModel_Item;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_ConvenienceForOldPeopleListActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.WebViewActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConvenienceForOldPeopleServiceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IBaseView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    /**
     * Backing list for the adapter; showResult changes it in place, and row clicks read from it by
     * position.
     */
    List<User_ConvenienceForOldPeopleServiceListModel_Item> mList = new ArrayList<>();
    private HttpsPresenter mHttpsPresenter;
    private User_ConvenienceForOldPeopleServiceAdapter mAdapter;
    /**
     * Banner item binder, created once on the first reply that has banners and reused for every
     * later header.
     */
    private BGABanner.Adapter<RelativeLayout, User_ConvenienceForOldPeopleServiceListModel_Item> mImagesAdapter;
    /**
     * Last parsed reply. When a reply has no data, the previous reply is kept, so the header is
     * rebuilt from its banners.
     */
    private User_ConvenienceForOldPeopleServiceListModel model = new User_ConvenienceForOldPeopleServiceListModel();
    /**
     * 1-based page: reset by onRefresh, raised before load-more, lowered when load-more fails.
     */
    private int page = 1;

    public static ConvenienceForOldPeopleServiceFragment newInstance() {
        return new ConvenienceForOldPeopleServiceFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        // The fragment must be hosted by User_ConvenienceForOldPeopleListActivity, or this cast
        // throws.
        mHttpsPresenter = new HttpsPresenter(this, (User_ConvenienceForOldPeopleListActivity) getActivity());
        mSwipeContainer.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new User_ConvenienceForOldPeopleServiceAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised first so showResult sees page > 1 and appends instead of clearing.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("page_size", "10");
                map.put("page", page + "");
                mHttpsPresenter.request(map, "?s=api/oldagegoods/oldagearticleList", false);
            }
        }, mRecyclerView);
        // Fetches page 1 once the load-more listener is in place.
        onRefresh();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // WebViewActivity receives the article's HTML and title under the keys
                // html_content and title; the same keys are used for banner taps.
                Bundle bundle = new Bundle();
                bundle.putString("html_content", mList.get(position).getHtml_content());
                bundle.putString("title", mList.get(position).getArticle_title());
                Common.openActivity(getActivity(), WebViewActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page_size", "10");
        map.put("page", page + "");
        mHttpsPresenter.request(map, "?s=api/oldagegoods/oldagearticleList", false);
    }

    @Override
    public void showResult(String ret, String data, String url) {
        // The field is null once the bindings are cleared, so a late reply does not touch a
        // destroyed view.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Responses from other URLs are ignored. A failed load-more is marked failed and its page
        // is given back.
        if (ret.equals("0") && url.equals("?s=api/oldagegoods/oldagearticleList")) {
            // Page 1 is a refresh and clears the list; later pages end the load-more spinner and
            // append.
            if (page == 1) {
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }
            if (!Common.empty(data)) {
                model = JSON.parseObject(data, User_ConvenienceForOldPeopleServiceListModel.class);
                // 10 matches the page_size sent. A full page keeps load-more on; for example, 4
                // items turns it off.
                if (model.getList().size() >= 10) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // The parsed list must not be null, because its size is read just above.
                mList.addAll(model.getList());
            } else {
                mAdapter.setEnableLoadMore(false);
            }
            if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            } else {
                // On every non-empty reply, including a load-more, the old header is removed and a
                // new one is inflated, so at most one banner header exists at a time.
                mAdapter.removeAllHeaderView();
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.include_headview_convenienceforoldpeople_service, null);
                BGABanner bannerView = inflate.findViewById(R.id.mBanner);
                // A header is added only when the reply has banners; otherwise the list has no
                // header after the removal above.
                if (!Common.empty(model.getBanners())) {
                    bannerView.setData(R.layout.item_headview_convenienceforoldpeople_service, model.getBanners(), null);
                    if (mImagesAdapter == null) {
                        mImagesAdapter = new BGABanner.Adapter<RelativeLayout, User_ConvenienceForOldPeopleServiceListModel_Item>() {
                            @Override
                            public void fillBannerItem(BGABanner banner, RelativeLayout itemView, User_ConvenienceForOldPeopleServiceListModel_Item model, int position) {
                                SimpleDraweeView simpleDraweeView = itemView.findViewById(R.id.mImage);
                                TextView tvTitle = itemView.findViewById(R.id.mTitle);
                                FrescoUtil.display(simpleDraweeView, model.getPic());
                                tvTitle.setText(model.getArticle_title());
                            }
                        };
                    }
                    bannerView.setAdapter(mImagesAdapter);
                    // The click reads the banner from the fragment's model field by position, not
                    // from the callback's model parameter, which has the same name.
                    bannerView.setDelegate(new BGABanner.Delegate<RelativeLayout, User_ConvenienceForOldPeopleServiceListModel_Item>() {
                        @Override
                        public void onBannerItemClick(BGABanner banner, RelativeLayout itemView, User_ConvenienceForOldPeopleServiceListModel_Item model, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putString("html_content", ConvenienceForOldPeopleServiceFragment.this.model.getBanners().get(position).getHtml_content());
                            bundle.putString("title", ConvenienceForOldPeopleServiceFragment.this.model.getBanners().get(position).getArticle_title());
                            Common.openActivity(getActivity(), WebViewActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                        }
                    });
                    mAdapter.addHeaderView(inflate);
                }
                // Only the non-empty branch refreshes the adapter; the empty case relies on the
                // no-data layout set above.
                mAdapter.notifyDataSetChanged();
            }
        } else if (url.equals("?s=api/oldagegoods/oldagearticleList")) {
            // A failed load-more gives its page back (for example 3 becomes 2) and marks the load
            // as failed. A failed refresh with nothing loaded shows the no-data layout.
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            } else if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
        }
    }
}
