/*
 * Renders a multi-type home page list, picking one of four layouts by each HomePageModel's item
 * type and filling in its titles, optional icons and click handlers. Links held as href strings
 * are resolved through UrlParse to an activity class and opened with Common.openActivity. The
 * summary slots of one type open Supervise_AllOrderListActivity with a time/star pair in a Bundle.
 * Another type offers navigation to a location through whichever map apps MapUtil reports as
 * installed, chosen from an ActionSheetDialog.
 */
package com.dratato.zhiqinjiujiu.adapter.supervise;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.dialog.ActionSheetDialog;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Supervise_AllOrderListActivity;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.MapUtil;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.utils.UrlParse;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class Supervise_HomePageAdapter extends BaseMultiItemQuickAdapter<HomePageModel, BaseViewHolder> {
    /**
     * Each item type id is registered with its layout here, and convert switches on the same ids.
     * A type added here needs a matching case below, and a type with no case is inflated but left
     * unbound.
     */
    public Supervise_HomePageAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_1_station);
        addItemType(13, R.layout.item_13);
        addItemType(14, R.layout.item_14);
        addItemType(15, R.layout.item_15);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomePageModel bean) {
        // getItemViewType returns the id registered in the constructor for this row's item, so it
        // selects one of the four cases.
        switch (helper.getItemViewType()) {
            case 1:
                // Visibility is set in both branches because holders are recycled, and a row
                // without an icon must not keep the previous row's image.
                if (!Common.empty(bean.getIcon())) {
                    helper.getView(R.id.mImage).setVisibility(View.VISIBLE);
                    FrescoUtil.display(helper.getView(R.id.mImage), bean.getIcon(), true);
                } else {
                    helper.getView(R.id.mImage).setVisibility(View.GONE);
                }
                helper.setText(R.id.mTitle, bean.getTitle());
                // The whole layout is clickable. The target class is resolved from the item's
                // href, and nothing opens when the resolved value is empty.
                helper.getView(R.id.mLayout_MyFeedback).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        try {
                            // getJumpClass is called twice, once for the empty check and once for
                            // the call. Its ClassNotFoundException is caught and only printed, so
                            // a bad href does nothing visible.
                            if (!Common.empty(UrlParse.getJumpClass(bean.getHref()))) {
                                // The href is passed on with the class, together with the
                                // push-right-in and push-left-out animations.
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getHref()), bean.getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The subtitle button shows only when sub has content; otherwise it is hidden, so
                // a recycled row does not show stale text.
                if (!Common.empty(bean.getSub())) {
                    helper.getView(R.id.btn_subtitle).setVisibility(View.VISIBLE);
                    helper.setText(R.id.btn_subtitle, bean.getSub());
                } else {
                    helper.getView(R.id.btn_subtitle).setVisibility(View.GONE);
                }
                break;
            case 13:
                if (Common.empty(bean.getIcon())) {
                    helper.getView(R.id.mIcon).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.mIcon).setVisibility(View.VISIBLE);
                    FrescoUtil.display(helper.getView(R.id.mIcon), bean.getIcon(), true);
                }
                helper.setText(R.id.mName, bean.getTop_title());
                helper.setText(R.id.mSubTitle, bean.getTop_subtitle());
                helper.setText(R.id.mTitle, bean.getTitle());
                // The button's visibility and text depend on r_item, while the listener below is
                // attached in every case.
                if (Common.empty(bean.getR_item())) {
                    helper.getView(R.id.btn_subtitle).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.btn_subtitle).setVisibility(View.VISIBLE);
                    helper.setText(R.id.btn_subtitle, bean.getR_item().getTitle());
                }
                // The listener reads getR_item() at click time, not at bind time, so it uses the
                // item bound when the row was set up through the final bean reference.
                helper.getView(R.id.btn_subtitle).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        try {
                            if (!Common.empty(UrlParse.getJumpClass(bean.getR_item().getHref()))) {
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getR_item().getHref()), bean.getR_item().getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Slot 0 is total income and slot 1 is expected income. A missing slot 1 clears
                // its views.
                if (!Common.empty(bean.getItems())) {
                    // Slot 0 is read whenever items is non-empty, so at least one entry is assumed
                    // once the empty check passes.
                    helper.setText(R.id.mAllIncome, bean.getItems().get(0).getSub());
                    helper.setText(R.id.mTitle_AllIncome, bean.getItems().get(0).getTitle());
                    if (bean.getItems().size() > 1) {
                        helper.setText(R.id.mExpectIncome, bean.getItems().get(1).getSub());
                        helper.setText(R.id.mTitle_ExpectIncome, bean.getItems().get(1).getTitle());
                    } else {
                        helper.setText(R.id.mExpectIncome, "");
                        helper.setText(R.id.mTitle_ExpectIncome, "");
                    }
                }
                break;
            case 14:
                helper.setText(R.id.mTitle, bean.getTitle());
                if (Common.empty(bean.getIcon())) {
                    helper.getView(R.id.mIcon).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.mIcon).setVisibility(View.VISIBLE);
                    FrescoUtil.display(helper.getView(R.id.mIcon), bean.getIcon(), true);
                }
                if (Common.empty(bean.getR_item())) {
                    helper.getView(R.id.btn_subtitle).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.btn_subtitle).setVisibility(View.VISIBLE);
                    helper.setText(R.id.btn_subtitle, bean.getR_item().getTitle());
                }
                helper.getView(R.id.btn_subtitle).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        try {
                            if (!Common.empty(UrlParse.getJumpClass(bean.getR_item().getHref()))) {
                                Common.openActivity(mContext, UrlParse.getJumpClass(bean.getR_item().getHref()), bean.getR_item().getHref(), 0, R.anim.push_right_in, R.anim.push_left_out, "");
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Up to four slots are filled. Each deeper slot is read only when size exceeds its
                // index, and slots beyond the list's size are left untouched.
                if (!Common.empty(bean.getItems())) {
                    helper.setText(R.id.mAllOrder, bean.getItems().get(0).getSub());
                    helper.setText(R.id.mTitle_AllOrder, bean.getItems().get(0).getTitle());
                    // Each slot opens the order list with its own time/star pair: slot 0 gives
                    // 0/0, slot 1 gives 1/0, slot 2 gives 0/1 and slot 3 gives 1/1.
                    helper.getView(R.id.mLayout_AllOrder).setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("time", "0");
                            bundle.putString("star", "0");
                            Common.openActivity(mContext, Supervise_AllOrderListActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                        }
                    });
                    if (bean.getItems().size() > 1) {
                        helper.setText(R.id.mYestodayOrder, bean.getItems().get(1).getSub());
                        helper.setText(R.id.mTitle_YestodayOrder, bean.getItems().get(1).getTitle());
                        helper.getView(R.id.mLayout_YestodayOrder).setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("time", "1");
                                bundle.putString("star", "0");
                                Common.openActivity(mContext, Supervise_AllOrderListActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                            }
                        });
                        if (bean.getItems().size() > 2) {
                            helper.setText(R.id.mBadEvaluationOrder, bean.getItems().get(2).getSub());
                            helper.setText(R.id.mTitle_BadEvaluationOrder, bean.getItems().get(2).getTitle());
                            helper.getView(R.id.mLayout_BadEvaluationOrder).setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("time", "0");
                                    bundle.putString("star", "1");
                                    Common.openActivity(mContext, Supervise_AllOrderListActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                                }
                            });
                            if (bean.getItems().size() > 3) {
                                helper.setText(R.id.mYestodayBadEvaluationOrder, bean.getItems().get(3).getSub());
                                helper.setText(R.id.mTitle_YestodayBadEvaluationOrder, bean.getItems().get(3).getTitle());
                                helper.getView(R.id.mLayout_YestodayBadEvaluationOrder).setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View view) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("time", "1");
                                        bundle.putString("star", "1");
                                        Common.openActivity(mContext, Supervise_AllOrderListActivity.class, bundle, R.anim.anim_right_in, R.anim.anim_left_out);
                                    }
                                });
                            }
                        }
                    }

                }
                break;
            case 15:
                helper.setText(R.id.mTitle, bean.getTitle());
                // The station name comes from sub, and the title and navigation label come from
                // title and r_item's title.
                helper.setText(R.id.mStationName, bean.getSub());
                if (Common.empty(bean.getR_item())) {
                    // Without r_item the navigation layout is hidden. The click handler below
                    // reads the destination from r_item.
                    helper.getView(R.id.mLayout_DaoHang).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.mLayout_DaoHang).setVisibility(View.VISIBLE);
                    helper.setText(R.id.mLayout_DaoHang, bean.getR_item().getTitle());
                }
                helper.getView(R.id.mLayout_DaoHang).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        // The list is rebuilt on each click, so it reflects the map apps installed
                        // at that moment. Its order (the three checks in turn) is also the order
                        // of the sheet's rows.
                        final List<String> mapList = new ArrayList<>();
                        if (MapUtil.isGdMapInstalled()) {
                            mapList.add("高德地图");
                        }
                        if (MapUtil.isBaiduMapInstalled()) {
                            mapList.add("百度地图");
                        }
                        if (MapUtil.isTencentMapInstalled()) {
                            mapList.add("腾讯地图");
                        }
                        int size = mapList.size();
                        // A dialog is built only when at least one app is found; with none, a
                        // short toast is shown instead.
                        if (size > 0) {
                            // The builder chain lets the sheet be dismissed by the back key or by
                            // touching outside it.
                            ActionSheetDialog mActionSheetDialog = new ActionSheetDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true);
                            // Every sheet row shares the same listener body and tells the apps
                            // apart by comparing the label at which - 1 with each known label.
                            for (int i = 0; i < size; i++) {
                                mActionSheetDialog.addSheetItem(mapList.get(i), ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                // Subtracting one from which to index mapList means
                                                // the code expects which to count sheet rows from 1.
                                                // For example, with two apps found, tapping the
                                                // second row gives which = 2, which reads
                                                // mapList.get(1).
                                                if (mapList.get(which - 1).equals("高德地图")) {
                                                    // The destination is taken from r_item's lat, lng
                                                    // and address; the three arguments before them are
                                                    // passed as 0, 0 and null.
                                                    MapUtil.openGaoDeNavi(mContext, 0, 0, null, bean.getR_item().getLat(), bean.getR_item().getLng(), bean.getR_item().getAddress());
                                                } else if (mapList.get(which - 1).equals("百度地图")) {
                                                    MapUtil.openBaiDuNavi(mContext, 0, 0, null, bean.getR_item().getLat(), bean.getR_item().getLng(), bean.getR_item().getAddress());
                                                } else if (mapList.get(which-1).equals("腾讯地图")) {
                                                    MapUtil.openTencentMap(mContext, 0, 0, null, bean.getR_item().getLat(), bean.getR_item().getLng(), bean.getR_item().getAddress());
                                                }
                                            }
                                        });
                            }
                            mActionSheetDialog.show();
                        } else {
                            ToastUtil.showShort("手机上没有安装地图软件");
                        }
                    }
                });
                break;
        }
    }

}
