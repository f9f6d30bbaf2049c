/*
 * Loads the members of one group for a station, sorts them by the first pinyin letter of their
 * name and shows them in a list with letter headers, a side bar that jumps to a letter, and a
 * search box. init sends the request, showResult parses the JSON on a worker thread, and mHandler
 * refills mList on the main thread. mList is shared by the first adapter and header decoration, so
 * it is changed in place rather than replaced. Each search builds a new adapter and decoration
 * over either mList or a filtered copy, and the row click listener is attached again so its
 * positions index the list being shown.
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

public class Supervise_MemberListActivity extends HeadActivity_YiZhan implements IBaseView {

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


    /**
     * The full, unfiltered member list; the first adapter and decoration keep a reference to this
     * instance, so its contents are cleared and refilled rather than the field being reassigned.
     */
    private List<SortModel> mList = new ArrayList<>();


    private SortAdapter mAdapter;
    private LinearLayoutManager manager;
    private PinyinComparator mComparator;
    private TitleItemDecoration mDecoration;

    /**
     * Runs on the main thread once the worker thread has parsed the response; refills and sorts
     * mList, hides the spinner and redraws the adapter that already wraps mList.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // Clearing first keeps a repeated response from doubling the rows, since filledData
            // appends into mList and skips members whose name is empty.
            mList.clear();
            filledData((List<SortModel>) msg.obj); // 填满List
            // Sorting before the redraw groups members by letter, which the headers and the
            // side-bar jump to the first row of a letter depend on.
            Collections.sort(mList, mComparator);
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

        Map<String,String> params = new HashMap<>();
        // s_id prefers the current sid and falls back to the station id of the stored app config
        // when it is empty; g_id is always the current gid.
        if(!Common.empty(appConfigPB.getCur_sid())){
            params.put("s_id", appConfigPB.getCur_sid());
        }else{
            params.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        }
        params.put("g_id", appConfigPB.getCur_gid());
        // The answer arrives in showResult together with this same path, which is how that method
        // recognises it.
        new HttpsPresenter(this,this).request(params,"?s=api/member/su_socialWorkderList");

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("集团成员列表");
    }

    private void initViews() {
        mComparator = new PinyinComparator();

        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // A position of -1 means no member starts with that letter, and the list is left
                // where it is.
                int position = mAdapter.getPositionForSection(letter.charAt(0));//通过传递过来的字母，找到第一个出现该开头字母的联系人的位置
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        // The manager is assigned after the side-bar listener is registered, but that listener
        // only runs on a touch, which comes after init.
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new SortAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mDecoration = new TitleItemDecoration(this, mList);
        mRecyclerView.addItemDecoration(mDecoration);

        // The listener captures mList itself, so a click on row n opens the href of mList.get(n).
        setItemClick(mList);

        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke; clearing the text restores the full sorted
                // list.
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

    /** Every adapter filterData builds gets the row click too; position indexes the list it shows. */
    private void setItemClick(final List<SortModel> shown) {
        mAdapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int layoutPosition) {
                try {
                    // An href with no resolvable target class does nothing, and a
                    // ClassNotFoundException is only logged so the tap cannot crash the screen.
                    if(!Common.empty(UrlParse.getJumpClass(shown.get(layoutPosition).getHref()))) {
                        Common.openActivity(mContext, UrlParse.getJumpClass(shown.get(layoutPosition).getHref()),
                                shown.get(layoutPosition).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * For each member with a name, the first character of its pinyin is uppercased and used as its
     * letter if it is A to Z, otherwise "#"; a name whose pinyin begins with "z" gets "Z", one
     * beginning with "3" gets "#". The result is appended to mList, which is also returned.
     */
    private List<SortModel> filledData(List<SortModel> list) {
        int count = list.size();
        for (int i = 0; i < count; i++) {
            if(!Common.empty(list.get(i).getTrue_name())) { // 如果是空，则不加进去吧
                SortModel model = list.get(i);
                String str = PinyinUtils.getPingYin(list.get(i).getTrue_name()).substring(0, 1);
                String str2 = str.toUpperCase();
                if(str2.matches("[A-Z]")) {
                    model.setLetters(str2.toUpperCase());
                }else {
                    model.setLetters("#");
                }
                mList.add(model);
            }
        }
        return mList;
    }

    /**
     * A member matches if its name contains the query, if its first-spell string starts with the
     * query in any letter case or contains it, or if its user name contains it; typing "ZS"
     * matches a first-spell string "zs" through the uppercase check.
     */
    private void filterData(String str) {
        List<SortModel> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            Collections.sort(mList, mComparator);
            // A new adapter is set instead of notifying the old one, so the click listener must be
            // attached to it again.
            mAdapter = new SortAdapter(this, mList);
            mRecyclerView.setAdapter(mAdapter);
            setItemClick(mList);
            // The old decoration is removed before the new one is added, otherwise both would draw
            // headers.
            mRecyclerView.removeItemDecoration(mDecoration);
            mDecoration = new TitleItemDecoration(this, mList);
            mRecyclerView.addItemDecoration(mDecoration);
        } else {
            list.clear();
            for (SortModel model : mList) {
                String name = model.getTrue_name();
                if (name.contains(str.toString())
                        || PinyinUtils.getFirstSpell(name).startsWith(str.toString())
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(str.toString())
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(str.toString())
                        || PinyinUtils.getFirstSpell(name).contains(str.toString())
                        || model.getUser_name().contains(str.toString())) {
                    list.add(model);
                }
            }
            // The filtered rows are sorted the same way as the full list so their headers stay
            // grouped.
            Collections.sort(list, mComparator);
            mAdapter = new SortAdapter(this, list);
            mRecyclerView.setAdapter(mAdapter);
            setItemClick(list);
            mRecyclerView.removeItemDecoration(mDecoration);
            mDecoration = new TitleItemDecoration(this, list);
            mRecyclerView.addItemDecoration(mDecoration);
            // An empty result is still shown as an empty list; the toast only tells the user why.
            if(list.size() == 0) {
                ToastUtil.showShort("没有找到数据");
            }
        }
    }


    @Override
    public void showResult(String errcode, final String result, String request_url) {
        // Only an errcode of "0" for the member-list path is handled; anything else leaves the
        // views as they are.
        if(errcode.equals("0")) {
            if(request_url.equals("?s=api/member/su_socialWorkderList")) {// 集团成员列表
                if(!Common.empty(result)){
                    mEmptyTextview.setVisibility(View.GONE);
                    // Parsing runs off the main thread; the handler message then refills mList
                    // and updates the views.
                    new Thread(new Runnable() {
                        public void run() {
                            // The parsed list is handed over through the message, and mList is
                            // touched only in handleMessage on the main thread.
                            List<SortModel> list = JSON.parseArray(result, SortModel.class);
                            mHandler.obtainMessage(0, list).sendToTarget();
                        }
                    }).start();

                }else{
                    // With an empty result no worker thread starts, so the spinner is hidden here
                    // instead of in the handler.
                    mEmptyTextview.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued messages keeps a late parse result from updating the views of a
        // destroyed activity.
        if(mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
