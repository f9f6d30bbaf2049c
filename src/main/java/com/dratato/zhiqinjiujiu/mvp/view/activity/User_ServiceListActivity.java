/*
 * Shows a two-level service picker: categories on the left, the chosen category's services in a
 * two-column grid on the right, and a panel listing the selected services with their quantities.
 * initBundleData picks type_id and an optional category_id from the intent, init wires the three
 * lists and requests the service list, and showResult fills the categories, restores any saved
 * selection for this type_id and checks a category. Every change to the selection goes through
 * notifyNum, which saves the selection as JSON under the preference key "select_service_list" (one
 * entry per type_id) and recomputes per-category counts, total count and price. onResume reacts to
 * preference flags set elsewhere to clear or reload that selection.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.user.User_ServiceListAdapter;
import com.dratato.zhiqinjiujiu.adapter.user.User_ServiceListAdapter_Left;
import com.dratato.zhiqinjiujiu.adapter.user.User_ServiceListAdapter_Right;
import com.dratato.zhiqinjiujiu.base.HeadActivity_User;
import com.dratato.zhiqinjiujiu.dialog.User_AddToShoppingCarDialog;
import com.dratato.zhiqinjiujiu.mvp.model.user.SaveServiceListModel;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_ServiceListModel_Item;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.AnimManager;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.SPUtil;
import com.dratato.zhiqinjiujiu.utils.TestImageUrls;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.dratato.zhiqinjiujiu.widget.GridItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：服务分类
 */
public class User_ServiceListActivity extends HeadActivity_User implements IBaseView {
    @BindView(R.id.mRecyclerView_Left)
    RecyclerView mRecyclerViewLeft;
    @BindView(R.id.mRecyclerView_Right)
    RecyclerView mRecyclerViewRight;
    /**
     * Full-area touch target behind the selected-services panel; its listener hides mLayout_Dialog
     * and consumes every touch.
     */
    @BindView(R.id.mTouchView)
    View mTouchView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Panel holding mRecyclerView; it is opened from the shopping car button only when something
     * is selected, and closed by mTouchView, Clear or a refresh flag.
     */
    @BindView(R.id.mLayout_Dialog)
    RelativeLayout mLayout_Dialog;
    @BindView(R.id.mLayout_Bottom)
    RelativeLayout mLayoutBottom;
    @BindView(R.id.mLayout_ShoppingCar)
    RelativeLayout mLayoutShoppingCar;
    /**
     * Total quantity across all categories; hidden when the total is 0.
     */
    @BindView(R.id.mNum)
    TextView mNum;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.btn_CommitDemand)
    TextView btnCommitDemand;
    //左侧大类
    List<User_ServiceListModel> mList_Left = new ArrayList<>();
    /**
     * mList_Left is replaced whole on each service-list response; each entry's check flag marks
     * the shown category and its num holds that category's selected quantity.
     */
    private User_ServiceListAdapter_Left mAdapter_Left;

    //右侧具体服务
    List<User_ServiceListModel_Item> mList_Right = new ArrayList<>();
    /**
     * mList_Right holds the service_list of the checked category; positions passed by the right
     * adapter's callbacks index into it.
     */
    private User_ServiceListAdapter_Right mAdapter_Right;

    //暂存列表
    private List<SaveServiceListModel> mSaveList = new ArrayList<>();

    //已选服务
    List<User_ServiceListModel_Item> mSelectList = new ArrayList<>();
    /**
     * mSelectList has one entry per goods_id with num as quantity; when a service is first added,
     * the mList_Right object itself is stored, so setting its num also changes that item in the
     * grid.
     */
    private User_ServiceListAdapter mAdapter;

    /**
     * Sent with the service-list request and used as the key that separates saved selections;
     * stays "" when the intent gives none.
     */
    private String type_id = "";
    /**
     * Category to check when data arrives; updated by each left-side click so the last choice is
     * kept.
     */
    private String category_id = "";
    /**
     * Restoring from preferences appends to mSelectList without clearing it, so this flag limits
     * the restore to the first response.
     */
    private boolean isInitData = true;

    //动画进行中时屏蔽左侧大类点击
    private boolean isStartAnimation = false;

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_servicelist;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("服务分类");
        if (!Common.empty(getIntent().getStringExtra("map")))
        {
            Map<String, String> map = UrlParse.getUrlParams(getIntent().getStringExtra("map"));
            if (map.containsKey("params_typeid")) {
                type_id = map.get("params_typeid");
            }
            if (map.containsKey("params_cateid")) {
                category_id = map.get("params_cateid");
            }
            if (map.containsKey("p_title")) {
                mActionBar.setTitle(map.get("p_title"));
            }
        } else {
            if (!Common.empty(getIntent().getStringExtra("type_id"))) {
                type_id = getIntent().getStringExtra("type_id");
            }
        }
    }

    @Override
    protected void init() {
        setActionBarColor_White();

        //左侧的大类
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(false);
        mRecyclerViewLeft.setLayoutManager(layoutManager);
        mRecyclerViewLeft.setItemAnimator(new DefaultItemAnimator());
        mAdapter_Left = new User_ServiceListAdapter_Left(mList_Left);
        mRecyclerViewLeft.setAdapter(mAdapter_Left);
        mAdapter_Left.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are ignored while an add animation runs, because the animation's end
                // callback looks up mList_Right by the position captured at the tap and a category
                // switch would change what that position points to.
                if (!isStartAnimation) {
                    category_id = mList_Left.get(position).getCategory_id();
                    int size = mList_Left.size();
                    for (int i = 0; i < size; i++) {
                        if (i == position) {
                            mList_Left.get(i).setCheck(true);
                            mList_Right.clear();
                            // Each service of the chosen category is stamped with the screen's
                            // type_id before being shown, so items later copied into the selection
                            // carry it.
                            for (User_ServiceListModel_Item item : mList_Left.get(i).getService_list()) {
                                item.setType_id(type_id);
                            }
                            mList_Right.addAll(mList_Left.get(i).getService_list());
                        } else {
                            mList_Left.get(i).setCheck(false);
                        }
                    }
                    mAdapter_Left.notifyDataSetChanged();
                    mAdapter_Right.notifyDataSetChanged();
                }
            }
        });
        // The request sends type_id and the station id from appConfigPB; the reply comes back
        // through showResult with this same url string.
        Map<String, String> map = new HashMap<>();
        map.put("type_id", type_id);
        map.put("s_id", appConfigPB.getStation_id());
        new HttpsPresenter(this, this).request(map, "?s=api/service/serviceList");


        //右侧具体的服务
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 2);
        layoutManager2.setStackFromEnd(false);
        mRecyclerViewRight.setLayoutManager(layoutManager2);
        GridItemDecoration build = new GridItemDecoration.Builder(mContext)
                .setColorResource(R.color.background)
                .setHorizontalSpan(R.dimen.dp_7_5)
                .setVerticalSpan(R.dimen.dp_7_5)
                .setShowLastLine(true)
                .build();
        //添加分割线
        if (mRecyclerViewRight.getItemDecorationCount() == 0) {
            mRecyclerViewRight.addItemDecoration(build);
        }
        mRecyclerViewRight.setItemAnimator(new DefaultItemAnimator());
        mAdapter_Right = new User_ServiceListAdapter_Right(mList_Right);
        mRecyclerViewRight.setAdapter(mAdapter_Right);

        //右侧服务单个点击
        mAdapter_Right.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a service card opens the add-to-cart dialog for that item; its confirm
                // callback only dismisses it, and the selection list is not touched here.
                User_AddToShoppingCarDialog addToShoppingCarDialog = new User_AddToShoppingCarDialog(User_ServiceListActivity.this, mList_Right.get(position));
                addToShoppingCarDialog.setOnConfirmClick(new User_AddToShoppingCarDialog.OnConfirmClick() {
                    @Override
                    public void onConfirmClick(View view) {
                        addToShoppingCarDialog.dismiss();
                    }
                });
                addToShoppingCarDialog.show();
            }
        });

        //加入购物车点击
        mAdapter_Right.setOnAddToShoppingCarClick(new User_ServiceListAdapter_Right.OnAddToShoppingCarClick() {
            @Override
            public void onAddToShoppingCarClick(View view, int postion) {
                // Only services with can_buy equal to 1 can be added; any other value shows a
                // toast naming the service.
                if (mList_Right.get(postion).getCan_buy() == 1) {
                    // The left list is locked until the animation ends so the category cannot
                    // change under the pending position.
                    mRecyclerViewLeft.setClickable(false);
                    isStartAnimation = true;
                    // Flies an image from the tapped button to the shopping car icon.
                    AnimManager animManager = new AnimManager.Builder()
                            .with(User_ServiceListActivity.this)
                            .startView(view)
                            .endView(mLayoutShoppingCar)
                            .imageUrl(TestImageUrls.getOneImageUrl())
                            .build();
                    animManager.startAnim();
                    // The selection is updated only in setAnimEnd, so a tap counts once its
                    // animation finishes.
                    animManager.setOnAnimListener(new AnimManager.AnimListener() {
                        @Override
                        public void setAnimBegin(AnimManager AnimManager) {

                        }

                        @Override
                        public void setAnimEnd(AnimManager animManager) {

                            //判断是否已经在列表中了
                            boolean isSelect = false;
                            // Matches on goods_id. An existing entry gets num + 1, otherwise the
                            // item is added with num 1. Example: tapping the same service twice
                            // leaves one entry with num 2.
                            int size = mSelectList.size();
                            for (int i = 0; i < size; i++) {
                                if (mSelectList.get(i).getGoods_id().equals(mList_Right.get(postion).getGoods_id())) {
                                    mSelectList.get(i).setNum(mSelectList.get(i).getNum() + 1);
                                    isSelect = true;
                                    break;
                                }
                            }

                            if (!isSelect) {
                                mList_Right.get(postion).setNum(1);
                                mSelectList.add(mList_Right.get(postion));
                            }

                            // notifyNum saves the new selection and refreshes the badge, the price
                            // and the per-category counts.
                            mAdapter.notifyDataSetChanged();
                            notifyNum();

                            // Unlocks category switching, which init's click listener checks
                            // through isStartAnimation.
                            isStartAnimation = false;
                            mRecyclerViewLeft.setClickable(true);
                        }
                    });
                } else {
                    ToastUtil.showShort("您还没有开通" + mList_Right.get(postion).getService_name() + "服务，暂时不能选择，如有疑问可联系客服");
                }
            }
        });


        //已选服务列表
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(layoutManager3);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new User_ServiceListAdapter(mSelectList);
        mRecyclerView.setAdapter(mAdapter);

        mTouchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mLayout_Dialog.getVisibility() == View.VISIBLE) {
                    mLayout_Dialog.setVisibility(View.GONE);
                }
                return true;
            }
        });

        //已选服务点击(加数量)
        mAdapter.setOnAddServiceClick(new User_ServiceListAdapter.OnAddServiceClick() {
            // The adapter supplies the new quantity. It is stored on the entry, then totals and
            // the saved copy are refreshed.
            @Override
            public void onAddServiceClick(View view, int postion, int num) {
                mSelectList.get(postion).setNum(num);
                mAdapter.notifyDataSetChanged();
                notifyNum();
            }
        });

        //减数量
        mAdapter.setOnReduceServiceClick(new User_ServiceListAdapter.OnReduceServiceClick() {
            @Override
            public void onReduceServiceClick(View view, int postion, int num) {
                // A quantity of 0 removes the entry. Example: reducing an item at num 1 drops it
                // from the panel and from the saved list.
                if (num == 0) {
                    mSelectList.remove(postion);
                } else {
                    mSelectList.get(postion).setNum(num);
                }
                mAdapter.notifyDataSetChanged();
                notifyNum();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SPUtil.getString("regresh_servicelist", "").equals("true")) {
            SPUtil.putString("regresh_servicelist", "false");
            if (mLayout_Dialog.getVisibility() == View.VISIBLE) {
                mLayout_Dialog.setVisibility(View.GONE);
            }
            mSelectList.clear();
            for (User_ServiceListModel item : mList_Left) {
                item.setNum(0);
            }
            mAdapter.notifyDataSetChanged();
            notifyNum();
        }

        if (SPUtil.getString("notify_servicelist", "").equals("true")) {
            SPUtil.putString("notify_servicelist", "false");
            // With nothing saved, the reload is skipped and the current selection and totals stay
            // as they are.
            if (Common.empty(SPUtil.getString("select_service_list", ""))) {
                return;
            }
            List<SaveServiceListModel> list = JSON.parseArray(SPUtil.getString("select_service_list", ""), SaveServiceListModel.class);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // Only the entry whose type_id equals this screen's is loaded. If none matches,
                // mSelectList keeps its current contents.
                if (list.get(i).getType_id().equals(type_id)) {
                    mSelectList.clear();
                    mSelectList.addAll(list.get(i).getService_list());
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }

            // Sums quantities per category by category_id. Example: x(A, num 2), y(A, num 1) and
            // z(B, num 3) give A = 3 and B = 3. setNum runs inside the inner loop, so with an
            // empty selection it never runs, and the listsize == 0 branch zeroes every category
            // instead.
            int size_left = mList_Left.size();
            for (int i = 0; i < size_left; i++) {
                //统计每个大类的已选数量
                int number = 0;
                int listsize = mSelectList.size();
                for (int j = 0; j < listsize; j++) {
                    if (mList_Left.get(i).getCategory_id().equals(mSelectList.get(j).getCategory_id())) {
                        number += mSelectList.get(j).getNum();
                    }
                    mList_Left.get(i).setNum(number);
                }
                if (listsize == 0) {
                    for (User_ServiceListModel item : mList_Left) {
                        item.setNum(0);
                    }
                }
            }
            mAdapter_Left.notifyDataSetChanged();

            // Total count is the sum of the category counts, so a selected item whose category_id
            // matches no category is left out of the badge but still priced below.
            int size_total = mList_Left.size();
            int num = 0;
            for (int i = 0; i < size_total; i++) {
                num += mList_Left.get(i).getNum();
            }
            int mListSize = mSelectList.size();
            // price is a string parsed with Float.parseFloat, which throws NumberFormatException
            // for non-numeric text. Example: 2 × "25.5" + 1 × "10" gives 61.0, shown as "¥61.0".
            float money = 0;
            for (int i = 0; i < mListSize; i++) {
                money += mSelectList.get(i).getNum() * Float.parseFloat(mSelectList.get(i).getPrice());
            }

            // With a selection, the badge shows and the commit button gets the white background;
            // with none, the badge hides and the button turns orange.
            if (num > 0) {
                mNum.setVisibility(View.VISIBLE);
                btnCommitDemand.setBackgroundResource(R.drawable.bg_button_commitdemand_white);
            } else {
                mNum.setVisibility(View.GONE);
                btnCommitDemand.setBackgroundResource(R.drawable.bg_button_commitdemand_orange);
            }
            mNum.setText(num + "");
            mMoney.setText("¥" + money);
        }
    }

    /**
     * Called after every change to mSelectList. It first writes the selection into the saved JSON,
     * replacing this type_id's entry or appending one and keeping entries for other type_ids, then
     * recomputes the per-category counts, the total quantity and the money shown at the bottom.
     */
    private void notifyNum() {
        //暂存提交数据
        if (Common.empty(SPUtil.getString("select_service_list", ""))) {
            SaveServiceListModel saveServiceListModel = new SaveServiceListModel();
            saveServiceListModel.setType_id(type_id);
            saveServiceListModel.setService_list(mSelectList);
            mSaveList.add(saveServiceListModel);
            SPUtil.putString("select_service_list", JSON.toJSONString(mSaveList));
        } else {
            boolean isSelect = false;
            // The saved list is reparsed from preferences, so entries written under other type_ids
            // since the last save are kept.
            mSaveList = JSON.parseArray(SPUtil.getString("select_service_list", ""), SaveServiceListModel.class);
            int size = mSaveList.size();
            for (int i = 0; i < size; i++) {
                if (mSaveList.get(i).getType_id().equals(type_id)) {
                    mSaveList.get(i).setService_list(mSelectList);
                    SPUtil.putString("select_service_list", JSON.toJSONString(mSaveList));
                    isSelect = true;
                    break;
                }
            }

            if (!isSelect) {
                SaveServiceListModel saveServiceListModel = new SaveServiceListModel();
                saveServiceListModel.setType_id(type_id);
                saveServiceListModel.setService_list(mSelectList);
                mSaveList.add(saveServiceListModel);
                SPUtil.putString("select_service_list", JSON.toJSONString(mSaveList));
            }
        }

        // Same counting as in onResume: each category's num becomes the sum of selected quantities
        // sharing its category_id, and an empty selection zeroes them all.
        int size_left = mList_Left.size();
        for (int i = 0; i < size_left; i++) {
            //统计每个大类的已选数量
            int number = 0;
            int listsize = mSelectList.size();
            for (int j = 0; j < listsize; j++) {
                if (mList_Left.get(i).getCategory_id().equals(mSelectList.get(j).getCategory_id())) {
                    number += mSelectList.get(j).getNum();
                }
                mList_Left.get(i).setNum(number);
            }
            if (listsize == 0) {
                for (User_ServiceListModel item : mList_Left) {
                    item.setNum(0);
                }
            }
        }
        mAdapter_Left.notifyDataSetChanged();

        int size_total = mList_Left.size();
        int num = 0;
        for (int i = 0; i < size_total; i++) {
            num += mList_Left.get(i).getNum();
        }
        int mListSize = mSelectList.size();
        float money = 0;
        for (int i = 0; i < mListSize; i++) {
            money += mSelectList.get(i).getNum() * Float.parseFloat(mSelectList.get(i).getPrice());
        }

        // Badge visibility and button background follow the total, as in onResume.
        if (num > 0) {
            mNum.setVisibility(View.VISIBLE);
            btnCommitDemand.setBackgroundResource(R.drawable.bg_button_commitdemand_white);
        } else {
            mNum.setVisibility(View.GONE);
            btnCommitDemand.setBackgroundResource(R.drawable.bg_button_commitdemand_orange);
        }
        mNum.setText(num + "");
        mMoney.setText("¥" + money);
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Only code "0" with non-empty data for the service list is handled. Anything else
        // leaves the lists unchanged.
        if (code.equals("0")) {
            if (url.equals("?s=api/service/serviceList")) {
                if (!Common.empty(data)) {
                    mList_Left.clear();
                    mList_Left.addAll(JSON.parseArray(data, User_ServiceListModel.class));

                    // On the first response only, the saved entry for this type_id is merged into
                    // mSelectList.
                    if (isInitData) {
                        isInitData = false;
                        //初始化数据
                        if (!Common.empty(SPUtil.getString("select_service_list", ""))) {
                            mSaveList = JSON.parseArray(SPUtil.getString("select_service_list", ""), SaveServiceListModel.class);
                            int size = mSaveList.size();
                            for (int i = 0; i < size; i++) {
                                if (mSaveList.get(i).getType_id().equals(type_id)) {
                                    // For each category, its services are loaded into mList_Right
                                    // just for matching, and each saved item whose goods_id is
                                    // among them is added. Saved items no longer offered are
                                    // dropped. The saved objects keep their stored num, and a
                                    // goods_id listed in two categories is added once per
                                    // category. mList_Right is emptied after each category and
                                    // refilled below.
                                    int ssize = mSaveList.get(i).getService_list().size();
                                    int lsize = mList_Left.size();
                                    for (int j = 0; j < lsize; j++) {
                                        mList_Right.clear();
                                        mList_Right.addAll(mList_Left.get(j).getService_list());
                                        int rsize = mList_Right.size();
                                        for (int k = 0; k < ssize; k++) {
                                            for (int l = 0; l < rsize; l++) {
                                                if (mSaveList.get(i).getService_list().get(k).getGoods_id().equals(mList_Right.get(l).getGoods_id())) {
                                                    mSelectList.add(mSaveList.get(i).getService_list().get(k));
                                                }
                                            }
                                        }
                                        mList_Right.clear();
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    // Writes the filtered selection back and fills in the counts
                                    // and money.
                                    notifyNum();
                                    break;
                                }
                            }
                        }
                    }

                    // Checks the category whose category_id matches and shows its services. If
                    // none matches, no category is checked and the right list keeps whatever it
                    // held.
                    if (!Common.empty(category_id)) {
                        //选中指定的大类
                        int size = mList_Left.size();
                        for (int i = 0; i < size; i++) {
                            if (mList_Left.get(i).getCategory_id().equals(category_id)) {
                                mList_Left.get(i).setCheck(true);
                                mList_Right.clear();
                                for (User_ServiceListModel_Item item : mList_Left.get(i).getService_list()) {
                                    item.setType_id(type_id);
                                }
                                mList_Right.addAll(mList_Left.get(i).getService_list());
                                mAdapter_Right.notifyDataSetChanged();
                            } else {
                                mList_Left.get(i).setCheck(false);
                            }
                        }
                    } else if (!mList_Left.isEmpty()) {
                        //初始化第一个分类
                        category_id = mList_Left.get(0).getCategory_id();
                        mList_Left.get(0).setCheck(true);
                        mList_Right.clear();
                        for (User_ServiceListModel_Item item : mList_Left.get(0).getService_list()) {
                            item.setType_id(type_id);
                        }
                        mList_Right.addAll(mList_Left.get(0).getService_list());
                    }

                    mAdapter_Left.notifyDataSetChanged();
                    mAdapter_Right.notifyDataSetChanged();
                }
            }
        }
    }

    @OnClick({R.id.mLayout_ShoppingCar, R.id.commonui_actionbar_left_container, R.id.btn_CommitDemand, R.id.btn_Clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayout_ShoppingCar:
                if (mSelectList.size() > 0) {
                    if (mLayout_Dialog.getVisibility() == View.GONE) {
                        mLayout_Dialog.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.showShort("请选择服务");
                }
                break;
            case R.id.commonui_actionbar_left_container:
                onBackPressed();
                break;
            case R.id.btn_CommitDemand:
                if (mSelectList.size() == 0) {
                    ToastUtil.showShort("请选择服务");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("type_id", type_id);
                // The cast holds because mSelectList is the ArrayList created with the field and
                // is only changed in place, never reassigned.
                bundle.putSerializable("list", (Serializable) mSelectList);
                Common.openActivity(User_ServiceListActivity.this, User_ServiceInventoryListActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btn_Clear:
                if (mLayout_Dialog.getVisibility() == View.VISIBLE) {
                    mLayout_Dialog.setVisibility(View.GONE);
                }

                mSelectList.clear();
                for (User_ServiceListModel item : mList_Left) {
                    item.setNum(0);
                }
                mAdapter.notifyDataSetChanged();
                // Saving right after clearing stores an empty service list for this type_id, so a
                // later restore finds nothing.
                notifyNum();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The right-side grid is emptied and its adapter notified before the screen is closed.
        mList_Right.clear();
        mAdapter_Right.notifyDataSetChanged();
        super.onBackPressed();
    }
}
