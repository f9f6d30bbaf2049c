/*
 * Binds the rows of a home page list that has several row types: the constructor maps each item
 * type from 1 to 12 to a layout, and convert fills the layout that matches the row's type from one
 * HomePageModel. Types 3, 4, 5, 10 and 11 bind nothing. The other types set titles, icons and
 * counters, and attach click handlers. Most handlers pass an href to UrlParse.getJumpClass and
 * open the returned activity with push animations through Common.openActivity. Type 2 places a
 * HomePageAdapter_Item2 grid inside the row. One special href in that grid opens an
 * InviteFriendDialog, and the dialog's result goes to the listener stored by
 * setOnInviteFriendClick.
 */
package com.dratato.zhiqinjiujiu.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.dialog.InviteFriendDialog;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel_Items;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_ServiceListActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Worker_EvaluationListActivity;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.dratato.zhiqinjiujiu.widget.MyRatingBar;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

public class HomePageAdapter extends BaseMultiItemQuickAdapter<HomePageModel, BaseViewHolder> {
    /**
     * Listener that receives the invite text from the type-2 dialog. It stays null until
     * setOnInviteFriendClick is called and is read only when the dialog fires, so it can be
     * registered at any time before a user confirms the dialog.
     */
    private OnInviteFriendClick mOnInviteFriendClick;
    /**
     * Takes a raw List, which must hold HomePageModel rows. Each addItemType pairs a row type with
     * the layout inflated for it, and convert switches on the same numbers, so a new type needs
     * both a mapping here and a case there.
     */
    public HomePageAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_1);
        addItemType(2, R.layout.item_2);
        addItemType(3, R.layout.item_3);
        // Types 3 and 4 share the item_3 layout, and convert leaves both unbound.
        addItemType(4, R.layout.item_3);
        addItemType(5, R.layout.item_5);
        addItemType(6, R.layout.item_6);
        addItemType(7, R.layout.item_7);
        addItemType(8, R.layout.item_8);
        addItemType(9, R.layout.item_9);
        addItemType(10, R.layout.item_10);
        addItemType(11, R.layout.item_11);
        addItemType(12, R.layout.item_12);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageModel bean) {
        // The view type is the item type that the constructor registered, so each case below
        // matches exactly one layout.
        switch (helper.getItemViewType()){
            // Account summary row: items 0, 1 and 2 fill three blocks, each with a number, title,
            // detail button and href. The size checks are nested, so a list of two items fills the
            // first two blocks and leaves the third block as it was inflated or last bound.
            case 12:
                helper.setText(R.id.mTitle, bean.getTitle());
                if (!Common.empty(bean.getItems())){
                    helper.setText(R.id.mMoney_CapitalAccount, bean.getItems().get(0).getNum());
                    helper.setText(R.id.mTitle_CapitalAccount, bean.getItems().get(0).getTitle());
                    helper.setText(R.id.btn_Detail_CapitalAccount, bean.getItems().get(0).getSub());
                    // The handler reads bean.getItems() when the click happens, not when the row
                    // is bound, so it sees the list as it is at click time.
                    helper.getView(R.id.btn_Detail_CapitalAccount).setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            try {
                                // The jump class is looked up twice, once for the test and once
                                // for the call. An empty result means no activity opens. A
                                // ClassNotFoundException is printed and swallowed, so a click on
                                // an href with no matching activity does nothing visible.
                                if (!Common.empty(UrlParse.getJumpClass(bean.getItems().get(0).getHref()))){
                                    // Passes the resolved class, the full href, 0, the enter and
                                    // exit animations and an empty string. The same argument
                                    // pattern is repeated in every href-driven handler in this
                                    // file.
                                    Common.openActivity(mContext,UrlParse.getJumpClass(bean.getItems().get(0).getHref()),bean.getItems().get(0).getHref(),
                                            0, R.anim.push_right_in, R.anim.push_left_out,"");
                                }
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // The second block is filled only when there are at least two items, which
                    // keeps get(1) inside the list.
                    if (bean.getItems().size() > 1){
                        helper.setText(R.id.mMoney_ZhiQinAccount, bean.getItems().get(1).getNum());
                        helper.setText(R.id.mTitle_ZhiQinAccount, bean.getItems().get(1).getTitle());
                        helper.setText(R.id.btn_Detail_ZhiQinAccount, bean.getItems().get(1).getSub());
                        helper.getView(R.id.btn_Detail_ZhiQinAccount).setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                try {
                                    if (!Common.empty(UrlParse.getJumpClass(bean.getItems().get(1).getHref()))){
                                        Common.openActivity(mContext,UrlParse.getJumpClass(bean.getItems().get(1).getHref()),bean.getItems().get(1).getHref(),
                                                0, R.anim.push_right_in, R.anim.push_left_out,"");
                                    }
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // The third block requires at least three items, and its check sits inside
                        // the two-item check.
                        if (bean.getItems().size() > 2){
                            helper.setText(R.id.mMoney_Ensure, bean.getItems().get(2).getNum());
                            helper.setText(R.id.mTitle_Ensure, bean.getItems().get(2).getTitle());
                            helper.setText(R.id.btn_EnsureMoney, bean.getItems().get(2).getSub());
                            helper.getView(R.id.btn_EnsureMoney).setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    try {
                                        if (!Common.empty(UrlParse.getJumpClass(bean.getItems().get(2).getHref()))){
                                            Common.openActivity(mContext,UrlParse.getJumpClass(bean.getItems().get(2).getHref()),bean.getItems().get(2).getHref(),
                                                    0, R.anim.push_right_in, R.anim.push_left_out,"");
                                        }
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }


                }
                break;
            // Types 11 and 10 show their layouts exactly as inflated, with no data bound.
            case 11:
                break;
            case 10:
                break;
            case 9:
                // The profile block runs only when sw_info is not empty. When it is empty, the
                // name, avatar, score and edit button keep whatever they showed before.
                if (!Common.empty(bean.getSw_info())){
                    helper.setText(R.id.mName,bean.getSw_info().getName());
                    FrescoUtil.display(helper.getView(R.id.mImage),bean.getSw_info().getUser_img(),true);
                    // Concatenating with an empty string turns the numeric star value into text
                    // for setText.
                    helper.setText(R.id.mScore_Top,bean.getSw_info().getStar() + "");
                    helper.setText(R.id.btn_EditInfo,bean.getSw_info().getR_item().getTitle());
                    // The deposit amount comes from the global app config, not from this bean.
                    // When the config value is empty the label falls back to the same prefix
                    // followed by 0.
                    if (!Common.empty(AppConfigManager.getInitedAppConfig().getDeposit_account_money())){
                        helper.setText(R.id.mEnsureMoney,"保证金：" + AppConfigManager.getInitedAppConfig().getDeposit_account_money());
                    }else{
                        helper.setText(R.id.mEnsureMoney,"保证金：0");
                    }
                    // The edit button opens the href carried in sw_info's r_item, which is
                    // separate from the row-level r_item used by the header button below.
                    helper.getView(R.id.btn_EditInfo).setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            try {
                                if (!Common.empty(UrlParse.getJumpClass(bean.getSw_info().getR_item().getHref()))){
                                    Common.openActivity(mContext,UrlParse.getJumpClass(bean.getSw_info().getR_item().getHref()),bean.getSw_info().getR_item().getHref(),
                                            0, R.anim.push_right_in, R.anim.push_left_out,"");
                                }
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                // The header steps that follow are repeated in types 9, 8, 7 and 6. They set the
                // title, hide the icon when no icon URL is given, and hide the subtitle button
                // when there is no r_item.
                helper.setText(R.id.mTitle, bean.getTitle());
                if (Common.empty(bean.getIcon())){
                    helper.getView(R.id.mIcon).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.mIcon).setVisibility(View.VISIBLE);
                    FrescoUtil.display(helper.getView(R.id.mIcon),bean.getIcon(),true);
                }
                if (Common.empty(bean.getR_item())){
                    helper.getView(R.id.btn_subtitle).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.btn_subtitle).setVisibility(View.VISIBLE);
                    helper.setText(R.id.btn_subtitle,bean.getR_item().getTitle());
                }
                // The listener is attached even when the button is hidden. A hidden button cannot
                // be tapped, so the r_item lookup only runs for rows that have one.
                helper.getView(R.id.btn_subtitle).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        try {
                            if (!Common.empty(UrlParse.getJumpClass(bean.getR_item().getHref()))){
                                Common.openActivity(mContext,UrlParse.getJumpClass(bean.getR_item().getHref()),bean.getR_item().getHref(),
                                        0, R.anim.push_right_in, R.anim.push_left_out,"");
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Three counter cells read items 0, 1 and 2, each guarded by the size check around
                // it. Each whole cell layout is clickable and opens its item's href.
                if (!Common.empty(bean.getItems())){
                    helper.setText(R.id.mNum_Completed,bean.getItems().get(0).getNum());
                    helper.setText(R.id.mTitle_Completed,bean.getItems().get(0).getTitle());
                    helper.getView(R.id.mLayout_Complete).setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            try {
                                if (!Common.empty(UrlParse.getJumpClass(bean.getItems().get(0).getHref()))){
                                    Common.openActivity(mContext,UrlParse.getJumpClass(bean.getItems().get(0).getHref()),bean.getItems().get(0).getHref(),
                                            0, R.anim.push_right_in, R.anim.push_left_out,"");
                                }
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // The current-month cell needs a second item.
                    if (bean.getItems().size() > 1){
                        helper.setText(R.id.mNum_Completed_CurMonth,bean.getItems().get(1).getNum());
                        helper.setText(R.id.mTitle_Completed_CurMonth,bean.getItems().get(1).getTitle());
                        helper.getView(R.id.mLayout_Completed_CurMonth).setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                try {
                                    if (!Common.empty(UrlParse.getJumpClass(bean.getItems().get(1).getHref()))){
                                        Common.openActivity(mContext,UrlParse.getJumpClass(bean.getItems().get(1).getHref()),bean.getItems().get(1).getHref(),
                                                0, R.anim.push_right_in, R.anim.push_left_out,"");
                                    }
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        // The third counter cell needs a third item.
                        if (bean.getItems().size() > 2){
                            helper.setText(R.id.mNum_Now,bean.getItems().get(2).getNum());
                            helper.setText(R.id.mTitle_Now,bean.getItems().get(2).getTitle());
                            helper.getView(R.id.mLayout_Now).setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    try {
                                        if (!Common.empty(UrlParse.getJumpClass(bean.getItems().get(2).getHref()))){
                                            Common.openActivity(mContext,UrlParse.getJumpClass(bean.getItems().get(2).getHref()),bean.getItems().get(2).getHref(),
                                                    0, R.anim.push_right_in, R.anim.push_left_out,"");
                                        }
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            // In type 8 the subtitle button always opens User_ServiceListActivity and ignores
            // r_item's href. Its tags come from items and are laid out in a TagFlowLayout.
            case 8:
                helper.setText(R.id.mTitle, bean.getTitle());
                if (Common.empty(bean.getIcon())){
                    helper.getView(R.id.mIcon).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.mIcon).setVisibility(View.VISIBLE);
                    FrescoUtil.display(helper.getView(R.id.mIcon),bean.getIcon(),true);
                }
                if (Common.empty(bean.getR_item())){
                    helper.getView(R.id.btn_subtitle).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.btn_subtitle).setVisibility(View.VISIBLE);
                    helper.setText(R.id.btn_subtitle,bean.getR_item().getTitle());
                }
                helper.getView(R.id.btn_subtitle).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Common.openActivity(mContext, User_ServiceListActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    }
                });

                TagFlowLayout mFlowLayout = helper.getView(R.id.mFlowLayout);
                // Clears the tag views left from the holder's previous row. When items is empty no
                // new adapter is set.
                mFlowLayout.removeAllViews();
                if (!Common.empty(bean.getItems())){
                    // A new TagAdapter is built on every bind, one tag per item. getView builds
                    // one button per position.
                    mFlowLayout.setAdapter(new TagAdapter<HomePageModel_Items>(bean.getItems()) {
                        @Override
                        public View getView(FlowLayout parent, int position, HomePageModel_Items model) {
                            // The view is inflated with attachToRoot false because the flow layout
                            // adds the returned view itself.
                            View view = LayoutInflater.from(mContext).inflate(
                                    R.layout.include_orderstatus_button, mFlowLayout, false);
                            TextView mStatusButton = (TextView) view.findViewById(R.id.mStatusButton);
                            mStatusButton.setText(bean.getItems().get(position).getTitle());
                            // The item's t_color is prefixed with # before parsing, so the data
                            // holds hex digits without the hash. For example, ff6600 becomes
                            // #ff6600 as the text colour.
                            mStatusButton.setTextColor(Color.parseColor("#" + bean.getItems().get(position).getT_color()));
                            // The tag outline is drawn in code so each tag can take its own
                            // b_color. The stroke width comes from R.dimen.dp_1, the corner radius
                            // from R.dimen.dp_15_5, and the transparent fill leaves only the
                            // outline coloured.
                            GradientDrawable drawable = new GradientDrawable();
                            drawable.setShape(GradientDrawable.RECTANGLE);
                            drawable.setGradientType(GradientDrawable.RECTANGLE);
                            //为 GradientDrawable 设置边框的宽度和颜色
                            drawable.setStroke(mContext.getResources().getDimensionPixelSize(R.dimen.dp_1), Color.parseColor("#" + bean.getItems().get(position).getB_color()));
                            drawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.dp_15_5));
                            drawable.setColor(Color.TRANSPARENT);
                            mStatusButton.setBackground(drawable);

                            // position is captured from getView, so each tag opens the href of its
                            // own item.
                            mStatusButton.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    try {
                                        if (!Common.empty(UrlParse.getJumpClass(bean.getItems().get(position).getHref()))){
                                            Common.openActivity(mContext,UrlParse.getJumpClass(bean.getItems().get(position).getHref()),bean.getItems().get(position).getHref(),
                                                    0, R.anim.push_right_in, R.anim.push_left_out,"");
                                        }
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            return view;
                        }

                    });
                }
                break;
            // Rating row. The subtitle button always opens Worker_EvaluationListActivity.
            case 7:
                helper.setText(R.id.mTitle, bean.getTitle());
                if (Common.empty(bean.getIcon())){
                    helper.getView(R.id.mIcon).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.mIcon).setVisibility(View.VISIBLE);
                    FrescoUtil.display(helper.getView(R.id.mIcon),bean.getIcon(),true);
                }
                if (Common.empty(bean.getR_item())){
                    helper.getView(R.id.btn_subtitle).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.btn_subtitle).setVisibility(View.VISIBLE);
                    helper.setText(R.id.btn_subtitle,bean.getR_item().getTitle());
                }
                helper.getView(R.id.btn_subtitle).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Common.openActivity(mContext, Worker_EvaluationListActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    }
                });
                if (!Common.empty(bean.getItems_info())){
                    // The rating bar is capped at 5 stars, but the score text shows the raw value.
                    // A score of 7 draws 5 stars and shows the text 7.
                    if (bean.getItems_info().getScore() > 5) {
                        ((MyRatingBar)helper.getView(R.id.mRatingBar)).setStar(5);
                    }else {
                        ((MyRatingBar)helper.getView(R.id.mRatingBar)).setStar(bean.getItems_info().getScore());
                    }
                    helper.setText(R.id.mScore,bean.getItems_info().getScore() + "");
                    if (!Common.empty(bean.getItems_info().getSub_item())) {
                        // sub_item holds a JSON array of strings that fastjson parses. Element 0
                        // goes to mRate_Good and element 1, when present, goes to mRate_Evaluate.
                        List<String> mSubItem = JSON.parseArray(bean.getItems_info().getSub_item(), String.class);
                        if (!Common.empty(mSubItem)) {
                            helper.setText(R.id.mRate_Good, mSubItem.get(0));
                        }
                        if (mSubItem.size() > 1) {
                            helper.setText(R.id.mRate_Evaluate, mSubItem.get(1));
                        }
                    }
                }
                // b_item is a list of strings: element 0 fills mNeedNum and element 1, when
                // present, fills mNextDegree.
                if (!Common.empty(bean.getB_item())){
                    helper.setText(R.id.mNeedNum,bean.getB_item().get(0));
                    if(bean.getB_item().size() > 1){
                        helper.setText(R.id.mNextDegree,bean.getB_item().get(1));
                    }
                }
                break;
            // Income row. Each item's title is the large value and its sub is the caption under
            // it.
            case 6:
                helper.setText(R.id.mTitle, bean.getTitle());
                if (Common.empty(bean.getIcon())){
                    helper.getView(R.id.mIcon).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.mIcon).setVisibility(View.VISIBLE);
                    FrescoUtil.display(helper.getView(R.id.mIcon),bean.getIcon(),true);
                }
                if (Common.empty(bean.getR_item())){
                    helper.getView(R.id.btn_subtitle).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.btn_subtitle).setVisibility(View.VISIBLE);
                    helper.setText(R.id.btn_subtitle,bean.getR_item().getTitle());
                }
                helper.getView(R.id.btn_subtitle).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        try {
                            if (!Common.empty(UrlParse.getJumpClass(bean.getR_item().getHref()))){
                                Common.openActivity(mContext,UrlParse.getJumpClass(bean.getR_item().getHref()),bean.getR_item().getHref(),
                                        0, R.anim.push_right_in, R.anim.push_left_out,"");
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                if (!Common.empty(bean.getItems())){
                    // With three or more items the work-time block is shown and items 0, 1 and 2
                    // map to all time, all income and expected income.
                    if (bean.getItems().size() > 2){
                        helper.getView(R.id.mLayout_WorkTime).setVisibility(View.VISIBLE);
                        helper.setText(R.id.mAllTime,bean.getItems().get(0).getTitle());
                        helper.setText(R.id.mTitle_AllTime,bean.getItems().get(0).getSub());
                        helper.setText(R.id.mAllIncome,bean.getItems().get(1).getTitle());
                        helper.setText(R.id.mTitle_AllIncome,bean.getItems().get(1).getSub());
                        helper.setText(R.id.mExpectIncome,bean.getItems().get(2).getTitle());
                        helper.setText(R.id.mTitle_ExpectIncome,bean.getItems().get(2).getSub());
                    }else{
                        // With fewer than three items the work-time block is hidden and the
                        // mapping shifts: item 0 goes to all income and item 1, if present, goes
                        // to expected income. For example, two items fill income from item 0 and
                        // expected income from item 1.
                        helper.getView(R.id.mLayout_WorkTime).setVisibility(View.GONE);
                        helper.setText(R.id.mAllIncome,bean.getItems().get(0).getTitle());
                        helper.setText(R.id.mTitle_AllIncome,bean.getItems().get(0).getSub());
                        if (bean.getItems().size() > 1){
                            helper.setText(R.id.mExpectIncome,bean.getItems().get(1).getTitle());
                            helper.setText(R.id.mTitle_ExpectIncome,bean.getItems().get(1).getSub());
                        }else{
                            // The expected-income cells are blanked, not skipped, so a recycled
                            // holder does not keep the previous row's values.
                            helper.setText(R.id.mExpectIncome,"");
                            helper.setText(R.id.mTitle_ExpectIncome,"");
                        }
                    }

                }
                break;
            case 5:
                break;
            case 4:
            case 3:
                break;
            case 2:
                // Grid row. A two-column GridLayoutManager, an item animator and a
                // HomePageAdapter_Item2 over bean's items are created on every bind.
                helper.setText(R.id.mTitle, bean.getTitle());
                if (Common.empty(bean.getIcon())){
                    helper.getView(R.id.mIcon).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.mIcon).setVisibility(View.VISIBLE);
                    FrescoUtil.display(helper.getView(R.id.mIcon),bean.getIcon(),true);
                }
                RecyclerView mRecyclerView=helper.getView(R.id.mRecyclerView);
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                HomePageAdapter_Item2 mItemAdapter = new HomePageAdapter_Item2(bean.getItems());
                mRecyclerView.setAdapter(mItemAdapter);
                // Reacts to child-view clicks reported by the inner adapter. position indexes
                // bean.getItems(), the same list given to the inner adapter.
                mItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            // A resolvable activity is opened first. Only when the lookup returns
                            // empty does the code below check for an in-page function href.
                            if (!Common.empty(UrlParse.getJumpClass(bean.getItems().get(position).getHref()))){
                                Common.openActivity(mContext,UrlParse.getJumpClass(bean.getItems().get(position).getHref()),bean.getItems().get(position).getHref(),
                                        0, R.anim.push_right_in, R.anim.push_left_out,"");
                            }else{
                                if (bean.getItems().get(position).getHref().contains("?")){
                                    String target = bean.getItems().get(position).getHref().substring(0,bean.getItems().get(position).getHref().indexOf("?"));
                                    if (target.contains("apphref://") && target.split("//").length > 1){
                                        if (target.split("//")[1].equals("functionCurrentPage")){
                                            // Parameters are parsed from the URL-decoded full
                                            // href. Only params_funcName equal to addfriendApply
                                            // is handled, and any other function name does
                                            // nothing.
                                            Map<String, String> params = UrlParse.getUrlParams(URLDecoder.decode(bean.getItems().get(position).getHref()));
                                            if (params.containsKey("params_funcName")){
                                                if (params.get("params_funcName").equals("addfriendApply")){
                                                    // A new dialog is created for each click, given a
                                                    // green confirm background, and its result is passed
                                                    // on to this adapter's listener.
                                                    InviteFriendDialog inviteFriendDialog = new InviteFriendDialog(mContext);
                                                    inviteFriendDialog.setBackgroundColor(R.drawable.bg_button_green_confirm_servicetip);
                                                    inviteFriendDialog.setOnInviteFriendClick(new InviteFriendDialog.OnInviteFriendClick() {
                                                        @Override
                                                        public void onInviteFriendClick(String inviteInfo) {
                                                            // When no listener has been registered, the invite
                                                            // text from the dialog is dropped.
                                                            if (mOnInviteFriendClick != null){
                                                                mOnInviteFriendClick.onInviteFriendClick(inviteInfo);
                                                            }
                                                        }
                                                    });
                                                    inviteFriendDialog.show();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case 1:
                // Feedback row. The image is shown only when an icon URL is present, and the whole
                // mLayout_MyFeedback area opens the bean's own href.
                if (!Common.empty(bean.getIcon())){
                    helper.getView(R.id.mImage).setVisibility(View.VISIBLE);
                    FrescoUtil.display(helper.getView(R.id.mImage),bean.getIcon(),true);
                }else{
                    helper.getView(R.id.mImage).setVisibility(View.GONE);
                }
                helper.setText(R.id.mTitle, bean.getTitle());
                helper.getView(R.id.mLayout_MyFeedback).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        try {
                            if (!Common.empty(UrlParse.getJumpClass(bean.getHref()))){
                                Common.openActivity(mContext,UrlParse.getJumpClass(bean.getHref()),bean.getHref(),
                                        0, R.anim.push_right_in, R.anim.push_left_out,"");
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The optional sub text appears in btn_subtitle, which is hidden when the text is
                // empty so no stale label remains.
                if (!Common.empty(bean.getSub())){
                    helper.getView(R.id.btn_subtitle).setVisibility(View.VISIBLE);
                    helper.setText(R.id.btn_subtitle, bean.getSub());
                }else{
                    helper.getView(R.id.btn_subtitle).setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Callback for the text entered in the invite dialog, which type-2 rows raise through the
     * addfriendApply href.
     */
    public interface OnInviteFriendClick{
        void onInviteFriendClick(String inviteInfo);
    }

    /**
     * Replaces any earlier listener. Passing null stops dialog results from being forwarded.
     */
    public void setOnInviteFriendClick(OnInviteFriendClick inviteFriendClick){
        this.mOnInviteFriendClick = inviteFriendClick;
    }
}
