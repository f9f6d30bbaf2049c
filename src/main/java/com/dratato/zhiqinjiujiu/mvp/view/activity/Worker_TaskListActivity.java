/*
 * Shows the worker's task list as swipeable pages, one TaskListFragment_Worker per order filter
 * fetched from the server. init() starts the request and prepares the search box, the four-column
 * filter popup and its dismiss area; showResult() then builds the pages, tab titles and popup
 * entries from the same parsed list. The field curindex is the shared notion of the current page:
 * swipes, popup clicks, the "index" intent extra and setPosition all change it, and search,
 * refresh and the popup's check marks read it. Until the response arrives fragmentList is empty,
 * so the refresh and search entry points do nothing.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.Context;
import android.graphics.Color;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.yizhan.PopupwindowAdapter_ServiceOrder;
import com.dratato.zhiqinjiujiu.adapter.yizhan.SimpeViewPaperAdaper;
import com.dratato.zhiqinjiujiu.base.BaseActivity;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.PopupwindowModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.worker.TaskListFragment_Worker;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Worker_TaskListActivity extends BaseActivity implements IBaseView {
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
    @BindView(R.id.et_Search)
    EditText etSearch;
    /**
     * Replaced with a new list in showResult(); position i here always matches entry i of list and
     * tab i of the pager.
     */
    private ArrayList<Fragment> fragmentList=new ArrayList<>();
    private SimpeViewPaperAdaper mAdapter;
    /**
     * Index of the page the user is on; kept in step with the pager by onPageSelected and by the
     * popup click handler.
     */
    private  int curindex=0;
    private PopupwindowAdapter_ServiceOrder mAdapter_Popupwindow;
    /**
     * Filter entries backing the popup grid; each entry's check flag marks the current page.
     */
    private List<PopupwindowModel> list = new ArrayList<>();

//    刷新列表最新数据
    public void onRefreshData(){
        // Every element is a TaskListFragment_Worker because showResult() is the only place that
        // fills the list, so the cast holds.
        int siz=fragmentList.size();
        for (int i = 0; i < siz; i++) {
            ((TaskListFragment_Worker) fragmentList.get(i)).onRefresh();
        }
    }

//    刷新某一页数据
    public void setPosition(int index){
        // -1 and out-of-range indexes are ignored; with three pages, setPosition(3) changes
        // nothing. The jump is not animated and the chosen page is refreshed right away.
        if (index!=-1&&(index < fragmentList.size())) {
            this.curindex=index;
            mViewPager.setCurrentItem(curindex,false);
            ((TaskListFragment_Worker) fragmentList.get(curindex)).onRefresh();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.worker_activity_task_list;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        //沉浸式状态栏
        ImmersionBar.with(this).statusBarColor(R.color.green_feedback)
                .statusBarDarkFont(false)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();

        Map<String, String> map = new HashMap<>();
        HttpsPresenter presenter = new HttpsPresenter(this, this);
        // Empty parameter map; the reply is delivered to showResult() with this same path as url,
        // which is how the response is recognised there.
        presenter.request(map, "?s=api/order/sworderFluterList");

        //        键盘搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key. The search runs on the current page's
                // fragment only.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // Guards the period before the filter list has loaded, when there are no pages
                    // yet.
                    if (curindex < fragmentList.size()) {
                        ((TaskListFragment_Worker) fragmentList.get(curindex)).search(etSearch.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });

        // Four filter entries per row in the popup grid.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter_Popupwindow = new PopupwindowAdapter_ServiceOrder(list);
        mRecyclerView.setAdapter(mAdapter_Popupwindow);
        mAdapter_Popupwindow.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Leaves exactly the clicked entry checked; if it was already checked, curindex
                // stays as it was. The popup stays open after the click.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        if (!list.get(i).isCheck()) {
                            curindex = i;
                            list.get(i).setCheck(true);
                        }
                    }else {
                        list.get(i).setCheck(false);
                    }
                }
                mAdapter_Popupwindow.notifyDataSetChanged();
                // Scrolls to the chosen page with animation; the page listener then re-syncs the
                // check marks and tab colors.
                mViewPager.setCurrentItem(curindex);
            }
        });

//    点空白处收起筛选列表布局
        mTouchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns true in every case, so this view consumes all touches whether or not the
                // popup was showing.
                if (mLayout_Popupwindow.getVisibility() == View.VISIBLE) {
                    mLayout_Popupwindow.setVisibility(View.GONE);
                }
                return true;
            }
        });
    }

    @OnClick({R.id.commonui_actionbar_left_container, R.id.btn_More})
    public void onViewClicked(View view) {
        switch (view.getId()) {
//            返回键
            case R.id.commonui_actionbar_left_container:
                onBackPressed();
                break;
//            更多筛选框
            case R.id.btn_More:
                // Acts as a toggle. Before opening, the check marks are rebuilt from curindex so
                // the popup always highlights the page now on screen.
                if (mLayout_Popupwindow.getVisibility() == View.VISIBLE) {
                    mLayout_Popupwindow.setVisibility(View.GONE);
                } else {
                    for (int j = 0; j < list.size(); j++) {
                        if (j == curindex) {
                            list.get(j).setCheck(true);
                        } else {
                            list.get(j).setCheck(false);
                        }
                    }
                    mAdapter_Popupwindow.notifyDataSetChanged();
                    mLayout_Popupwindow.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    //    http网络请求结果处理
    @Override
    public void showResult(String code, String data, String url) {
        // Only a "0" code for the filter-list request is handled; any other code or url is ignored
        // here.
        if (code.equals("0") && url.equals("?s=api/order/sworderFluterList")) {
            if (!Common.empty(data)) {
                list.clear();
                list.addAll(JSON.parseArray(data, PopupwindowModel.class));
                mPagerTab.setTextSize(Common.px2sp(this,getResources().getDimension(R.dimen.dp_12_5)));
                // A fresh list is built rather than clearing the old one, and the pager adapter
                // below receives this new instance.
                fragmentList = new ArrayList<Fragment>();
                List<String> mList =new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // The first filter starts checked, matching the tab strip, which is attached
                    // at position 0.
                    if(i==0){
                        list.get(i).setCheck(true);
                    }else{
                        list.get(i).setCheck(false);
                    }
                    // Each page's fragment is created with its filter's value, and the same
                    // entry's title becomes the tab label.
                    fragmentList.add(TaskListFragment_Worker.newInstance(list.get(i).getValue()));
                    mList.add(list.get(i).getTitle());
                }
                mAdapter = new SimpeViewPaperAdaper(this, fragmentList, mList);
                mViewPager.setAdapter(mAdapter);
                mPagerTab.setViewPager(mViewPager, 0);
                // A limit equal to the page count keeps every page alive; with five filters, all
                // five fragments stay created while swiping.
                mViewPager.setOffscreenPageLimit(list.size());
                mPagerTab.setShouldExpand(false);
                // 0x99 alpha gives a translucent white; the call is repeated on every page change
                // with the new curindex.
                mPagerTab.setTextColor(Color.parseColor("#99FFFFFF"), curindex, getResources().getColor(R.color.white), true);
                mPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Updates curindex first, because the tab colors, the check marks and the
                        // fragment call below all read it.
                        curindex = i;
                        mPagerTab.setTextColor(Color.parseColor("#99FFFFFF"), curindex, getResources().getColor(R.color.white), true);
                        for (int k = 0; k < list.size(); k++) {
                            if (k == curindex) {
                                list.get(k).setCheck(true);
                            } else {
                                list.get(k).setCheck(false);
                            }
                        }
                        mAdapter_Popupwindow.notifyDataSetChanged();
                        ((TaskListFragment_Worker) fragmentList.get(curindex)).setPosition(curindex);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                        // State 0 is ViewPager.SCROLL_STATE_IDLE: once a swipe settles, the
                        // current fragment is told it is visible again.
                        switch (i){
                            case 0:
                                fragmentList.get(curindex).onHiddenChanged(false);
                                break;
                        }
                    }
                });
                // The extra defaults to -1, so the page only changes when a caller supplied an
                // index.
                if (this.getIntent().getIntExtra("index", -1) != -1) {
                    curindex = this.getIntent().getIntExtra("index", -1);
                    mViewPager.setCurrentItem(curindex, false);
                }
            }
        }
    }

//    刷新当前界面订单数据
    public void refreOrderData(){
        for (int i = 0; i < fragmentList.size(); i++) {
            ((TaskListFragment_Worker) fragmentList.get(curindex)).onRefresh();
        }
    }

//    隐藏键盘
    public void hideKeyboard(View v) {
        // Hides the keyboard for the window that holds v, with no extra flags.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void clearEdit(){
        etSearch.setText("");
    }
}
