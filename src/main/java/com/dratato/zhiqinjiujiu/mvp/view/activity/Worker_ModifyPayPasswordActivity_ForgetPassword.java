/*
 * Shows a vertical list of ServiceOrderListModel rows in mRecyclerView under the title 修改支付密码. A
 * tap on any row leads to Worker_ModifyPayPasswordActivity_ForgetPassword_One. init builds the
 * layout manager, the list and the adapter and attaches the click listener. showResult does
 * nothing.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.yizhan.ServiceOrderListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_Worker;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.ArrayList;
import java.util.List;

public class Worker_ModifyPayPasswordActivity_ForgetPassword extends HeadActivity_Worker implements IBaseView {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mName)
    TextView mName;
    private List<ServiceOrderListModel> mList = new ArrayList<>();
    private ServiceOrderListAdapter mAdapter;

    @Override
    protected void init() {
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter is built on mList itself, so the 30 default models added here are what the
        // list holds when it first appears.
        for (int i = 0; i < 30; i++) {
            mList.add(new ServiceOrderListModel());
        }
        mAdapter = new ServiceOrderListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        // Every row passes the same thing to Common.openActivity whatever its position: the
        // step-one class, no bundle, and the push_right_in / push_left_out animation pair.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Common.openActivity(Worker_ModifyPayPasswordActivity_ForgetPassword.this, Worker_ModifyPayPasswordActivity_ForgetPassword_One.class, null, R.anim.push_right_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    public void showResult(String code, String data, String url) {

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("修改支付密码");
    }

    @Override
    protected int getContentViewId() {
        // The layout must contain mRecyclerView and mName, because both are bound as required
        // views.
        return R.layout.worker_activity_modifypaypassword_forgetpasword;
    }
}
