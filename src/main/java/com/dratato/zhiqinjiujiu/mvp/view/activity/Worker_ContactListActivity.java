/*
 * Shows the station's friends as a list grouped by the uppercase first letter of each name's
 * pinyin, with a side letter bar for jumping and a text box for filtering. init builds the views
 * over mList and then requests the friend list for the station id. The response is parsed on a
 * worker thread. mList is then refilled, lettered and sorted on the main thread, and the handler
 * refreshes the adapter. Each change in the filter text rebuilds the adapter and title decoration
 * over either the whole sorted mList or a matching subset.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_Worker;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.sortbar.ClearEditText;
import com.dratato.zhiqinjiujiu.sortbar.PinyinComparator;
import com.dratato.zhiqinjiujiu.sortbar.PinyinUtils;
import com.dratato.zhiqinjiujiu.sortbar.SortAdapter;
import com.dratato.zhiqinjiujiu.sortbar.SortModel;
import com.dratato.zhiqinjiujiu.sortbar.TitleItemDecoration;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.xp.wavesidebar.WaveSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Worker_ContactListActivity extends HeadActivity_Worker implements IBaseView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mEmptyTextview)
    TextView mEmptyTextview;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;
    @BindView(R.id.filter_edit)
    ClearEditText mClearEditText;
    /**
     * Full friend list; with empty filter text filterData shows this same list object, while a
     * non-empty filter shows a separate subset.
     */
    private List<SortModel> mList = new ArrayList<>();
    private SortAdapter mAdapter;
    private LinearLayoutManager manager;
    /**
     * Draws letter titles for the list it was built with, so it is rebuilt whenever the adapter's
     * list changes.
     */
    private TitleItemDecoration mDecoration;
    private PinyinComparator mComparator;


    @Override
    protected void init() {
        initViews();


        Map<String, String> map = new HashMap<>();
        map.put("s_id", appConfigPB.getStation_id());
        new HttpsPresenter(Worker_ContactListActivity.this, this).request(map, "?s=/api/member/so_friendList");
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("我的好友");
    }

    /**
     * 初始化控件
     */
    private void initViews() {

        //实例化拼音比较器
        mComparator = new PinyinComparator();
        //侧边栏字母触摸监听
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String s) {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        //RecyclerView设置manager
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        //设置adapter
        mAdapter = new SortAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);

        //设置分隔线
        mDecoration = new TitleItemDecoration(this, mList);
        mRecyclerView.addItemDecoration(mDecoration);

        //根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * 为RecyclerView填充数据
     */
    private List<SortModel> filledData(List<SortModel> data) {
        // Appends each entry to mList rather than to a new list and returns mList, so callers
        // clear mList first to avoid duplicates.
        for (int i = 0, len = data.size(); i < len; i++) {
            SortModel sortModel = data.get(i);
            String pingYin = PinyinUtils.getPingYin(data.get(i).getTrue_name());
            //取出拼音的首字母
            String firstLetter = TextUtils.isEmpty(pingYin) ? "#" : pingYin.substring(0, 1).toUpperCase();
            //正则表达式，判断首字母是否为英文字母
            if (firstLetter.matches("[A-Z]")) {
                sortModel.setLetters(firstLetter.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            mList.add(sortModel);
        }
        return mList;
    }

    /**
     * 根据输入框中的值来过滤数据表并更新RecyclerView
     */
    private void filterData(String filterStr) {
        List<SortModel> sortModels = new ArrayList<>();
        //输入为空则用原始数据，否则为过滤数据
        if (TextUtils.isEmpty(filterStr)) {
            // No copy is made: mList itself is sorted in place and shown.
            sortModels = mList;
            Collections.sort(sortModels, mComparator);
            //实例化SortAdapter
            mAdapter = new SortAdapter(this, sortModels);
            //设置mRecyclerView的adapter
            mRecyclerView.setAdapter(mAdapter);

            //重新导入分割线
            mRecyclerView.removeItemDecoration(mDecoration);
            mDecoration = new TitleItemDecoration(this, sortModels);
            mRecyclerView.addItemDecoration(mDecoration);

        } else {
            sortModels.clear();
            for (SortModel sortModel : mList) {
                String name = sortModel.getTrue_name();
                // Matches if the name or user name contains the text as typed, or the name's
                // first-spell string contains it or starts with it in its original, lower or upper
                // case; for example, typing zs matches an entry whose first-spell string is ZS
                // through the lowercase check.
                if (name.contains(filterStr.toString()) ||
                        PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).contains(filterStr.toString())
                        || sortModel.getUser_name().contains(filterStr.toString())
                ) {
                    sortModels.add(sortModel);
                }
            }
            //根据a-z进行排序
            Collections.sort(sortModels, mComparator);
            mAdapter = new SortAdapter(this, sortModels);
            mRecyclerView.setAdapter(mAdapter);

            //重新导入分割线
            mRecyclerView.removeItemDecoration(mDecoration);
            mDecoration = new TitleItemDecoration(this, sortModels);
            mRecyclerView.addItemDecoration(mDecoration);

            // The toast appears on every text change that leaves no matches.
            if (sortModels.size() == 0) {
                ToastUtil.showShort("没有找到数据");
            }

        }
    }

    @Override
    public void showResult(String code, final String pRows, String path) {
        if (code.equals("0")) {
            if (path.equals("?s=/api/member/so_friendList")) {
                // An empty payload shows the empty message and hides the spinner instead of
                // starting the worker thread.
                if (!Common.empty(pRows)) {
                    mEmptyTextview.setVisibility(View.GONE);

                    // Parsing runs off the main thread. Letter assignment, sorting and the adapter
                    // refresh then run on the main thread through the handler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final List<SortModel> friends = JSON.parseArray(pRows, SortModel.class);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mList.clear();
                                    filledData(friends);
                                    Collections.sort(mList, mComparator);
                                    // The message is queued after this runnable has run, so the
                                    // handler hides the spinner and notifies whichever adapter is
                                    // current only once the list is filled and sorted.
                                    mHandler.sendEmptyMessage(0);
                                }
                            });
                        }
                    }).start();


                } else {
                    mEmptyTextview.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);

                }
            }
        }
    }

    /**
     * Created with no looper argument while the activity is constructed, so it runs on the main
     * thread; every message it gets hides the progress bar and refreshes mAdapter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mProgressBar.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_contact;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mHandler != null) {
            // Drops the pending list-update runnable and refresh message so they cannot touch
            // views after the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
