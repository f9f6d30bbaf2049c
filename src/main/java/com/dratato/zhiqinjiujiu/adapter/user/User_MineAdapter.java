/*
 * Binds a mixed list of HomePageModel rows for a user profile screen. The item type of each row
 * picks a layout in the constructor and a branch in convert, where text, images, nested lists and
 * click handlers are filled in. Most clicks pass an href to UrlParse.getJumpClass and, if it names
 * a class, open that Activity through Common.openActivity with the href as the argument. Unbind
 * and invite events are not handled here: they go to two listeners that the host sets. Every
 * branch resets visibility and listeners on each bind, because RecyclerView reuses row views
 * across positions.
 */
package com.dratato.zhiqinjiujiu.adapter.user;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.HomePageAdapter_Item2;
import com.dratato.zhiqinjiujiu.adapter.HomePageAdapter_Item3;
import com.dratato.zhiqinjiujiu.dialog.InviteFriendDialog;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel_Items;
import com.dratato.zhiqinjiujiu.mvp.view.activity.LinkAccountActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_LinkEmergencyContactActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_ServiceListActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Worker_EvaluationListActivity;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.dratato.zhiqinjiujiu.widget.MyRatingBar;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

public class User_MineAdapter extends BaseMultiItemQuickAdapter<HomePageModel, BaseViewHolder> {
    /**
     * Host callback for unbinding a linked account. It is read when the click happens, not when
     * the row is bound, so it may be set after the data is loaded; while it is null, the click is
     * dropped.
     */
    private OnUnBindAccountClick mOnUnBindAccountClick;

    /**
     * Receives the clicked view and the id of the matching entry in a type-3 row's item list.
     */
    public interface OnUnBindAccountClick {
        void onUnBindAccountClick(View v, String id);
    }

    /**
     * Host callback for the invite dialog. Like the unbind listener, it is read at click time and
     * skipped while null.
     */
    private OnInviteFriendClick mOnInviteFriendClick;

    /**
     * The content string comes from InviteFriendDialog and is passed through unchanged.
     */
    public interface OnInviteFriendClick {
        void onInviteFriendClick(String content);
    }

    /**
     * Setting a new listener replaces the old one and affects rows bound earlier too, since their
     * handlers read this field lazily.
     */
    public void setOnUnBindAccountClick(OnUnBindAccountClick onUnBindAccountClick) {
        mOnUnBindAccountClick = onUnBindAccountClick;
    }

    public void setOnInviteFriendClick(OnInviteFriendClick onInviteFriendClick) {
        mOnInviteFriendClick = onInviteFriendClick;
    }

    /**
     * Maps each item type number to a layout. Types 3 and 4 share item_3.
     * BaseMultiItemQuickAdapter takes the type from each HomePageModel and picks the layout
     * registered here before convert runs.
     */
    public User_MineAdapter(List<HomePageModel> data) {
        super(data);
        addItemType(1, R.layout.item_1_user);
        addItemType(2, R.layout.item_2);
        addItemType(3, R.layout.item_3);
        addItemType(4, R.layout.item_3);
        addItemType(5, R.layout.item_5);//紧急联系人
        addItemType(6, R.layout.item_6);
        addItemType(7, R.layout.item_7);
        addItemType(8, R.layout.item_8);
        addItemType(9, R.layout.item_9);
        addItemType(10, R.layout.item_10);
        addItemType(11, R.layout.item_11);
        addItemType(12, R.layout.item_12);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomePageModel bean) {
        // The view type equals the number passed to addItemType, so each case below matches one
        // registered layout.
        switch (helper.getItemViewType()) {
            case 1:
                // The image view is hidden when the icon is empty. Both branches set visibility,
                // so a reused view cannot keep a picture from another row.
                if (!Common.empty(bean.getIcon())) {
                    helper.getView(R.id.mImage).setVisibility(View.VISIBLE);
                    FrescoUtil.display(helper.getView(R.id.mImage), bean.getIcon(), true);
                } else {
                    helper.getView(R.id.mImage).setVisibility(View.GONE);
                }
                helper.setText(R.id.mTitle, bean.getTitle());
                // The whole feedback layout is the click target and uses the row's own href.
                // Re-registering the listener on each bind makes it capture the current bean
                // rather than a previous one.
                helper.getView(R.id.mLayout_MyFeedback).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        try {
                            // getJumpClass is called once for the check and again for the launch.
                            // If it yields nothing the click is ignored, and a
                            // ClassNotFoundException is only printed, so a bad href leaves the
                            // screen as it is.
                            if (!Common.empty(UrlParse.getJumpClass(bean.getHref())))
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getHref()), bean.getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The subtitle button shows sub when present and is hidden otherwise.
                if (!Common.empty(bean.getSub())) {
                    helper.getView(R.id.btn_subtitle).setVisibility(View.VISIBLE);
                    helper.setText(R.id.btn_subtitle, bean.getSub());
                } else {
                    helper.getView(R.id.btn_subtitle).setVisibility(View.GONE);
                }
                break;
            case 2:
                helper.setText(R.id.mTitle, bean.getTitle());
                if (Common.empty(bean.getIcon())) {
                    helper.getView(R.id.mIcon).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.mIcon).setVisibility(View.VISIBLE);
                    FrescoUtil.display(helper.<SimpleDraweeView>getView(R.id.mIcon), bean.getIcon(), true);
                }
                // Builds a fresh two-column grid and a new HomePageAdapter_Item2 on every bind.
                // The nested list therefore always reflects the current bean's items.
                RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                HomePageAdapter_Item2 adapter = new HomePageAdapter_Item2(bean.getItems());
                mRecyclerView.setAdapter(adapter);
                // The position from the nested adapter indexes into bean.getItems(). This is the
                // same list the adapter was built from, so the index lines up with the tapped
                // entry.
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            // Tries a plain class jump first. Only when the href resolves to no
                            // class does the function-call path below run.
                            if (!Common.empty(UrlParse.getJumpClass(bean.getItems().get(position).getHref())))
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getItems().get(position).getHref()), bean.getItems().get(position).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            else {
                                if (bean.getItems().get(position).getHref().contains("?")) {
                                    String jump = bean.getItems().get(position).getHref().substring(0, bean.getItems().get(position).getHref().indexOf("?"));
                                    if (jump.contains("apphref://") && jump.split("//").length > 1 && jump.split("//")[1].equals("functionCurrentPage")) {
                                        // The whole href is URL-decoded before the parameters are
                                        // parsed, so encoded values in the query compare as plain
                                        // text. The one-argument URLDecoder.decode uses the
                                        // platform default charset.
                                        Map<String, String> map = UrlParse.getUrlParams(URLDecoder.decode(bean.getItems().get(position).getHref()));
                                        // Only params_funcName equal to addfriendApply opens the
                                        // dialog. Any other function name, or a missing key, ends
                                        // the click silently.
                                        if (map.containsKey("params_funcName") && map.get("params_funcName").equals("addfriendApply")) {
                                            final InviteFriendDialog inviteFriendDialog = new InviteFriendDialog(mContext);
                                            // Bridges the dialog's own callback to the adapter's
                                            // host listener. The adapter stays the only link
                                            // between the dialog and the screen.
                                            inviteFriendDialog.setOnInviteFriendClick(new InviteFriendDialog.OnInviteFriendClick() {
                                                @Override
                                                public void onInviteFriendClick(String content) {
                                                    if (mOnInviteFriendClick != null)
                                                        mOnInviteFriendClick.onInviteFriendClick(content);
                                                }
                                            });
                                            inviteFriendDialog.show();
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
            case 3:
                // The add button opens LinkAccountActivity with isLogined set and no "item" extra.
                // The edit path further down differs only by adding that extra.
                helper.getView(R.id.btn_AddNew).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isLogined", true);
                        Common.openActivity(mContext, LinkAccountActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                    }
                });
                RecyclerView mRecyclerView_3 = helper.getView(R.id.mRecyclerView);
                // With no linked accounts the nested list is hidden and no adapter is attached.
                // The add button above still works.
                if (Common.empty(bean.getItems())) {
                    mRecyclerView_3.setVisibility(View.GONE);
                } else {
                    mRecyclerView_3.setVisibility(View.VISIBLE);
                    // A vertical list with a new HomePageAdapter_Item3 per bind, built from the
                    // same items list that the callbacks below index into.
                    mRecyclerView_3.setLayoutManager(new LinearLayoutManager(mContext));
                    mRecyclerView_3.setItemAnimator(new DefaultItemAnimator());
                    HomePageAdapter_Item3 adapter_3 = new HomePageAdapter_Item3(bean.getItems());
                    mRecyclerView_3.setAdapter(adapter_3);
                    // Turns the nested position into the id of that item and forwards it with the
                    // clicked view to the host. Nothing is removed here; the list changes only
                    // when new data is bound.
                    adapter_3.setOnCancelRelativeClick(new HomePageAdapter_Item3.OnCancelRelativeClick() {
                        @Override
                        public void onCancelRelativeClick(View view, int position) {
                            if (mOnUnBindAccountClick != null)
                                mOnUnBindAccountClick.onUnBindAccountClick(view, bean.getItems().get(position).getId());
                        }
                    });
                    // Passes the selected item as a Serializable under "item" together with
                    // isLogined = true, the same key used by the add path.
                    adapter_3.setOnEditAccountClick(new HomePageAdapter_Item3.OnEditAccountClick() {
                        @Override
                        public void onEditAccountClick(View view, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("item", bean.getItems().get(position));
                            bundle.putBoolean("isLogined", true);
                            Common.openActivity(mContext, LinkAccountActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                        }
                    });
                }
                break;
            case 5:
                helper.setText(R.id.mTitle, bean.getTitle());
                // When sosinfo exists its details are shown and the add button is hidden;
                // otherwise the reverse. Exactly one of the two is visible after each bind.
                if (!Common.empty(bean.getSosinfo())) {
                    helper.getView(R.id.mLayout_Emergency).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_AddNew).setVisibility(View.GONE);
                    helper.setText(R.id.mName, bean.getSosinfo().getName());
                    helper.setText(R.id.mRelationship, bean.getSosinfo().getRelation_name());
                    helper.setText(R.id.mPhone, bean.getSosinfo().getPhone());
                    helper.setText(R.id.mAddress, bean.getSosinfo().getAddress());
                    // The edit button sends the current sosinfo object under "item" to
                    // User_LinkEmergencyContactActivity.
                    helper.getView(R.id.btn_Edit).setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("item", bean.getSosinfo());
                            Common.openActivity(mContext, User_LinkEmergencyContactActivity.class, bundle, R.anim.push_right_in, R.anim.push_left_out);
                        }
                    });
                } else {
                    helper.getView(R.id.mLayout_Emergency).setVisibility(View.GONE);
                    helper.getView(R.id.btn_AddNew).setVisibility(View.VISIBLE);
                }
                // This is attached in both branches, even when the button is hidden. It opens the
                // same contact screen with a null bundle, so no "item" extra is present.
                helper.getView(R.id.btn_AddNew).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Common.openActivity(mContext, User_LinkEmergencyContactActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    }
                });
                break;
            case 6:
                // Title and optional icon follow the same show-or-hide pattern as type 2.
                helper.setText(R.id.mTitle, bean.getTitle());
                if (Common.empty(bean.getIcon())) {
                    helper.getView(R.id.mIcon).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.mIcon).setVisibility(View.VISIBLE);
                    FrescoUtil.display(helper.<SimpleDraweeView>getView(R.id.mIcon), bean.getIcon(), true);
                }
                // The subtitle button exists only when r_item is present and takes its label from
                // r_item's title.
                if (Common.empty(bean.getR_item()))
                    helper.getView(R.id.btn_subtitle).setVisibility(View.GONE);
                else {
                    helper.getView(R.id.btn_subtitle).setVisibility(View.VISIBLE);
                    helper.setText(R.id.btn_subtitle, bean.getR_item().getTitle());
                }
                // The listener is set whether or not r_item exists. When r_item is empty the
                // button is GONE and cannot be tapped.
                helper.getView(R.id.btn_subtitle).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        try {
                            if (!Common.empty(UrlParse.getJumpClass(bean.getR_item().getHref())))
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getR_item().getHref()), bean.getR_item().getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Item 0 fills the total-income pair and item 1 the expected-income pair. With a
                // single item, the expected-income views are cleared.
                if (!Common.empty(bean.getItems())) {
                    helper.setText(R.id.mAllIncome, bean.getItems().get(0).getTitle());
                    helper.setText(R.id.mTitle_AllIncome, bean.getItems().get(0).getSub());
                    if (bean.getItems().size() > 1) {
                        helper.setText(R.id.mExpectIncome, bean.getItems().get(1).getTitle());
                        helper.setText(R.id.mTitle_ExpectIncome, bean.getItems().get(1).getSub());
                    } else {
                        helper.setText(R.id.mExpectIncome, "");
                        helper.setText(R.id.mTitle_ExpectIncome, "");
                    }
                }
                break;
            case 7:
                // Same header handling as type 6: title, optional icon, and a subtitle driven by
                // r_item.
                helper.setText(R.id.mTitle, bean.getTitle());

                if (Common.empty(bean.getIcon())) {
                    helper.getView(R.id.mIcon).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.mIcon).setVisibility(View.VISIBLE);
                    FrescoUtil.display(helper.<SimpleDraweeView>getView(R.id.mIcon), bean.getIcon(), true);
                }
                if (Common.empty(bean.getR_item()))
                    helper.getView(R.id.btn_subtitle).setVisibility(View.GONE);
                else {
                    helper.getView(R.id.btn_subtitle).setVisibility(View.VISIBLE);
                    helper.setText(R.id.btn_subtitle, bean.getR_item().getTitle());
                }
                // Unlike type 6, this subtitle ignores r_item's href. It always opens
                // Worker_EvaluationListActivity with no extras.
                helper.getView(R.id.btn_subtitle).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Common.openActivity(mContext, Worker_EvaluationListActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    }
                });
                // The score feeds both the star widget and a text view. Concatenating it with ""
                // turns the number into the text shown.
                if (!Common.empty(bean.getItems_info())) {
                    MyRatingBar mMyRatingBar = helper.getView(R.id.mRatingBar);
                    mMyRatingBar.setStar(bean.getItems_info().getScore());
                    helper.setText(R.id.mScore, bean.getItems_info().getScore() + "");
                    if (!Common.empty(bean.getItems_info().getSub_item())) {
                        // sub_item holds a JSON array of strings parsed with fastjson. For the
                        // text ["a","b"], "a" goes to mRate_Good and "b" to mRate_Evaluate. Extra
                        // entries are ignored, and with one entry only mRate_Good is set.
                        List<String> subItems = JSON.parseArray(bean.getItems_info().getSub_item(), String.class);
                        if (!subItems.isEmpty())
                            helper.setText(R.id.mRate_Good, subItems.get(0));
                        if (subItems.size() > 1) {
                            helper.setText(R.id.mRate_Evaluate, subItems.get(1));
                        }
                    }
                }
                // b_item is a list of strings. Entry 0 goes to mNeedNum, and entry 1, if present,
                // goes to mNextDegree.
                if (!Common.empty(bean.getB_item())) {
                    helper.setText(R.id.mNeedNum, bean.getB_item().get(0));
                    if (bean.getB_item().size() > 1)
                        helper.setText(R.id.mNextDegree, bean.getB_item().get(1));
                }
                break;
            case 8:
                // Header handling matches types 6 and 7. The subtitle always opens
                // User_ServiceListActivity with no extras.
                helper.setText(R.id.mTitle, bean.getTitle());

                if (Common.empty(bean.getIcon())) {
                    helper.getView(R.id.mIcon).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.mIcon).setVisibility(View.VISIBLE);
                    FrescoUtil.display(helper.<SimpleDraweeView>getView(R.id.mIcon), bean.getIcon(), true);
                }
                if (Common.empty(bean.getR_item()))
                    helper.getView(R.id.btn_subtitle).setVisibility(View.GONE);
                else {
                    helper.getView(R.id.btn_subtitle).setVisibility(View.VISIBLE);
                    helper.setText(R.id.btn_subtitle, bean.getR_item().getTitle());
                }
                helper.getView(R.id.btn_subtitle).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Common.openActivity(mContext, User_ServiceListActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                    }
                });
                // The old tag views are cleared before anything else. A row whose items are empty
                // then shows no tags from an earlier bind of this reused view.
                TagFlowLayout mFlowLayout = helper.getView(R.id.mFlowLayout);
                mFlowLayout.removeAllViews();
                if (!Common.empty(bean.getItems())) {
                    // The TagAdapter asks for one view per entry in bean.getItems(). Its position
                    // indexes the same list, so the lookups below reach the same object as s.
                    mFlowLayout.setAdapter(new TagAdapter<HomePageModel_Items>(bean.getItems()) {
                        @Override
                        public View getView(FlowLayout parent, final int position, HomePageModel_Items s) {
                            // Inflated with the flow layout as parent but not attached. The XML
                            // layout params apply, and TagFlowLayout adds the view itself.
                            View view = LayoutInflater.from(mContext).inflate(R.layout.include_orderstatus_button, mFlowLayout, false);
                            TextView textView = view.findViewById(R.id.mStatusButton);
                            textView.setText(bean.getItems().get(position).getTitle());
                            // Colours are stored without a leading "#" and one is added here;
                            // "FF6600" becomes "#FF6600". Color.parseColor accepts #RRGGBB or
                            // #AARRGGBB.
                            textView.setTextColor(Color.parseColor("#" + bean.getItems().get(position).getT_color()));
                            // Each tag gets a background built in code: a transparent rounded
                            // rectangle with a 1dp border in b_color. The outline colour comes
                            // from data, not from a drawable resource.
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                            gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
                            gradientDrawable.setStroke(mContext.getResources().getDimensionPixelSize(R.dimen.dp_1), Color.parseColor("#" + bean.getItems().get(position).getB_color()));
                            gradientDrawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.dp_15_5));
                            gradientDrawable.setColor(Color.TRANSPARENT);
                            textView.setBackground(gradientDrawable);
                            // Tapping a tag jumps by that tag's own href, following the same rule
                            // as the other class-jump clicks.
                            textView.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    try {
                                        if (!Common.empty(UrlParse.getJumpClass(bean.getItems().get(position).getHref())))
                                            Common.openActivity(mContext, UrlParse.getJumpClass(bean.getItems().get(position).getHref()), bean.getItems().get(position).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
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
            case 9:
                // Everything from sw_info is set only when it is present: name, avatar, star
                // score, and the edit button's label and target. When sw_info is empty the whole
                // block is skipped.
                if (!Common.empty(bean.getSw_info())) {
                    helper.setText(R.id.mName, bean.getSw_info().getName());
                    FrescoUtil.display(helper.<SimpleDraweeView>getView(R.id.mImage), bean.getSw_info().getUser_img(), true);
                    helper.setText(R.id.mScore_Top, bean.getSw_info().getStar() + "");
                    // The edit button's label and destination both come from sw_info's own r_item,
                    // not from the row-level r_item used by the subtitle below.
                    helper.setText(R.id.btn_EditInfo, bean.getSw_info().getR_item().getTitle());
                    helper.getView(R.id.btn_EditInfo).setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            try {
                                if (!Common.empty(UrlParse.getJumpClass(bean.getSw_info().getR_item().getHref())))
                                    Common.openActivity(mContext, UrlParse.getJumpClass(bean.getSw_info().getR_item().getHref()), bean.getSw_info().getR_item().getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                // After the sw_info block, the row runs the same title, icon and subtitle handling
                // as type 6, with the subtitle jumping by r_item's href.
                helper.setText(R.id.mTitle, bean.getTitle());
                if (Common.empty(bean.getIcon())) {
                    helper.getView(R.id.mIcon).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.mIcon).setVisibility(View.VISIBLE);
                    FrescoUtil.display(helper.<SimpleDraweeView>getView(R.id.mIcon), bean.getIcon(), true);
                }
                if (Common.empty(bean.getR_item()))
                    helper.getView(R.id.btn_subtitle).setVisibility(View.GONE);
                else {
                    helper.getView(R.id.btn_subtitle).setVisibility(View.VISIBLE);
                    helper.setText(R.id.btn_subtitle, bean.getR_item().getTitle());
                }
                helper.getView(R.id.btn_subtitle).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        try {
                            if (!Common.empty(UrlParse.getJumpClass(bean.getR_item().getHref())))
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getR_item().getHref()), bean.getR_item().getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Up to three items fill three fixed slots by index: 0 completed, 1 completed this
                // month, 2 now. With two items the "now" views are not touched, and items past the
                // third are ignored.
                if (!Common.empty(bean.getItems())) {
                    helper.setText(R.id.mNum_Completed, bean.getItems().get(0).getNum());
                    helper.setText(R.id.mTitle_Completed, bean.getItems().get(0).getTitle());
                    if (bean.getItems().size() > 1) {
                        helper.setText(R.id.mNum_Completed_CurMonth, bean.getItems().get(1).getNum());
                        helper.setText(R.id.mTitle_Completed_CurMonth, bean.getItems().get(1).getTitle());
                    }
                    if (bean.getItems().size() > 2) {
                        helper.setText(R.id.mNum_Now, bean.getItems().get(2).getNum());
                        helper.setText(R.id.mTitle_Now, bean.getItems().get(2).getTitle());
                    }
                }
                break;
            // The header comes from fields on the bean itself: head image, nick name and level.
            // The settings button jumps by the bean's top-level href.
            case 12:
                FrescoUtil.display(helper.<SimpleDraweeView>getView(R.id.mImage), bean.getUser_headimg(), true);
                helper.setText(R.id.mName, bean.getNick_name());
                helper.setText(R.id.mScore_Top, bean.getLevel());
                helper.getView(R.id.btn_Setting).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        try {
                            if (!Common.empty(UrlParse.getJumpClass(bean.getHref())))
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getHref()), bean.getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                helper.setText(R.id.mTitle, bean.getTitle());
                // Up to three account blocks are filled by index, each with num, title, sub and
                // its own clickable layout. The checks are nested, so the third block is
                // considered only after the second exists.
                if (!Common.empty(bean.getItems())) {
                    helper.setText(R.id.mMoney_CapitalAccount, bean.getItems().get(0).getNum());
                    helper.setText(R.id.mTitle_CapitalAccount, bean.getItems().get(0).getTitle());
                    helper.setText(R.id.btn_Detail_CapitalAccount, bean.getItems().get(0).getSub());
                    // The click reads item 0 again when tapped rather than a copy. It follows
                    // whatever list the bean holds at that moment.
                    helper.getView(R.id.mLayout_CapitalAccount).setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            try {
                                if (!Common.empty(UrlParse.getJumpClass(bean.getItems().get(0).getHref())))
                                    Common.openActivity(mContext, UrlParse.getJumpClass(bean.getItems().get(0).getHref()), bean.getItems().get(0).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // The second block is filled only when at least two items exist. Its layout
                    // then jumps by item 1's href.
                    if (bean.getItems().size() > 1) {
                        helper.setText(R.id.mMoney_ZhiQinAccount, bean.getItems().get(1).getNum());
                        helper.setText(R.id.mTitle_ZhiQinAccount, bean.getItems().get(1).getTitle());
                        helper.setText(R.id.btn_Detail_ZhiQinAccount, bean.getItems().get(1).getSub());
                        helper.getView(R.id.mLayout_ZhiQinAccount).setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                try {
                                    if (!Common.empty(UrlParse.getJumpClass(bean.getItems().get(1).getHref())))
                                        Common.openActivity(mContext, UrlParse.getJumpClass(bean.getItems().get(1).getHref()), bean.getItems().get(1).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // The third block is filled only when a third item exists. Its layout
                        // jumps by item 2's href, with ClassNotFoundException printed and ignored
                        // as elsewhere.
                        if (bean.getItems().size() > 2) {
                            helper.setText(R.id.mMoney_Ensure, bean.getItems().get(2).getNum());
                            helper.setText(R.id.mTitle_Ensure, bean.getItems().get(2).getTitle());
                            helper.setText(R.id.btn_EnsureMoney, bean.getItems().get(2).getSub());
                            helper.getView(R.id.mLayout_EnsureAccount).setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    try {
                                        if (!Common.empty(UrlParse.getJumpClass(bean.getItems().get(2).getHref())))
                                            Common.openActivity(mContext, UrlParse.getJumpClass(bean.getItems().get(2).getHref()), bean.getItems().get(2).getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
