/*
 * Friend list with a letter index and search. init builds the list views and requests the friend
 * list for the current station. showResult parses the JSON reply on a worker thread and posts it
 * to mHandler, which on the main thread refills mList, tags each friend with an initial letter,
 * sorts, hides the progress bar and refreshes the adapter. Typing in the search box rebuilds the
 * adapter and section decoration over either the full list or a filtered copy. Touching a side-bar
 * letter scrolls to the first row under it.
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
import com.xp.wavesidebar.WaveSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User_MyFriendsListActivity extends HeadActivity_YiZhan implements IBaseView {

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
     * Refilled in place rather than replaced, so the adapter and decoration built over it in
     * initViews see new data after notifyDataSetChanged.
     */
    private List<SortModel> mList = new ArrayList<>();
    private SortAdapter mAdapter;
    private LinearLayoutManager manager;
    private TitleItemDecoration mDecoration;



    private PinyinComparator mComparator;

    //好友数据处理完成后刷新列表
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Cleared first because filledData appends; without this, a second reply would list
            // every friend twice.
            mList.clear();
            filledData((List<SortModel>) msg.obj);
            // Sorting follows filling, so every model already carries its letter when it is
            // compared.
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

        // Views and the adapter are built before the request goes out, so mAdapter exists when the
        // reply is handled.
        initViews();

        Map<String,String> params = new HashMap<>();
        // appConfigPB is not declared here; it comes from the base activity and supplies the
        // station ID sent with the request.
        params.put("s_id",appConfigPB.getStation_id());
        new HttpsPresenter(this, this).request(params, "?s=api/member/so_friendList");
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("我的好友");
    }

    private void initViews() {



        mComparator = new PinyinComparator();



        // The listener reads mAdapter and manager when a letter is touched, so it follows
        // whichever adapter filterData installed last. manager is assigned a few lines below,
        // before any touch can arrive. A position of -1 means no row starts with that letter, and
        // the list stays where it is.
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {

                //该字母首次出现的位置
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


        // The decoration gets the same list as the adapter; filterData swaps both together so the
        // headers match the rows shown.
        mDecoration = new TitleItemDecoration(this, mList);
        mRecyclerView.addItemDecoration(mDecoration);


        // Filtering runs on every keystroke in onTextChanged, including when the box is cleared.
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    /**
     * For each friend, this takes the pinyin of the real name and upper-cases its first character.
     * A letter A-Z becomes the model's index letter, and anything else is grouped under "#":
     * pinyin starting "zh" gives "Z", and one starting "3" gives "#". The models are appended to
     * mList, which is returned instead of the argument.
     */
    private List<SortModel> filledData(List<SortModel> list) {

        int size = list.size();
        for (int i = 0; i < size; i++) {
            SortModel model = list.get(i);

            //取姓名拼音的首字母用于排序
            String pinyin = PinyinUtils.getPingYin(list.get(i).getTrue_name());
            String letters = pinyin.substring(0, 1).toUpperCase();

            //使用正则表达式判断排序后的首字母是否为英文字母
            if (letters.matches("[A-Z]")) {
                model.setLetters(letters.toUpperCase());
            } else {
                model.setLetters("#");
            }

            mList.add(model);

        }

        return mList;

    }

    /**
     * An empty query restores the full list, sorted; any other text builds a new filtered list.
     * Both paths install a fresh adapter and swap the decoration, removing the old one first so
     * headers are not drawn twice.
     */
    private void filterData(String filterStr) {
        List<SortModel> filterList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            Collections.sort(mList, mComparator);
            mAdapter = new SortAdapter(this, mList);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.removeItemDecoration(mDecoration);
            mDecoration = new TitleItemDecoration(this, mList);
            mRecyclerView.addItemDecoration(mDecoration);
        } else {
            filterList.clear();
            // A friend matches if the real name or user name contains the text, or if the name's
            // first-spell string contains it or starts with it as-is, lower-cased or upper-cased.
            // The name and user-name checks are case-sensitive. If getFirstSpell returned "ZS",
            // typing "zs" would match through the lower-case form.
            for (SortModel model : mList) {
                String name = model.getTrue_name();

                //筛选条件，比如name 包含 某个关键字
                if (name.contains(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).contains(filterStr.toString())
                        || model.getUser_name().contains(filterStr.toString())
                ) {
                    filterList.add(model);
                }
            }
            Collections.sort(filterList, mComparator);
            mAdapter = new SortAdapter(this, filterList);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.removeItemDecoration(mDecoration);
            mDecoration = new TitleItemDecoration(this, filterList);
            mRecyclerView.addItemDecoration(mDecoration);

            // An empty result still replaces the adapter, so the list shows no rows along with the
            // toast.
            if(filterList.size() == 0){
                ToastUtil.showShort("没有找到数据");
            }
        }
    }


    @Override
    public void showResult(String errorCode, final String pRows, String url) {
        // Only a success code for the friend-list URL is handled; other codes change nothing on
        // screen.
        if(errorCode.equals("0")){
            if(url.equals("?s=api/member/so_friendList")){
                // With data, the empty label is hidden and the progress bar stays until mHandler
                // finishes. With none, the empty label shows and the progress bar is hidden here.
                if(!Common.empty(pRows)){
                    mEmptyTextview.setVisibility(View.GONE);

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Parsing runs off the main thread; pRows is final so this thread can
                            // read it.
                            List<SortModel> list = JSON.parseArray(pRows, SortModel.class);

                            // The parsed list is handed to mHandler, which fills and sorts mList
                            // on the main thread and then tells the adapter.
                            mHandler.obtainMessage(0, list).sendToTarget();
                        }
                    }).start();

                }else{
                    mEmptyTextview.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(mHandler != null){
            // Dropping queued messages keeps a pending list from being applied to views after the
            // activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
