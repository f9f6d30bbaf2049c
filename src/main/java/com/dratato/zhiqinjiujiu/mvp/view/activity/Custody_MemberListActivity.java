/*
 * Loads a group's member list from the server and shows it as an alphabetically sectioned list
 * with a letter side bar and a search box. init builds the views, then sends the station and group
 * ids through HttpsPresenter. showResult parses the reply off the UI thread and passes the sorted
 * list to mHandler, which fills mList and refreshes the adapter. Typing in the search box filters
 * mList and rebuilds the adapter, section decoration and row clicks around the result. initViews
 * must run before any of this, because the side bar listener, the handler and filterData all use
 * mAdapter and manager.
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
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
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
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.xp.wavesidebar.WaveSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Custody_MemberListActivity extends HeadActivity_YiZhan implements IBaseView {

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
    private LinearLayoutManager manager;
    private TitleItemDecoration mDecoration;
    /**
     * Full result of the last load. The first adapter and decoration wrap this same list object,
     * so the handler refilling it in place is what they display.
     */
    private List<SortModel> mList = new ArrayList<>();
    /**
     * Shared by the load sort and every filter pass, so both orderings match.
     */
    private PinyinComparator mComparator;

    /**
     * Created on the UI thread, so it handles messages there. The loader thread sends one message
     * carrying the filled and sorted list, and only this handler touches mList and the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            mList.clear();
            mList.addAll((List<SortModel>) msg.obj);
            mProgressBar.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void init() {
        initViews();
        Map<String, String> map = new HashMap<>();
        // A non-empty current station id is sent; otherwise the station id from the initialised
        // app config is used.
        if (!Common.empty(appConfigPB.getCur_sid())) {
            map.put("s_id", appConfigPB.getCur_sid());
        } else {
            map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        }
        map.put("g_id", appConfigPB.getCur_gid());
        // The reply comes back through showResult with this same path as interfaceType, which is
        // how showResult picks it out.
        new HttpsPresenter(this, this).request(map, "?s=api/member/tt_servicelist");
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("集团成员列表");
    }

    private void initViews() {
        //根据a-z进行排序源数据
        mComparator = new PinyinComparator();
        //设置右侧触摸监听
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    // An offset of 0 puts that section's first row at the top of the list.
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The adapter and decoration get mList itself rather than a copy, so a later
        // notifyDataSetChanged shows the handler's refill without building new ones.
        mAdapter = new SortAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mDecoration = new TitleItemDecoration(this, mList);
        mRecyclerView.addItemDecoration(mDecoration);
        //点击事件
        setItemClick(mList);
        //根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
    }

    /** Every adapter filterData builds gets the row click too; position indexes the list it shows. */
    private void setItemClick(final List<SortModel> shown) {
        mAdapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                try {
                    // Only rows whose href resolves to a non-empty class name open a screen. A
                    // ClassNotFoundException from the lookup is printed and the click does
                    // nothing.
                    if (!Common.empty(UrlParse.getJumpClass(shown.get(i).getHref()))) {
                        Common.openActivity(mContext, UrlParse.getJumpClass(shown.get(i).getHref()), shown.get(i).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 为列表填充数据
     */
    private List<SortModel> filledData(List<SortModel> date) {
        // Returns a new list and leaves mList untouched, so it can run off the UI thread.
        // Entries with an empty true_name are dropped. The upper-cased first pinyin letter becomes
        // the section, and anything outside A-Z goes under "#"; a name starting with a digit, for
        // example, lands in "#".
        List<SortModel> filled = new ArrayList<>();
        int size = date.size();
        for (int i = 0; i < size; i++) {
            if (!Common.empty(date.get(i).getTrue_name())) {
                // The parsed entry object itself is reused, so setLetters changes it and no copy
                // is made.
                SortModel sortModel = date.get(i);
                //汉字转换成拼音
                String pinyin = PinyinUtils.getPingYin(date.get(i).getTrue_name());
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setLetters(sortString.toUpperCase());
                } else {
                    sortModel.setLetters("#");
                }
                filled.add(sortModel);
            }
        }
        return filled;
    }

    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // An empty query shows the full list again. This aliases mList, so the sort below
            // reorders mList in place.
            filterDateList = mList;
            // 根据a-z进行排序
            Collections.sort(filterDateList, mComparator);
            mAdapter = new SortAdapter(this, mList);
            mRecyclerView.setAdapter(mAdapter);
            setItemClick(mList);
            // The old decoration comes off before the new one goes on; otherwise both would draw
            // section titles.
            mRecyclerView.removeItemDecoration(mDecoration);
            mDecoration = new TitleItemDecoration(this, mList);
            mRecyclerView.addItemDecoration(mDecoration);
        } else {
            filterDateList.clear();
            for (SortModel sortModel : mList) {
                String name = sortModel.getTrue_name();
                // A row matches if the real name contains the query, the pinyin initials start
                // with it as they are or in lower or upper case, the initials contain it, or the
                // user name contains it. For example, if getFirstSpell gives "ZS", typing "zs"
                // matches through the lower-case check.
                if (name.contains(filterStr.toString()) ||
                        PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString()) ||
                        PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString()) ||
                        PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString()) ||
                        PinyinUtils.getFirstSpell(name).contains(filterStr.toString()) ||
                        sortModel.getUser_name().contains(filterStr.toString())
                        ) {
                    filterDateList.add(sortModel);
                }
            }
            // 根据a-z进行排序
            Collections.sort(filterDateList, mComparator);
            // mAdapter now points at the filtered adapter, so side bar lookups find positions
            // among the filtered rows.
            mAdapter = new SortAdapter(this, filterDateList);
            mRecyclerView.setAdapter(mAdapter);
            setItemClick(filterDateList);
            mRecyclerView.removeItemDecoration(mDecoration);
            mDecoration = new TitleItemDecoration(this, filterDateList);
            mRecyclerView.addItemDecoration(mDecoration);
            // An empty result still installs the empty adapter, and a toast tells the user that
            // nothing was found.
            if (filterDateList.size() == 0) {
                ToastUtil.showShort("没有找到数据");
            }
        }
    }

    @Override
    public void showResult(String result, final String rows, String interfaceType) {
        // Only a "0" result for the member list path is handled; any other reply leaves the
        // progress bar showing.
        if (result.equals("0") && interfaceType.equals("?s=api/member/tt_servicelist")) {
            if (!Common.empty(rows)) {
                mEmptyTextview.setVisibility(View.GONE);
                // mList is cleared and refilled by the handler on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Parsing and pinyin conversion run off the UI thread. The handler message
                        // then fills mList, hides the progress bar and refreshes the adapter.
                        List<SortModel> loaded = filledData(JSON.parseArray(rows, SortModel.class));
                        // 根据a-z进行排序源数据
                        Collections.sort(loaded, mComparator);
                        mHandler.obtainMessage(0, loaded).sendToTarget();
                    }
                }).start();
            } else {
                // No rows: the empty text replaces the spinner, and mList keeps whatever it held
                // before.
                mEmptyTextview.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops any pending list message, so the handler does not touch views after the
            // activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
