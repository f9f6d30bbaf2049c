/*
 * Shows a list of elderly-care group projects for one city, filtered by a row of status tags, and
 * lets the user apply to join a project or propose a new one. init sets up the list and its click
 * handlers, then requests the filter tags. When the tag reply arrives, showResult builds the tag
 * row and calls onRefresh, which loads page 1 of the list for city_id and curStatus. Every request
 * reports back through showResult, which branches on the request path, so list loads, join
 * applications and project proposals all share one callback. The city comes from the launching
 * Intent and can be changed with ChooseCityDialog, and returning from the details screen with
 * RESULT_OK reloads the list.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_EmbraceAgedProjectListAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.ApplyJoinProjectDialog;
import com.dratato.zhiqinjiujiu.dialog.ChooseCityDialog;
import com.dratato.zhiqinjiujiu.dialog.LaunchProjectDialog;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_CityFilterModel;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_EmbraceAged_ServiceProjectListModel;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_OldMan_Type;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User_EmbraceAgedProjectListActivity extends HeadActivity_YiZhan implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mCity)
    TextView mCity;
    @BindView(R.id.btn_ChangeCity)
    TextView btnChangeCity;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.mFlowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.mNum)
    TextView mNum;

    private User_EmbraceAgedProjectListAdapter mAdapter;
    /**
     * Backing list of the adapter, which was constructed with it. Click handlers index it by
     * adapter position, and reloads clear and refill it in place rather than replacing the
     * reference.
     */
    List<User_EmbraceAged_ServiceProjectListModel> mList = new ArrayList<>();
    /**
     * Set back to 1 before each list request and sent as "page" with a page_size of 10.
     */
    private int page = 1;                       //请求页数
    /**
     * "statues" value of the selected filter tag, sent with every list request; it stays 0 until a
     * tag sets it.
     */
    private int curStatus = 0;
    /**
     * Lets only the first getView call of the tag adapter apply the default selection, so redraws
     * after notifyDataChanged keep the user's choice.
     */
    private boolean isFirst = true;
    /**
     * Taken from the "city_id" Intent extra when that extra is non-empty, replaced when a city is
     * confirmed in the dialog, and sent as "city_id" with each list request.
     */
    private String city_id = "";
    /**
     * Cities from the "list" Intent extra; ChooseCityDialog receives it, and the position it
     * reports indexes straight back into it.
     */
    private List<User_CityFilterModel> mCityList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_embraceaged_projectlist;
    }

    @Override
    protected void init() {

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setStackFromEnd(false);


        mSwipeContainer.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(layoutManager1);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new User_EmbraceAgedProjectListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // The layout-id form of setEmptyView inflates into the bound RecyclerView, so binding has
        // to come first; the refreshing layout stays visible until the first list reply.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);

        //申请加入项目
        mAdapter.setOnApplyServiceClick(new User_EmbraceAgedProjectListAdapter.OnApplyServiceClick() {
            @Override
            public void onApplyServiceClick(View view, final int postion) {
                // A new dialog is built on each tap, and the tapped position is captured for use
                // when the user confirms.
                final ApplyJoinProjectDialog applyJoinProjectDialog = new ApplyJoinProjectDialog(User_EmbraceAgedProjectListActivity.this);
                applyJoinProjectDialog.setOnContinueRobOrderClick(new ApplyJoinProjectDialog.OnContinueRobOrderClick() {
                    @Override
                    public void onContinueRobOrderClick(View view, String name, String phone) {
                        applyJoinProjectDialog.dismiss();
                        Map<String, String> map1 = new HashMap<>();
                        // The project id is read from mList when confirm is pressed, not when the
                        // dialog opened.
                        map1.put("project_id", mList.get(postion).getId()); //项目id
                        map1.put("contact_name", name);                     //申请人姓名
                        map1.put("contact_phone", phone);                   //申请人电话
                        // The reply comes back to showResult under this path and only shows a
                        // toast.
                        new HttpsPresenter(User_EmbraceAgedProjectListActivity.this, User_EmbraceAgedProjectListActivity.this).request(map1, "?s=api/jjproject/applyJoinProject");
                    }
                });
                applyJoinProjectDialog.show();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                //跳转到项目详情页
                Bundle bundle = new Bundle();
                bundle.putString("project_html", mList.get(i).getProject_html());
                bundle.putString("project_id", mList.get(i).getId());
                // Request code 1 is the one onActivityResult checks, so a RESULT_OK return from
                // the details screen reloads the list.
                Common.openActivity(User_EmbraceAgedProjectListActivity.this, User_EmbraceAgedProjectDetailsActivity.class, bundle, 1, R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });

        //初始化筛选条件
        Map<String, String> map = new HashMap<>();
        HttpsPresenter mPresenter = new HttpsPresenter(this, this);
        // Sends no parameters; the reply's data is parsed into the filter tags.
        mPresenter.request(map, "?s=api/jjproject/oldageProjectFilter");


    }

    @Override
    protected void initBundleData() {
        if (!Common.empty(getIntent().getStringExtra("city_id"))) {
            city_id = getIntent().getStringExtra("city_id");
        }
        // Sets the city label to the name whose id equals city_id. If several match, the last one
        // wins; if none match, the label keeps its layout text.
        if (!Common.empty(getIntent().getSerializableExtra("list"))) {
            mCityList = (List<User_CityFilterModel>) getIntent().getSerializableExtra("list");
            int size = mCityList.size();
            for (int j = 0; j < size; j++) {
                if (mCityList.get(j).getId().equals(city_id)) {
                    mCity.setText(mCityList.get(j).getName());
                }
            }
        }
        // The right action-bar text is the container that onViewClicked handles as "launch
        // project".
        mActionBar.setTitle("至亲抱团养老项目").setRightText("发起项目").setRightTextColor(getResources().getColor(R.color.blue_lookcase));

        // Shows the project total only when the stored config is non-empty and its JSON has the
        // "total_jjproject" key.
        if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
            JSONObject object = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
            if (object.containsKey("total_jjproject")) {
                mNum.setText(object.getString("total_jjproject"));
            }
        }

    }

    @Override
    public void showResult(String code, String data, String url) {
        // Refreshing stops on every reply, including ones whose code is not "0". Any non-"0"
        // code is otherwise ignored.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0")) {
            if (url.equals("?s=api/jjproject/oldageProjectFilter")) {//初始化筛选条件
                if (!Common.empty(data)) {
                    // Clears the old tags before a new adapter is set, so a repeated filter reply
                    // does not stack views.
                    final List<User_OldMan_Type> list = JSON.parseArray(data, User_OldMan_Type.class);
                    mFlowLayout.removeAllViews();
                    if (!Common.empty(list)) {
                        mFlowLayout.setAdapter(new TagAdapter<User_OldMan_Type>(list) {
                            @Override
                            public View getView(FlowLayout parent, final int position, User_OldMan_Type s) {
                                View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_flowlayout_oldmantype, mFlowLayout, false);
                                TextView textView = convertView.findViewById(R.id.mTitle);
                                // Only the first call runs this block. It marks the tag checked
                                // and copies its status into curStatus only if that call is for
                                // position 0; otherwise that tag is just unchecked.
                                if (isFirst) {
                                    isFirst = false;
                                    if (position == 0) {
                                        list.get(position).setCheck(true);
                                        curStatus = list.get(position).getStatues();
                                    } else {
                                        list.get(position).setCheck(false);
                                    }

                                }
                                textView.setSelected(list.get(position).isCheck());
                                textView.setText(list.get(position).getTitle());
                                textView.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View v) {
                                        // Loops over the child count of the flow layout, so it
                                        // assumes one child per list entry; exactly the tapped
                                        // entry ends up checked.
                                        int count = mFlowLayout.getChildCount();
                                        for (int i = 0; i < count; i++) {
                                            if (position == i) {
                                                list.get(i).setCheck(true);
                                            } else {
                                                list.get(i).setCheck(false);
                                            }
                                        }
                                        // Redraws the tags. isFirst is already false, so each
                                        // view's selected state comes from isCheck.
                                        mFlowLayout.getAdapter().notifyDataChanged();

                                        // Builds the same parameters as onRefresh but with the
                                        // tapped tag's status. For example, tapping a tag whose
                                        // status is 2 requests page 1, size 10, statues 2 for the
                                        // current city.
                                        page = 1;
                                        curStatus = list.get(position).getStatues();
                                        Map<String, String> map = new HashMap<>();
                                        map.put("city_id", city_id);
                                        map.put("statues", curStatus + "");
                                        map.put("page", page + "");
                                        map.put("page_size", 10 + "");
                                        HttpsPresenter mPresenter = new HttpsPresenter(User_EmbraceAgedProjectListActivity.this, User_EmbraceAgedProjectListActivity.this);
                                        mPresenter.request(map, "?s=api/jjproject/oldageProjectList");
                                    }
                                });
                                return convertView;
                            }
                        });

                        // Loads the list once the tags are set. curStatus at this point is
                        // whatever the default-selection block in getView assigned, or 0.
                        onRefresh();
                    }
                }

            } else if (url.equals("?s=api/jjproject/oldageProjectList")) {
                // Each reply replaces the whole list, which fits page always being 1.
                mList.clear();
                if (!Common.empty(data)) {
                    List<User_EmbraceAged_ServiceProjectListModel> projects = JSON.parseArray(data, User_EmbraceAged_ServiceProjectListModel.class);
                    mList.addAll(projects);
                } else {
                    // An empty reply swaps the placeholder to the no-data layout. A later
                    // non-empty reply still shows rows, because the empty view only appears while
                    // the list is empty.
                    mAdapter.setEmptyView(R.layout.not_has_data_oldman);
                }
                mAdapter.notifyDataSetChanged();

            } else if (url.equals("?s=api/jjproject/addProjectApply")) {//发起项目
                // The dialog is only dismissed on success; any code other than "0" leaves it open.
                if (launchProjectDialog != null && launchProjectDialog.isShowing()) {
                    launchProjectDialog.dismiss();
                }
                ToastUtil.showShort("发起项目成功，我们将尽快与您联系");
            } else if (url.equals("?s=api/jjproject/applyJoinProject")) {//申请加入项目
                ToastUtil.showShort("申请加入项目成功，我们将尽快与您联系");
            }

        }
    }

    /**
     * Created on first use and then reused, while its confirm listener is replaced on every open.
     */
    private LaunchProjectDialog launchProjectDialog;//发起项目

    @OnClick({R.id.commonui_actionbar_right_container, R.id.btn_ChangeCity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commonui_actionbar_right_container:
                if (launchProjectDialog == null) {
                    launchProjectDialog = new LaunchProjectDialog(this);
                }
                launchProjectDialog.setOnContinueRobOrderClick(new LaunchProjectDialog.OnContinueRobOrderClick() {
                    @Override
                    public void onContinueRobOrderClick(View view, String applyName, String contactPhone) {
                        Map<String, String> map = new HashMap<>();
                        map.put("apply_name", applyName);       //申请人
                        map.put("contact_phone", contactPhone); //手机号
                        HttpsPresenter mPresenter = new HttpsPresenter(User_EmbraceAgedProjectListActivity.this, User_EmbraceAgedProjectListActivity.this);
                        mPresenter.request(map, "?s=api/jjproject/addProjectApply");
                    }
                });
                launchProjectDialog.show();
                break;

            case R.id.btn_ChangeCity:
                // A new city dialog is built each time from the current mCityList.
                ChooseCityDialog chooseCityDialog = new ChooseCityDialog(this, mCityList);
                chooseCityDialog.setOnConfirmClick(new ChooseCityDialog.OnConfirmClick() {
                    @Override
                    public void onConfirmClick(View view, int position) {
                        mCity.setText(mCityList.get(position).getName());
                        city_id = mCityList.get(position).getId();
                        // A confirmed city resets the list to page 1 under the current status tag.
                        onRefresh();
                    }
                });
                chooseCityDialog.show();


                break;
        }
    }

    @Override
    public void onRefresh() {
        // Also reached by pull-to-refresh, city change, tag setup and a return from the details
        // screen; each call reloads from page 1.
        page = 1;

        Map<String, String> map = new HashMap<>();
        map.put("city_id", city_id);
        map.put("statues", curStatus + "");
        map.put("page", page + "");
        map.put("page_size", 10 + "");
        HttpsPresenter mPresenter = new HttpsPresenter(User_EmbraceAgedProjectListActivity.this, User_EmbraceAgedProjectListActivity.this);
        // The reply is handled in the "oldageProjectList" branch of showResult, which also stops
        // the refresh spinner.
        mPresenter.request(map, "?s=api/jjproject/oldageProjectList", false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code 1 used when opening the details screen; any other result leaves
        // the list as it is.
        if (resultCode == RESULT_OK && requestCode == 1) {
            onRefresh();
        }
    }
}
