/*
 * Shows a tabbed pager of order lists with one page per status tab, plus a search box and a
 * four-column popup grid for jumping to a tab. initView asks the server for the tab list, and
 * showResult turns the reply into popup items and one OrderFragment_YiZhan_Item per tab. The popup
 * list and fragmentList are built in the same order, so a single index addresses both. curindex is
 * shared by the search action, the popup, the pager listener and setPosition, and it decides which
 * child page receives search and refresh calls.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.station;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.yizhan.PopupwindowAdapter_ServiceOrder;
import com.dratato.zhiqinjiujiu.adapter.yizhan.SimpeViewPaperAdaper;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.PopupwindowModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Station_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderFragment_YiZhan extends BaseFragment implements IBaseView {

    @BindView(R.id.et_Search)
    EditText etSearch;
    @BindArray(R.array.orderstatus)
    String[] tabTexts;
    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mLayout_Popupwindow)
    LinearLayout mLayout_Popupwindow;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTouchView)
    View mTouchView;
    /**
     * Pager adapter, created again on every successful tab response.
     */
    private SimpeViewPaperAdaper mAdapter;
    private PopupwindowAdapter_ServiceOrder mAdapter_Popupwindow;
    /**
     * Replaced by a new list on each tab response rather than cleared. Every entry is cast to
     * OrderFragment_YiZhan_Item when used.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index of the selected tab. When tabs arrive it is reset to 0 if it is negative or past the
     * end of the list.
     */
    private int curindex = 0;
    private boolean isBackHomePage = false;
    /**
     * Tab models shown in the popup grid; their check flags mark the tab that is highlighted
     * there.
     */
    private List<PopupwindowModel> list = new ArrayList<>();

    /**
     * The index stored here is read back in showResult, where any value other than -1 makes the
     * pager jump to that tab.
     */
    public static OrderFragment_YiZhan newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        OrderFragment_YiZhan fragment = new OrderFragment_YiZhan();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.yizhan_fragment_order;
    }

    @Override
    protected void initView() {
        setStatusColor(R.color.white);
        ((Station_MainActivity) getActivity()).hideFloatButton(false);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // fragmentList is empty until the tab response arrives, so searching before
                    // then does nothing.
                    if (curindex >= 0 && curindex < fragmentList.size()) {
                        ((OrderFragment_YiZhan_Item) fragmentList.get(curindex)).search(etSearch.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        // The tab-list request is sent with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        HttpsPresenter presenter = new HttpsPresenter(this, (Station_MainActivity) getActivity());
        presenter.request(map, "?s=api/order/st_orderlistFluter");
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter_Popupwindow = new PopupwindowAdapter_ServiceOrder(list);
        mRecyclerView.setAdapter(mAdapter_Popupwindow);
        mAdapter_Popupwindow.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the item that is already checked leaves curindex as it is; the pager is
                // then moved to curindex in either case.
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    if (i == position) {
                        if (!list.get(i).isCheck()) {
                            curindex = i;
                            list.get(i).setCheck(true);
                        }
                    } else {
                        list.get(i).setCheck(false);
                    }
                }
                mAdapter_Popupwindow.notifyDataSetChanged();
                mViewPager.setCurrentItem(curindex);
            }
        });
        mTouchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns true so every touch on this view is consumed, even while the popup is
                // already hidden.
                if (mLayout_Popupwindow.getVisibility() == View.VISIBLE) mLayout_Popupwindow.setVisibility(View.GONE);
                return true;
            }
        });
    }

    /**
     * Makes every child page reload from its first page.
     */
    public void onRefreshData() {
        int size = fragmentList.size();
        for (int i = 0; i < size; i++) {
            ((OrderFragment_YiZhan_Item) fragmentList.get(i)).onRefresh();
        }
    }

    /**
     * The position is stored even when it is out of range. For example, setPosition(3) before the
     * tabs load stores 3, and once four or more tabs arrive showResult moves to tab 3 (unless an
     * "index" argument other than -1 overrides it). A value of -1 leaves the pager where it is.
     */
    public void setPosition(int position) {
        curindex = position;
        if (curindex!=-1&&curindex<fragmentList.size()){
            mViewPager.setCurrentItem(curindex,false);
            ((OrderFragment_YiZhan_Item) fragmentList.get(curindex)).onRefresh();
        }
    }

    @OnClick({R.id.btn_Edit, R.id.btn_More})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Edit:
                break;
            case R.id.btn_More:
                // Works as a toggle. Before the popup is shown, the check marks are reset so that
                // only the tab at curindex is checked.
                if (mLayout_Popupwindow.getVisibility() == View.VISIBLE) {
                    mLayout_Popupwindow.setVisibility(View.GONE);
                } else {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        if (i == curindex) {
                            list.get(i).setCheck(true);
                        } else {
                            list.get(i).setCheck(false);
                        }
                    }
                    mAdapter_Popupwindow.notifyDataSetChanged();
                    mLayout_Popupwindow.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void showResult(String code, String msg, String url) {
        // Responses with any code other than "0" are ignored, and the old tabs stay in place.
        if (code.equals("0")) {
            if (url.equals("?s=api/order/st_orderlistFluter")) {
                if (!Common.empty(msg)) {
                    list.clear();
                    list.addAll(JSON.parseArray(msg, PopupwindowModel.class));
                    if (curindex < 0 || curindex >= list.size()) curindex = 0;
                    // The dimension is given in pixels, so it is converted to sp before it is
                    // passed to the tab strip.
                    mPagerTab.setTextSize(Common.px2sp(getActivity(), getResources().getDimension(R.dimen.dp_12_5)));
                    fragmentList = new ArrayList<>();
                    List<String> titles = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // Only the first item is checked here, even when curindex is not 0;
                        // onPageSelected and the More button bring the marks back in line with
                        // curindex.
                        if (i == 0) {
                            list.get(i).setCheck(true);
                        } else {
                            list.get(i).setCheck(false);
                        }
                        fragmentList.add(OrderFragment_YiZhan_Item.newInstance(list.get(i).getValue()));
                        titles.add(list.get(i).getTitle());
                    }
                    mAdapter = new SimpeViewPaperAdaper(this, fragmentList, titles);
                    mViewPager.setAdapter(mAdapter);
                    mPagerTab.setViewPager(mViewPager, 0);
                    // The limit equals the tab count, so every child page stays alive, and
                    // onRefreshData and setPosition can call into each of them.
                    mViewPager.setOffscreenPageLimit(list.size());
                    mPagerTab.setShouldExpand(false);
                    mPagerTab.setTextColor(Color.parseColor("#991B1919"), curindex, getResources().getColor(R.color.black_forgetpassword), true);
                    mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Keeps curindex, the tab text colour, the popup check marks and the
                            // child page in line with the page that was swiped or tapped.
                            curindex = position;
                            mPagerTab.setTextColor(Color.parseColor("#991B1919"), curindex, getResources().getColor(R.color.black_forgetpassword), true);
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                if (i == curindex) {
                                    list.get(i).setCheck(true);
                                } else {
                                    list.get(i).setCheck(false);
                                }
                            }
                            mAdapter_Popupwindow.notifyDataSetChanged();
                            ((OrderFragment_YiZhan_Item) fragmentList.get(curindex)).setPosition(curindex);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            // State 0 is the idle state; once scrolling settles, the current child
                            // page is told that it is shown.
                            if (state == 0) {
                                fragmentList.get(curindex).onHiddenChanged(false);
                            }
                        }
                    });

                    // An "index" argument other than -1 takes precedence over curindex; otherwise
                    // curindex (possibly set by setPosition earlier) is used. Index 0 needs no
                    // move because the strip was already set to page 0.
                    if (getArguments().getInt("index",-1)!=-1){
                        curindex = getArguments().getInt("index",-1);
                        mViewPager.setCurrentItem(curindex,false);
                    } else if (curindex != 0) {
                        mViewPager.setCurrentItem(curindex,false);
                    }
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ((Station_MainActivity) getActivity()).hideFloatButton(hidden);
    }

    /**
     * Closes the soft keyboard using the window token of the given view.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void clearEdit() {
        etSearch.setText("");
    }
}
