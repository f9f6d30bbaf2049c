/*
 * Loads the station's social workers, sorts them by pinyin, and shows them with letter section
 * headers, a side letter bar and a search box. init sets up the views and then sends the request.
 * showResult turns names into pinyin and sorts them on a worker thread, then posts the swap into
 * mList back to the main thread, and a handler message hides the progress bar. Each edit of the
 * search text builds a new adapter and header decoration over the matching rows, and over mList
 * itself when the box is empty. setItemClick then binds row clicks to whichever list is now shown.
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

public class Station_ContactListActivity extends HeadActivity_YiZhan implements IBaseView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;
    @BindView(R.id.filter_edit)
    ClearEditText mClearEditText;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mEmptyTextview)
    TextView mEmptyTextview;

    /**
     * Read by the side bar listener; it is set later in initViews but before the views can be
     * touched.
     */
    private LinearLayoutManager manager;
    private SortAdapter mAdapter;
    private List<SortModel> mList =new ArrayList<>();//存储的要展示和搜索的集合

    /**
     * Used both by the worker thread in showResult and by filterData on the main thread.
     */
    private PinyinComparator mComparator;
    /**
     * Kept so filterData can remove the current header decoration before adding one for the new
     * list.
     */
    private TitleItemDecoration mDecoration;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void init() {
        initViews();

        Map<String,String> map=new HashMap<>();
        // The request sends only the station id.
        map.put("s_id", appConfigPB.getStation_id());
        new HttpsPresenter(this, this)
                .request(map,"?s=api/station/st_socialWorkerList");
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("至亲社工");
    }

    //初始化列表、快速索引和搜索框
    private void initViews() {
        //将汉字转拼音进行排序，此处是一个比较器
        mComparator = new PinyinComparator();
        //初始化屏幕右侧快速索引
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                //滑动到指定位置
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    // Offset 0 puts the first row of the section at the top of the list.
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new SortAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mDecoration = new TitleItemDecoration(this, mList);
        mRecyclerView.addItemDecoration(mDecoration);

        // The first binding points at mList, the list the first adapter shows.
        setItemClick(mList);

        //根据输入框的内容变化来过滤数据
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, so clearing the box also rebuilds the full list.
                filterData(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    //为有姓名的数据填充首字母并加入列表  汉字-->拼音
    private List<SortModel> filledData(List<SortModel> mRows) {
        // Rows with an empty true_name are dropped. The rest are collected in a new list, which
        // the caller copies into mList. A pinyin starting with "w" files the row
        // under "W"; one starting with "3" files it under "#".
        List<SortModel> filled = new ArrayList<>();
        int length=mRows.size();
        for(int i=0;i<length;i++){
            if(!Common.empty(mRows.get(i).getTrue_name())){
                // The parsed row itself gets its letter and is kept; no copy is made.
                SortModel sortModel = mRows.get(i);
                //汉字转换成拼音
                String pinyin = PinyinUtils.getPingYin(mRows.get(i).getTrue_name());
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

    /** Every adapter filterData builds gets the row click too; position indexes the list it shows. */
    private void setItemClick(final List<SortModel> shown) {
        // This replaces the listener on the current mAdapter, so it must run after each new
        // adapter is assigned; otherwise the shown adapter would have no click handling.
        mAdapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // Rows whose href resolves to no screen are ignored, and a class that cannot
                    // be loaded is only logged.
                    if(!Common.empty(UrlParse.getJumpClass(shown.get(position).getHref()))){
                        Common.openActivity(mContext,
                                UrlParse.getJumpClass(shown.get(position).getHref()),
                                shown.get(position).getHref(),0, R.anim.push_right_in, R.anim.push_left_out,"");
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //搜索过滤数据
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // Here the filtered list is mList itself, so the sort below reorders mList in place.
            filterDateList = mList;
            Collections.sort(filterDateList, mComparator);
            mAdapter = new SortAdapter(this, filterDateList);
            mRecyclerView.setAdapter(mAdapter);
            setItemClick(filterDateList);
            mRecyclerView.removeItemDecoration(mDecoration);
            mDecoration = new TitleItemDecoration(this, filterDateList);
            mRecyclerView.addItemDecoration(mDecoration);
        } else {
            filterDateList.clear();
            for (SortModel sortModel : mList) {
                String name = sortModel.getTrue_name();
                // The typed text is checked as typed against the real name, against the name's
                // initials as returned and in lower and upper case, and against user_name. A row
                // matches if any one check passes.
                if (name.contains(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).contains(filterStr.toString())
                        || sortModel.getUser_name().contains(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
            //对数据进行排序
            Collections.sort(filterDateList, mComparator);

            mAdapter = new SortAdapter(this, filterDateList);
            mRecyclerView.setAdapter(mAdapter);
            setItemClick(filterDateList);
            // Without this removal, the old and new decorations would both draw headers.
            mRecyclerView.removeItemDecoration(mDecoration);
            mDecoration = new TitleItemDecoration(this, filterDateList);
            mRecyclerView.addItemDecoration(mDecoration);
            // An empty result still replaces the adapter, so the list clears before the toast
            // shows.
            if(filterDateList.size()==0){
                ToastUtil.showShort("没有找到数据");
            }
        }
    }

    @Override
    public void showResult(String code, String pRows, String url) {
        // Other codes and urls are ignored, and the views stay as they were.
        if(code.equals("0")){
            if(url.equals("?s=api/station/st_socialWorkerList")){
                if(!Common.empty(pRows)){
                    mEmptyTextview.setVisibility(View.GONE);

                    // Pinyin conversion and sorting run off the main thread on a separate list.
                    // mList is replaced and the adapter refreshed on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The parsed rows go into a new list, so mList is not touched off the
                            // main thread.
                            final List<SortModel> rows = filledData(JSON.parseArray(pRows, SortModel.class));

                            Collections.sort(rows, mComparator);

                            // Both the post and the empty message go to the main thread's queue,
                            // and they run in that order: the swap first, then handleMessage hides
                            // the progress bar.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mList.clear();
                                    mList.addAll(rows);
                                    mAdapter.notifyDataSetChanged();
                                }
                            });

                            mHandler.sendEmptyMessage(0);
                        }
                    }).start();
                }else{
                    // An empty body skips the worker thread, so the progress bar is hidden here
                    // instead.
                    mEmptyTextview.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Created with no Looper argument while the activity is being built, so it runs its work on
     * the main thread.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            mProgressBar.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mHandler!=null){
            // Drops the pending swap and message, so the worker's results cannot reach views after
            // the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
