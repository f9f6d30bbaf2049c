/*
 * Lists the station's service objects in a pinyin-sorted list grouped by letter, with a search box
 * and an alphabet side bar. init builds the views and then asks the server for the list by station
 * id. showResult parses the rows off the main thread and refills mList, and mHandler then hides
 * the progress bar and refreshes the adapter. filterData installs a fresh adapter, row click and
 * header decoration for each query. Adding a new object returns through onActivityResult, which
 * rebuilds the views and fetches the list again.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.sortbar.ClearEditText;
import com.dratato.zhiqinjiujiu.sortbar.PinyinComparator;
import com.dratato.zhiqinjiujiu.sortbar.PinyinUtils;
import com.dratato.zhiqinjiujiu.sortbar.SortAdapter;
import com.dratato.zhiqinjiujiu.sortbar.SortModel;
import com.dratato.zhiqinjiujiu.sortbar.TitleItemDecoration;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.SPUtil;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.xp.wavesidebar.WaveSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Station_ServiceObjectListActivity extends HeadActivity_YiZhan implements IBaseView {
    @BindView(R.id.filter_edit)
    ClearEditText mClearEditText;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mEmptyTextview)
    TextView mEmptyTextview;
    private SortAdapter mAdapter;
    private PinyinComparator mComparator;
    private TitleItemDecoration mDecoration;
    private LinearLayoutManager manager;
    /**
     * Master list of every fetched object. It is cleared and refilled in place rather than
     * replaced, and filterData searches it.
     */
    private List<SortModel> mList = new ArrayList<>();
    /**
     * Created on the main thread with no Looper argument, so its work runs there. Any message it
     * receives ends the loading state. mProgressBar is null-checked in case the bound views have
     * already been cleared.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
            //联系人数据改变时,通知适配器更新数据
            mAdapter.notifyDataSetChanged();
        }
    };
    @Override
    protected int getContentViewId() {
        return R.layout.activity_contact;
    }
    @Override
    protected void init() {
        // initViews must run first so that mAdapter, manager and mDecoration exist before a reply
        // reaches showResult and the handler calls notifyDataSetChanged.
        initViews();
        Map<String, String> map = new HashMap<>();
        map.put("s_id", appConfigPB.getStation_id());
        new HttpsPresenter(this, this).request(map, "?s=api/station/st_serviceList");
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("服务对象").setRightText("新增服务对象").setRightTextColor(getResources().getColor(R.color.blue_lookcase));
    }

    /**
     * onActivityResult calls this again, so an existing decoration is removed before the new one
     * is added; otherwise the headers would be drawn twice.
     */
    private void initViews() {
        mComparator = new PinyinComparator();
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // mAdapter is read at touch time, so after a search the letter is looked up in the
                // filtered list. A result of -1 means no row has that letter, and the list stays
                // where it is.
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new SortAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        if (mDecoration != null) {
            mRecyclerView.removeItemDecoration(mDecoration);
        }
        mDecoration = new TitleItemDecoration(this, mList);
        mRecyclerView.addItemDecoration(mDecoration);
        // 根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setItemClick(mList);
    }

    /** Every adapter filterData builds gets the row click too; position indexes the list it shows. */
    private void setItemClick(final List<SortModel> shown) {
        mAdapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                // The tapped row's getUid goes to the detail screen under the key uid.
                bundle.putString("uid",shown.get(position).getUid());
                Common.openActivity(Station_ServiceObjectListActivity.this,Station_ServiceObjectDeatilActivity.class,bundle,R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
    }

    /**
     * Tags each parsed model with its group letter and appends it to mList. It never clears mList,
     * so callers clear it first, and it returns mList rather than datas. For example, a true name
     * whose pinyin starts with l gets L, and one whose pinyin starts with 3 gets #.
     */
    private List<SortModel> filledData(List<SortModel> datas) {
        for (int i = 0, length = datas.size(); i < length; i++) {
            SortModel sortModel = datas.get(i);
            String pinyin = PinyinUtils.getPingYin(datas.get(i).getTrue_name()); //汉字转化成拼音
            String firstLetter = pinyin.substring(0, 1).toUpperCase();
            if (firstLetter.matches("[A-Z]")) {
                sortModel.setLetters(firstLetter.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            mList.add(sortModel); // 根据拼音首字母把对象分类放入mList
        }
        return mList;
    }

    /**
     * An empty query restores all of mList, and any other query shows the matching subset. Both
     * branches sort, build a new adapter, rebind the row click to that adapter's list and swap the
     * decoration. This keeps headers, side-bar lookups and click positions on the same list.
     */
    private void filterData(String filterStr) {
        List<SortModel> filterList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
//        如果为空，用原先数据
            Collections.sort(mList, mComparator);
            mAdapter = new SortAdapter(this, mList);
            mRecyclerView.setAdapter(mAdapter);
            setItemClick(mList);
            mRecyclerView.removeItemDecoration(mDecoration);
            mDecoration = new TitleItemDecoration(this, mList);
            mRecyclerView.addItemDecoration(mDecoration);
        } else {
            filterList.clear();
//            遍历mList，判断每个对象的名字或用户名是否有符合的
            for (SortModel sortModel : mList) {
                String str = sortModel.getTrue_name();
                // A row matches if the true name contains the query or the user name contains it.
                // It also matches if the getFirstSpell result contains the query, or starts with
                // it as-is, lower-cased or upper-cased. The query is never case-folded, so the
                // upper-cased form lets a query typed as ZS match when it would otherwise miss.
                if (str.contains(filterStr.toString()) || PinyinUtils.getFirstSpell(str).startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(str).toLowerCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(str).toUpperCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(str).contains(filterStr.toString())
                        || sortModel.getUser_name().contains(filterStr.toString())) {
                    filterList.add(sortModel);
                }
            }
            Collections.sort(filterList, mComparator);
            mAdapter = new SortAdapter(this, filterList);
            mRecyclerView.setAdapter(mAdapter);
            setItemClick(filterList);
            mRecyclerView.removeItemDecoration(mDecoration);
            mDecoration = new TitleItemDecoration(this, filterList);
            mRecyclerView.addItemDecoration(mDecoration);
            if (filterList.size() == 0)
                ToastUtil.showShort("没有找到数据");
        }
    }
    @Override
    public void showResult(String errno, String pRows, String url) {
        // Only a success code of 0 for this list request is handled; other replies leave the
        // screen, including the progress bar, as it is.
        if (errno.equals("0") && url.equals("?s=api/station/st_serviceList")) {
            if (!Common.empty(pRows)) {
                mEmptyTextview.setVisibility(View.GONE);
                // Parsing runs off the main thread; clearing, filling and sorting mList run on the main
                // thread, and the empty message then hides the progress bar and refreshes the adapter.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final List<SortModel> parsed = JSON.parseArray(pRows, SortModel.class);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Cleared first because filledData only appends; without this,
                                // each refresh would duplicate rows.
                                mList.clear();
                                filledData(parsed);
                                Collections.sort(mList, mComparator);
                                // The message content is unused. handleMessage notifies whichever
                                // adapter is showing at that moment.
                                mHandler.sendEmptyMessage(0);
                            }
                        });
                    }
                }).start();
            } else {
                // With no rows, mList keeps whatever it held before.
                mEmptyTextview.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops runnables and messages still queued at this point so they do not touch views after
        // the screen is gone.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.commonui_actionbar_right_container)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.commonui_actionbar_right_container) {
            // Request code 11 is what onActivityResult checks for.
            Common.openActivity(this, Station_AddServiceObjectActivity.class, null, 11, R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 11) {
            SPUtil.putString("updateserviceobject", "true");
            // After a new object is saved, the adapter and decoration are rebuilt on mList and the
            // same request as in init is sent again.
            initViews();
            Map<String, String> map = new HashMap<>();
            map.put("s_id", appConfigPB.getStation_id());
            new HttpsPresenter(this, this).request(map, "?s=api/station/st_serviceList");
        }
    }
}
