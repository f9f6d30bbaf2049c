/*
 * Shows service orders split by status on one host screen. initView asks the server for the status
 * list, and showResult turns each returned entry into an OrderFragment_Custody_Item page inside
 * mViewPager. Each entry also gets a title in mPagerTab and a checkable cell in a four-column grid
 * that btn_More opens. The field curindex is the shared selection: pager swipes, grid taps,
 * setPosition and the newInstance index all write it, and the grid check marks are rebuilt from
 * it. Searches and refreshes are passed on to the item pages, so they only take effect after
 * showResult has filled fragmentList.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.custody;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.dratato.zhiqinjiujiu.mvp.view.activity.Custody_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderFragment_Custody extends BaseFragment implements IBaseView {

    @BindArray(R.array.orderstatus)
    String[] tabTexts;
    @BindView(R.id.mPagerTab)
    PagerSlidingTabStrip mPagerTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private SimpeViewPaperAdaper mAdapter;
    /**
     * Replaced rather than cleared on each successful status-list reply. Until then it is empty,
     * so onRefreshData does nothing and search or setPosition fail their range checks.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * Index of the shown page, shared by the tab strip, the pager and the grid. It starts at 0;
     * setPosition may store -1, which the range checks ignore.
     */
    private int curindex = 0;
    @BindView(R.id.btn_Edit)
    ImageView btnEdit;
    @BindView(R.id.et_Search)
    EditText etSearch;
    @BindView(R.id.mLayout_Popupwindow)
    LinearLayout mLayout_Popupwindow;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private PopupwindowAdapter_ServiceOrder mAdapter_Popupwindow;
    private boolean isBackHomePage = false;
    /**
     * Status entries from the server, one per page in page order, and also the grid adapter's
     * data, so index j here is page j.
     */
    private List<PopupwindowModel> list = new ArrayList<>();
    @BindView(R.id.mTouchView)
    View mTouchView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.custody_fragment_order;
    }

    /**
     * @param index 指定页面类型
     * @return fragment
     * 根据传来的指定页面改变显示的fragment
     */
    public static OrderFragment_Custody newInstance(int index) {
        // The requested page index is kept in the arguments and only applied in showResult, once
        // the pages exist; -1 keeps the first page.
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        OrderFragment_Custody fragmentImpl = new OrderFragment_Custody();
        fragmentImpl.setArguments(bundle);
        return fragmentImpl;
    }

    @Override
    protected void initView() {
        //设置状态栏颜色
        setStatusColor(R.color.white);

        btnEdit.setVisibility(View.GONE);

        // The keyboard's search key hides the keyboard and runs the query on the current page
        // only. Other editor actions return false so their default handling goes on.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    hideKeyboard(etSearch);
                    if (curindex >= 0 && curindex < fragmentList.size()) {
                        ((OrderFragment_Custody_Item) fragmentList.get(curindex)).search(etSearch.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });

        HashMap<String,String> map = new HashMap<>();
        // The status list takes no parameters. Its reply arrives in showResult, which builds all
        // pages.
        new HttpsPresenter(this,(Custody_MainActivity)getActivity()).request(map, "?s=api/ttorder/orderTTFluterList");

        // Four cells per row for the status grid.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(),4);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter_Popupwindow = new PopupwindowAdapter_ServiceOrder(list);
        mRecyclerView.setAdapter(mAdapter_Popupwindow);
        mAdapter_Popupwindow.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the tapped cell ends up checked; tapping the cell that is already checked
                // leaves curindex unchanged, so the pager stays put. Example: with 6 entries and
                // page 1 shown, tapping cell 4 sets curindex to 4, unchecks the rest and moves the
                // pager to page 4.
                int size = list.size();
                for (int j = 0; j < size; j++) {
                    if (j == position) {
                        if(list.get(j).isCheck()){
                            //点击了已经选中了的tab时不做处理
                        }else{
                            curindex = j;
                            list.get(j).setCheck(true);
                        }
                    } else {
                        list.get(j).setCheck(false);
                    }
                }
                mAdapter_Popupwindow.notifyDataSetChanged();
                mViewPager.setCurrentItem(curindex);
            }
        });
        // The touch is consumed in every case; a touch while the grid is visible also closes it.
        mTouchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(mLayout_Popupwindow.getVisibility() == View.VISIBLE)
                {
                    mLayout_Popupwindow.setVisibility(View.GONE);
                }
                return true;//true:自行处理
            }
        });
    }

    /**
     * 隐藏键盘
     *
     * @param v
     */
    public void hideKeyboard(View v) {
        // Uses the given view's window token to close the soft keyboard; flag 0 adds no extra hide
        // options.
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    //当用户主动刷新
    public void onRefreshData()
    {
        // Asks every page to reload from its first page; with no status list yet the loop runs
        // zero times.
        int size = fragmentList.size();
        for(int i=0; i<size; i++) {
            ((OrderFragment_Custody_Item) fragmentList.get(i)).onRefresh();
        }
    }

    /**
     * 提供给外部的接口，用于指定显示的
     * fragment
     * @param position
     */
    public void setPosition(int position) {
        // curindex is stored even when out of range, so a later grid opening reads it. The pager
        // only moves (without animation) and the page only reloads when the index names an
        // existing page.
        curindex = position;
        if(curindex!=-1 && curindex<fragmentList.size()) {
            mViewPager.setCurrentItem(curindex,false);
            ((OrderFragment_Custody_Item)fragmentList.get(curindex)).onRefresh();
        }
    }

    @OnClick({R.id.btn_Edit, R.id.btn_More})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_More:
                //显示隐藏底层方法列表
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
    public void showResult(String code, String data, String api) {
        // Only a successful status-list reply is handled; any other code or api string has no
        // effect here.
        if(code.equals("0")){
            if(api.equals("?s=api/ttorder/orderTTFluterList")){
                if(!Common.empty(data)) {
                    // Clearing first means a repeated reply replaces the entries rather than
                    // appending to them.
                    list.clear();
                    list.addAll(JSON.parseArray(data, PopupwindowModel.class));

                    // The dimension is converted from pixels to sp for the tab text size.
                    mPagerTab.setTextSize(Common.px2sp(getActivity(),getResources().getDimension(R.dimen.dp_12_5)));

                    /**
                     * 作用：为fragmentList及ViewPager壹提供数据源
                     */
                    fragmentList = new ArrayList<Fragment>();
                    List<String> titles = new ArrayList<String>();

                    // Builds the pages in list order. The first entry starts checked, each page
                    // gets its entry's value as its order status, and the entry's title becomes
                    // its tab title.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            list.get(i).setCheck(true);
                        } else {
                            list.get(i).setCheck(false);
                        }

                        fragmentList.add(OrderFragment_Custody_Item.newInstance(list.get(i).getValue()));

                        titles.add(list.get(i).getTitle());
                    }

                    /**
                     * 作用：为ViewPager设置适配器并与Tab关联
                     *
                     */
                    mAdapter = new SimpeViewPaperAdaper(this, fragmentList, titles);
                    mViewPager.setAdapter(mAdapter);
                    mPagerTab.setViewPager(mViewPager,0);
                    // The off-screen limit equals the number of statuses, so created pages are not
                    // destroyed when swiped away and onRefreshData can reach each fragment.
                    mViewPager.setOffscreenPageLimit(list.size());
                    mPagerTab.setShouldExpand(false);

                    /**
                     * 作用：底层ViewPager的滚动事件监听
                     *
                     */
                    mPagerTab.setTextColor(Color.parseColor("#991B1919"), curindex,
                            getResources().getColor(R.color.black_forgetpassword), true);

                    mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                        @Override
                        public void onPageSelected(int position) {
                            // A swipe or a tab tap is the other writer of curindex. It recolors
                            // the tabs, re-syncs the grid checks and passes the index to the new
                            // page, which reloads only under its own rule.
                            curindex = position;
                            mPagerTab.setTextColor(Color.parseColor("#991B1919"), curindex,
                                    getResources().getColor(R.color.black_forgetpassword), true);
                            int size = list.size();
                            for (int j = 0; j < size; j++) {
                                if (j == curindex) {
                                    list.get(j).setCheck(true);
                                } else {
                                    list.get(j).setCheck(false);
                                }
                            }
                            mAdapter_Popupwindow.notifyDataSetChanged();
                            ((OrderFragment_Custody_Item)fragmentList.get(curindex)).setPosition(curindex);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            // State 0 is the idle state. Once scrolling settles, the current
                            // page's onHiddenChanged(false) is called so it can react to being
                            // shown again.
                            if(state==0){
                                //滚动停止时通知当前页面重新显示
                                fragmentList.get(curindex).onHiddenChanged(false);
                            }
                        }
                    });

                    //判断显示fragmentid
                    if (getArguments().getInt("index", -1) != -1)
                    {
                        // Applies the index from newInstance after the pages are built; when the
                        // argument is absent, the -1 default skips this and the pager stays on
                        // page 0.
                        curindex = getArguments().getInt("index", -1);
                        mViewPager.setCurrentItem(curindex,false);
                    }
                }
            }
        }
    }

    public void clearEdit() {
        // Empties the search box without running a search.
        this.etSearch.setText("");
    }
}
