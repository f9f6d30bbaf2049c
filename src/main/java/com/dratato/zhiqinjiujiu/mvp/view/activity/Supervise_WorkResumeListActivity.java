/*
 * Shows a supervisor's list screen of work resume entries. init() sets up a vertical RecyclerView
 * and fills the backing list with ten default-built Worker_TaskPoolModel items. It then hands that
 * list to Supervise_WorkResumeListAdapter and adds a divider header on top. initBundleData() only
 * sets the action bar title.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.supervise.Supervise_WorkResumeListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.model.worker.Worker_TaskPoolModel;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;

import java.util.ArrayList;
import java.util.List;

public class Supervise_WorkResumeListActivity extends HeadActivity_YiZhan implements IBaseView{

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private Supervise_WorkResumeListAdapter mAdapter;
    /**
     * The adapter gets this same list instance, so a later change to mList must be followed by an
     * adapter notify call to show up.
     */
    List<Worker_TaskPoolModel> mList = new ArrayList<>();
    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // With stackFromEnd false, rows start at the top, so the header appears first.
        linearLayoutManager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Ten models made with the no-arg constructor give ten rows, whatever fields that
        // constructor leaves unset.
        for (int i = 0; i < 10 ; i++){
            Worker_TaskPoolModel model = new Worker_TaskPoolModel();
            mList.add(model);
        }
        mAdapter = new Supervise_WorkResumeListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // The header is added after setAdapter, so it shows as an extra first row above the ten
        // items. The null parent means the root layout params of the inflated layout are not
        // applied.
        mAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.include_dividerview_recyclerview,null));
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("工作简历");
    }

    @Override
    public void showResult(String code, String data, String url) {

    }
}
